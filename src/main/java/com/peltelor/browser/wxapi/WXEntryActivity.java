/*
 * Handles the WeChat SDK callback after a login authorization request and, on success, exchanges
 * the returned code for a backend login. onCreate passes the launching intent to Config.api, which
 * dispatches the result to onResp. onResp pulls out the code and calls login, which posts it with
 * an encrypted device header. The asynchronous reply is decrypted, and savaUserInfo stores the
 * avatar, name, phone and token, then broadcasts "action.login". onResp calls finish() right after
 * starting the request, so the network callback and savaUserInfo run after the activity has begun
 * finishing.
 */
package com.peltelor.browser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.Config;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.PicSaveUtil;
import com.peltelor.browser.tools.tool;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private PicSaveUtil picSaveUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // picSaveUtil is created before handleIntent because dispatch can lead through login to
        // savaUserInfo, which uses it.
        picSaveUtil = new PicSaveUtil(getBaseContext());
        // handleIntent parses the SDK intent and calls onReq or onResp on this activity.
        Config.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("------------");
        // Only ERR_OK carrying a SendAuth.Resp starts a network call; every other code is just
        // logged before finish().
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.i("WXTest", "onResp OK");
                if (baseResp instanceof SendAuth.Resp) {
                    //用于换取access_token的code，仅在ErrCode为0时有效
                    String code = ((SendAuth.Resp) baseResp).code;
                    // With a null code the method returns before finish(), so the activity stays
                    // open behind the toast.
                    if (code == null) {
                        Toast.makeText(getBaseContext(), "唤起微信登陆失败，请重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login(code);
                    Log.i("WXTest", "onResp code = " + code);
                    System.out.println("-----------------code");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.i("WXTest", "onResp ERR_USER_CANCEL ");
                System.out.println("-----------------发送取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.i("WXTest", "onResp ERR_AUTH_DENIED");
                System.out.println("-----------------发送被拒绝");
                break;
            default:
                Log.i("WXTest", "onResp default errCode " + baseResp.errCode);
                System.out.println("-----------------发送返回");
                break;
        }
        // The login request started above may still be pending here; its callback runs
        // independently of this finish().
        finish();
    }


    /**
     * 保存用户数据
     */


    private void savaUserInfo(JSONObject data, String token) {
        picSaveUtil.savePic(data.getString("avatar"), 0, "headimgurl.jpeg");
        tool.spSaveUserInfo(WXEntryActivity.this, "name", data.getString("nickname"));
        tool.spSaveUserInfo(WXEntryActivity.this, "phone", data.getString("mobile"));
        tool.spSaveUserInfo(WXEntryActivity.this, "token", token);
        // Receivers registered for "action.login" get isLogin as the string "true", not a boolean.
        final Intent intent = new Intent();
        intent.setAction("action.login");
        intent.putExtra("isLogin", "true");
        sendBroadcast(intent);
        finish();

    }


    /**
     * 登录post
     */
    private void login(final String code) {
        final String url = "/and/v2/wechat/op_login";
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headerMap = new HashMap<>();
        // The plain header text is device id, "#Duoyu#", then Unix seconds; for device id abc at
        // 1000 s it is "abc#Duoyu#1000". Tabs, newlines and carriage returns are stripped from the
        // encrypted output so it fits on one header line.
        headerMap.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(WXEntryActivity.this) + "#Duoyu#" + (System.currentTimeMillis() / 1000)).replaceAll("[\t\n\r]", ""));
        params.put("code", code);
        // The request body is the JSON object {"code": code}.
        Http.postJson1(url, headerMap, JSON.toJSONString(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged, and the user sees no message.
                Log.e("malice_check", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-200 responses are ignored without any feedback.
                if (response.code() == 200) {
                    String body = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // "data" holds an encrypted JSON string whose decrypted form has "token" and
                    // "user"; a missing data or user field ends the flow silently.
                    String data = jsonObject.getString("data");
                    if (data == null) {
                        return;
                    }
                    data = AESUtils.decrypt(data);
                    JSONObject dataObj = JSON.parseObject(data);
                    // A missing token yields null, which is still passed on and stored.
                    String token = dataObj.getString("token");
                    JSONObject jsonObj = dataObj.getJSONObject("user");
                    if (jsonObj == null) {
                        return;
                    }
                    System.out.println("user-----" + jsonObj);
                    savaUserInfo(jsonObj, token);
                }

            }
        });
    }
}
