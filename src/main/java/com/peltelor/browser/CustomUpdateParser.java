/*
 * Turns the update server's JSON reply into an UpdateEntity for XUpdate. A reply counts only when
 * code is 0 and a data object is present; otherwise null is returned. A state of 1, set through
 * the second constructor, marks a check the user started, and only then is a no-upgrade answer
 * shown as a toast; the default constructor leaves state at 0.
 */
package com.peltelor.browser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.ycbjie.webviewlib.utils.ToastUtils;

public class CustomUpdateParser implements IUpdateParser {

    private int state;

    public CustomUpdateParser() {
    }

    public CustomUpdateParser(int state) {
        this.state = state;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        System.out.println("----- 升级parse ----");
        JSONObject jsonObject = JSON.parseObject(json);
        Integer code = jsonObject.getInteger("code");
        if (code != null && code.equals(0)) {
            JSONObject data = jsonObject.getJSONObject("data");
            if(data != null) {
                //如果主动点击版本，并且返回不更新。提示已经为最新版本
                if(!data.getBoolean("isUpgrade")&&state==1){
                    ToastUtils.showToast("当前已是最新版本");
                }
               return new UpdateEntity()
                        .setHasUpdate(data.getBoolean("isUpgrade"))
                        .setVersionName(data.getString("latestVer"))  //版本号
                        .setUpdateContent(data.getString("modifyContent"))  //更新内容
                        .setDownloadUrl(data.getString("download")); //下载地址
            }
        }
        return null;
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

    }
}
