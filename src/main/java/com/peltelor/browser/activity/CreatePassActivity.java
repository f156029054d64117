/*
 * Final step of a password reset. It takes the phone number and SMS code handed over by the
 * previous screen and checks that the two password fields are filled and equal. It then posts
 * mobile, SMS code and new password as JSON to the forgot-password endpoint, with a device header.
 * The isCode flag blocks the confirm button from the first tap until validation fails or an HTTP
 * callback finishes. A reply whose code is 0 leads to goLogin, which closes the earlier reset
 * screens and this one.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class CreatePassActivity extends AppCompatActivity {
    /**
     * Both are read from the launching intent's extras and sent unchanged as mobile and sms_code.
     */
    private String phone, code;
    /**
     * Set to false on each accepted tap. It goes back to true on every validation failure and in
     * both HTTP callbacks, so a second request cannot start while one is pending.
     */
    private boolean isCode = true; //用于防止按钮多次点击
    /**
     * Holds the confirmation entry; this field's text is what gets sent as password_new.
     */
    private EditText et_password;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creare_pass);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        initView();
    }

    /**
     * Used from the HTTP callbacks; the toast goes through tool.updateUi with this activity
     * instead of being shown directly.
     */
    private void myToast(String msg) {
        tool.updateUi(CreatePassActivity.this, () -> ToastUtils.showToast(msg));
    }

    private void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
         password = findViewById(R.id.password);
         et_password = findViewById(R.id.et_password);

        TextView affirm_button = findViewById(R.id.affirm_button);
        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });
        affirm_button.setOnClickListener(v -> {
            if (!isCode) {
                return;
            }
            isCode = false;
            //隐藏输入法
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            // Only the first field is checked for emptiness; an empty confirmation is still
            // rejected by the equality check below.
            if (password.getText().length() < 1) {
                Toast toast = Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT);
                toast.show();
                isCode = true;
                return;
            }
            if (!et_password.getText().toString().equals(password.getText().toString())) {
                Toast toast = Toast.makeText(this, "两个密码不一致", Toast.LENGTH_SHORT);
                toast.show();
                isCode = true;
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = new HashMap<>();
            // The header value is the device id, a fixed separator and the current Unix time in
            // seconds, passed through AESUtils.encrypt. Tabs and line breaks are stripped from the
            // result so the header stays on one line.
            headers.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(this) + "#Duoyu#" + (System.currentTimeMillis() / 1000)).replaceAll("[\t\n\r]", ""));
            params.put("mobile", phone);
            params.put("sms_code", code);
            params.put("password_new", et_password.getText().toString());

            Http.postJson1("/and/v2/user/forgot_password", headers, JSON.toJSONString(params), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("malice_check", e.toString());
                    myToast("修改密码失败");
                    isCode = true;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only HTTP 200 is parsed. The body's own code field decides success, and its
                    // msg is shown whether or not the reset worked.
                    if (response.code() == 200) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body().string());
                        Integer code = jsonObject.getInteger("code");
                        // A code of 0 means success; goLogin runs before the message toast is
                        // posted.
                        if (code == 0) {
                            goLogin();
                        }
                        myToast(jsonObject.getString("msg"));
                    } else {
                        myToast("修改密码失败");
                    }
                    isCode = true;
                }
            });
        });
    }

    /**
     * Closes the two earlier reset screens through their static intance fields, then this
     * activity, leaving whatever screen started the reset flow.
     */
    private void goLogin() {
        ForgetActivity.intance.finish();
        ForgetCodeActivity.intance.finish();
        finish();
    }


}
