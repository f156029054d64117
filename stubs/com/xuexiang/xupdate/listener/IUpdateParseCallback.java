// Stand-in for the XUpdate library (update check, not served by any registry): where an asynchronous
// parser delivers its result.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
