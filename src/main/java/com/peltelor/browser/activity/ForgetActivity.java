/*
 * First step of password recovery. It reads a phone number, asks the server to send an SMS code,
 * and on success opens ForgetCodeActivity with that number. isCode keeps a second tap from sending
 * another request while one is pending. It is cleared when the button is pressed and restored on
 * the empty-input return and at the end of both OkHttp callbacks. myToast shows each message and,
 * for state 0 only, moves to the next screen.
 */
package com.peltelor.browser.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ForgetActivity extends AppCompatActivity {
    private EditText phone;
    /**
     * True when a new SMS request may be sent.
     */
    private boolean isCode = true;

    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static ForgetActivity intance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intance = this;
        setContentView(R.layout.activity_forget);
        initView();
    }

    private void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView affirm_button = findViewById(R.id.affirm_button);
        phone = findViewById(R.id.phone);

        iv_back.setOnClickListener( v -> onBackPressed());

        affirm_button.setOnClickListener( v -> {
            if (!isCode) {
                return;
            }

            // Cleared before the input is checked, so a repeat tap during a pending request
            // returns at once.
            isCode = false;
            ((InputMethodManager)getSystemService(
                    INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), 0);

            if(phone.getText().length() < 1) {
                ToastUtils.showToast("请输入手机号码");
                isCode = true;
                return;
            }

            Map<String, Object> postData = new HashMap<>();
            Map<String, String> headers = new HashMap<>();
            // Same header scheme as the other requests: device id, a fixed separator and Unix
            // seconds, AES-encrypted with tabs and line breaks removed.
            String token = AESUtils.encrypt(tool.getDeviceId(this)+"#Duoyu#" + System.currentTimeMillis()/1000L);
            headers.put("Duoyu-id",token.replaceAll("[\t\n\r]",""));

            postData.put("mobile", phone.getText().toString().trim());

            Http.postJson1("/and/v2/sms_send", headers, JSON.toJSONString(postData), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("malice_check",e.toString());
                    myToast("短信发送失败", 1);
                    isCode = true;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Success needs HTTP 200 and a JSON code of 0. Otherwise the server's msg is
                    // shown, or a generic failure for other HTTP codes.
                    if (response.code() == 200) {
                        final JSONObject jsonObject = JSON.parseObject(response.body().string());
                        final String data = jsonObject.getString("data");
                        System.out.println(jsonObject);
                        if (jsonObject.getInteger("code") == 0) {
                            myToast("短信发送成功", 0);
                        } else {
                            myToast(jsonObject.getString("msg"), 1);
                        }
                    } else {
                        myToast("短信发送失败", 1);
                    }
                    isCode = true;
                }
            });
        });
    }

    /**
     * OkHttp callbacks run off the main thread, so the toast goes through tool.updateUi. State 0
     * also starts ForgetCodeActivity with the phone field's text as typed.
     */
    private void myToast(String msg, int state) {
        tool.updateUi(this, () -> ToastUtils.showToast(msg));
        if (state == 0) {
            Intent intent = new Intent();
            intent.putExtra("phone", phone.getText().toString());
            intent.setClass(this, ForgetCodeActivity.class);
            startActivity(intent);
        }
    }
}
