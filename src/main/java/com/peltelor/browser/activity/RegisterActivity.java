/*
 * Runs the phone-number sign-up screen. initView wires every control, and two buttons each post a
 * JSON body through Http.postJson1 with an encrypted device header: one requests an SMS code and
 * one creates the account. Boolean fields are shared by the click listeners, the OkHttp callbacks
 * and a Timer thread, and they gate the buttons. isCode and isClick block duplicate requests while
 * one is in flight, isGetCode stays false during the 60-second resend countdown, and isOk mirrors
 * the agreement checkbox. Network results reach the views only through myToast and updateText, and
 * a register response with code 0 closes the screen.
 */
package com.peltelor.browser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.searchbox.novelcoreinterface.NovelExternalApi;
import com.bumptech.glide.Glide;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//注册页面

public class RegisterActivity extends AppCompatActivity {

    /**
     * tv_register and iv_loading swap visibility: the spinner replaces the register button while a
     * request runs, and myToast swaps them back.
     */
    private TextView tv_register;
    private TextView get_code;
    private ImageView iv_loading;




    private ImageView iv_select;
    private LinearLayout ll_select;

    /**
     * False from a successful SMS send until the countdown ends; while false, the send button
     * ignores taps and its text uses the await_code colour.
     */
    private boolean isGetCode = true;
    /**
     * False while an SMS request is in flight; both callbacks set it back, so a failed request
     * still allows another tap.
     */
    private boolean isCode = true;
    /**
     * Agreement checkbox state, toggled by ll_select; registration is refused while it is false.
     */
    private boolean isOk = false;
    /**
     * False while the register request is in flight.
     */
    private boolean isClick = true;

    /**
     * Seconds left in the resend countdown; time() counts it down and then restores it to 60 for
     * the next send.
     */
    private int midTime = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode sets a black status bar and clears the flags, so the icons are light; day
        // mode sets a white bar with dark icons and lays content out behind it. The version check
        // guards SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists from API 23.
        if (Setting.loadNightMode(this)) {
            NovelExternalApi.setExternalMediaNightMode(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } else {
            NovelExternalApi.setExternalMediaNightMode(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white)); //设置状态栏背景色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //浅色状态栏图标并全屏布局
            }
        }
        setContentView(R.layout.activity_register);

        initView();
    }

    public void initView() {
        tv_register = (TextView) findViewById(R.id.register);
        ll_select = (LinearLayout) findViewById(R.id.ll_select);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        get_code = findViewById(R.id.tx_get_code);
        EditText phoneEdt = (EditText) findViewById(R.id.phone);
        EditText password = (EditText) findViewById(R.id.et_password);
        EditText authCode = (EditText) findViewById(R.id.auth_code);
        ImageView backIcon = findViewById(R.id.iv_back);
        TextView privacy = findViewById(R.id.tv_privacy);
        TextView xieyi = findViewById(R.id.tv_user);
        iv_loading = findViewById(R.id.iv_loading);

        // Glide loads the loading drawable into the spinner that stands in for the register button
        // during a request.
        Glide.with(this).load(R.drawable.loading).into(iv_loading);



        // Both agreement links open AgreementActivity; the "state" extra is "0" from the tv_user
        // link and "1" from the tv_privacy link.
        xieyi.setOnClickListener(v -> {
            Intent in = new Intent();
            in.putExtra("state", "0");
            in.setClass(this, AgreementActivity.class);
            startActivity(in);
        });

        privacy.setOnClickListener(v -> {
            Intent in = new Intent();
            in.putExtra("state", "1");
            in.setClass(this, AgreementActivity.class);
            startActivity(in);
        });

        //返回
        backIcon.setOnClickListener(v -> onBackPressed());


        //用户协议与隐私协议
        ll_select.setOnClickListener(v -> {
            isOk = !isOk;
            if (isOk) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.GONE);
            }

        });

        //获取验证码
        get_code.setOnClickListener(v -> {
            // There are two separate gates: isCode rejects taps while a send is pending, and
            // isGetCode rejects them during the countdown.
            if (!isCode) {
                return;
            }

            if (!isGetCode) {
                return;
            }
            // getCurrentFocus() returns null when no view has focus; the try keeps that case from
            // crashing and only skips hiding the keyboard.
            try {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty number and a number that fails isMobile get different messages; only a
            // valid number goes on to the request.
            if (phoneEdt.getText().length() < 1) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            } else if (!isMobile(phoneEdt.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }

            // Cleared before the request and set back in both callbacks, so one SMS request is
            // pending at a time.
            isCode = false;

            Map<String, String> m = new HashMap<>();
            Map<String, String> h = new HashMap<>();
            // The header value is the device id, "#Duoyu#" and the current Unix time in seconds,
            // encrypted by AESUtils. Any tab, newline or carriage return is stripped because
            // header values cannot contain line breaks.
            h.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000).replaceAll("[\t\n\r]", ""));
            m.put("mobile", phoneEdt.getText().toString().trim());

            Http.postJson1("/and/v2/sms_send", h, JSON.toJSONString(m), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // OkHttp runs its callbacks on a background thread, so all view work here goes
                    // through myToast.
                    Log.e("malice_check", e.toString());
                    myToast("短信发送失败");
                    isCode = true;
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // On HTTP 200 the body's "data" field is decrypted and parsed, the countdown
                    // starts, resends are blocked and the server's "msg" is shown. Any other
                    // status shows a generic failure.
                    if (response.code() == 200) {
                        JSONObject m = JSON.parseObject(response.body().string());
                        JSON.parseObject(AESUtils.decrypt(m.getString("data")));
                        time();
                        isGetCode = false;

                        myToast(m.getString("msg"));
                    } else {
                        myToast("短信发送失败");
                    }

                    isCode = true;
                }
            });

        });

        // Blocks a second submission until the current register request's callback has run.
        tv_register.setOnClickListener(v -> {
            if (!isClick){
                return;
            }

            try {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Agreement acceptance is checked before the phone number; the password and SMS code
            // are sent as typed, trimmed.
            if (!isOk) {
                Toast.makeText(this, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
                return;
            }else if (!isMobile(phoneEdt.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The button is hidden behind the spinner; myToast restores it on every outcome,
            // success or failure.
            isClick = false;
            iv_loading.setVisibility(View.VISIBLE);
            tv_register.setVisibility(View.GONE);

            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = new HashMap<>();
            headers.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000).replaceAll("[\t\n\r]", ""));
            params.put("mobile", phoneEdt.getText().toString().trim());
            // The phone number doubles as the username.
            params.put("username",phoneEdt.getText().toString().trim());
            params.put("password", password.getText().toString().trim());
            params.put("sms_code", authCode.getText().toString().trim());

            Http.postJson1("/and/v2/user/register", headers, JSON.toJSONString(params), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e("malice_check", e.toString());
                    myToast("注册失败");
                    isClick = true;
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (response.code() == 200) {
                        JSONObject m = JSON.parseObject(response.body().string());
                        JSON.parseObject(AESUtils.decrypt(m.getString("data")));

                        myToast(m.getString("msg"));

                        // Only a body code of 0 counts as success; any other code leaves the
                        // screen open with the server's msg shown.
                        if (m.getInteger("code") == 0) {
                            goLogin();
                        }
                    } else {
                        myToast("注册失败");
                    }

                    isClick = true;
                }
            });

        });

    }

    //手机号验证
    public boolean isMobile(String phone) {
        // Accepts exactly 11 digits: a two-digit prefix plus an allowed third digit, then 8 more.
        // For example, "13812345678" matches as 13, 8 and 12345678, while "12012345678" fails
        // because no branch starts with 12.
        String regex = "^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }


    //注册成功后关闭页面
    private void goLogin() {
        // Success only finishes this activity; no result or extra is passed back.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only for request code 200 with non-null result data; other results are ignored.
        if (requestCode == 200) {
            if (data != null) {
                finish();
            }
        }
    }

    //toast
    private void myToast(String info) {
        // Besides the toast, it hides the spinner and shows the register button. This means both
        // the SMS and register callbacks reset the register button through it.
        tool.updateUi(this, () -> {
            ToastUtils.showToast(info);
            iv_loading.setVisibility(View.GONE);
            tv_register.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The colour follows isGetCode at the moment the runnable executes: await_code during the
     * countdown, get_code once it ends.
     */
    private void updateText(String t) {
        tool.updateUi(this, new Runnable() {
            @Override
            public void run() {
                get_code.setText(t);
                if (isGetCode) {
                    get_code.setTextColor(getColor(R.color.get_code));
                } else {
                    get_code.setTextColor(getColor(R.color.await_code));
                }
            }
        });
    }

    //60秒倒计时
    private void time() {
        // java.util.Timer fires on its own thread, first at once and then every second, which is
        // why the label changes go through updateText. The ticks show 60s down to 1s. On the tick
        // showing 1s, midTime falls to 0, resending is re-enabled, midTime resets to 60, the timer
        // stops and the default label returns.
        Timer tempTimer = new Timer();
        tempTimer.schedule(new TimerTask() {
            public void run() {
                String waitTime = "重新发送(" + midTime + "s)";
                updateText(waitTime);
                midTime--;
                if (midTime < 1) {
                    isGetCode = true;
                    midTime = 60;
                    tempTimer.cancel();
                    updateText("获取验证码");
                }
            }
        }, 0, 1000);
    }
}
