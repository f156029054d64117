// Stand-in for the XUpdate library (update check, not served by any registry): turns the update
// server's answer into an UpdateEntity, either directly or (isAsyncParser) through a callback.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;

    boolean isAsyncParser();

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;
}
