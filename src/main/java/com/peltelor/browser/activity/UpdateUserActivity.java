/*
 * Edits the user's nickname. onCreate fills the field with the locally stored name and wires the
 * finish button to submit. submit posts the trimmed name with an encrypted device header and a
 * bearer token. The OkHttp callbacks then either save the name locally and close, or show a
 * message, through myLoad.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UpdateUserActivity extends AppCompatActivity {
    private static final String TAG = "UpdateUserActivity";
    private EditText ed_name;
    private String token;
    private boolean isSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);
        token = tool.spGetUserInfo(this, "token");

        View iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            onBackPressed();
        });

        String name = tool.spGetUserInfo(this, "name");

        ed_name = (EditText) findViewById(R.id.ed_name);
        ed_name.setText(name);
        // Places the cursor after the prefilled name.
        ed_name.setSelection(name.length());

        View ll_finish = findViewById(R.id.ll_finish);

        ll_finish.setOnClickListener(view -> {
            submit();
        });
    }

    /**
     * The OkHttp callbacks run off the main thread, so the toast and the optional finish go
     * through tool.updateUi. Passing true closes the screen after the message.
     */
    private void myLoad(String msg, Boolean is) {
        tool.updateUi(this, () -> {
            ToastUtils.showToast(msg);
            if (is) {
                finish();
            }
        });
    }

    /**
     * The new name is stored locally only after the server reports success.
     */
    public void saveUserName(String name) {
        tool.spSaveUserInfo(this, "name", name);
        myLoad("修改成功", true);
    }

    private void submit() {
        String name = ed_name.getText().toString().trim();
        // Trimming comes first, so an entry of only spaces is rejected too.
        if (name.length() < 1) {
            ToastUtils.showToast("请输入有效昵称");
            return;
        }

        Map body = new HashMap();
        Map headerJson = new HashMap();
        // The header text joins the device id and the current time in whole seconds. AES-encrypts
        // it and removes tabs, newlines and carriage returns, which cannot appear in an HTTP
        // header value.
        String headerStr = tool.getDeviceId(this) + "#Duoyu#" + (System.currentTimeMillis() / 1000);
        headerJson.put("Duoyu-id", AESUtils.encrypt(headerStr).replaceAll("[\\t\\n\\r]",""));
        headerJson.put("Authorization", "Bearer " + token);

        body.put("nickname", name);

        String url = "/and/v2/user/profile";
        Http.postJson1(url, headerJson, JSON.toJSONString(body), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
                isSubmit = true;
                myLoad("提交失败,请稍后重试", false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 is parsed; any other status shows the generic retry message.
                if (response.code() == 200) {
                    String string = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(string);
                    String data = AESUtils.decrypt(jsonObject.getString("data"));
                    System.out.println(jsonObject);
                    JSONObject jsonInfo = JSON.parseObject(data);
                    // Success is decided by the "code" field of the outer JSON, not by the
                    // decrypted "data"; 0 means saved, and anything else shows the server's "msg".
                    int code = jsonObject.getInteger("code").intValue();
                    if (code == 0) {
                        saveUserName(name);
                    } else {
                        myLoad(jsonObject.getString("msg"), false);
                    }
                } else {
                    myLoad("修改,请稍后重试", false);
                }
            }
        });
    }
}
