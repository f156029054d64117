/*
 * Runs the phone-binding screen: the user enters a mobile number, requests an SMS code, then
 * submits number and code to bind them to the logged-in account. Both requests carry a "Duoyu-id"
 * header built from the encrypted device id and the current epoch seconds, and OkHttp delivers
 * their results on a background thread. Those results reach the views only through runOnUiThread
 * or tool.updateUi. The flags isCode and isOk stop a second request while one is running. isCode
 * also stays false through the 60-second resend countdown that time() drives on a Timer thread.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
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

public class UserBindingPhoneActivity extends AppCompatActivity {
    private static final String TAG = "UserBindingPhoneActivity";
    private TextView tv_hint; // 验证手机

    private TextView tv_get_code; // 获取验证码

    private LinearLayout ll_get_code; //获取验证码按钮

    private LinearLayout ll_binding_succeed; //绑定成功

    private ImageView iv_succeed02; // 验证手机
    private ImageView iv_underway02;

    private ImageView iv_succeed03;
    private ImageView iv_underway03;
    private TextView tv_03;
    private View view02;

    private EditText phone; //手机号
    private EditText code; //验证码

    private LinearLayout ll_operation; //验证操作

    private ImageView code_loading;

    private ImageView binding_loading; //绑定的加载

    private TextView tv_binding_loading; //绑定的加载文本

    /**
     * Login token read once in onCreate; it goes out as "Bearer <token>" only on the binding
     * request, not on the SMS request.
     */
    private String token;

    private boolean isSubmit = true;

    /**
     * True while a code may be requested. Set false when a send starts, and true again on a failed
     * send or when the countdown ends. updateText also reads it to pick the button background.
     */
    private boolean isCode = true;

    /**
     * True while a bind may be submitted. Set false before validation and true again on a
     * validation error and after every network outcome, so a double tap sends at most one request.
     */
    private boolean isOk = true;

    /**
     * Seconds left in the resend countdown. The timer thread counts it down and puts it back to 60
     * when the countdown finishes, ready for the next send.
     */
    private int midTime = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);

        token = tool.spGetUserInfo(this,"token");

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            onBackPressed();
        });

        tv_hint = findViewById(R.id.tv_hint);
        tv_get_code = findViewById(R.id.tv_get_code);
        ll_get_code = findViewById(R.id.ll_get_code);

        ll_binding_succeed = findViewById(R.id.ll_binding_succeed);

        iv_succeed02 = findViewById(R.id.iv_succeed02);
        iv_underway02 = findViewById(R.id.iv_underway02);

        iv_succeed03 = findViewById(R.id.iv_succeed03);
        iv_underway03 = findViewById(R.id.iv_underway03);

        tv_03 = findViewById(R.id.tv_03);
        view02 = findViewById(R.id.view02);

        ll_operation = findViewById(R.id.ll_operation);
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);

        code_loading = findViewById(R.id.code_loading);
        Glide.with(this).load(R.drawable.loading).into(code_loading);

        binding_loading = findViewById(R.id.iv_binding_loading);
        Glide.with(this).load(R.drawable.loading).into(binding_loading);

        tv_binding_loading = findViewById(R.id.tv_binding_loading);

        // Checks run in order: a request already running or counting down, then an empty field,
        // then the number pattern. Only after all pass are the spinner shown and the button
        // locked.
        ll_get_code.setOnClickListener(view -> {
            if(!isCode){
                return;
            }

            if(phone.getText().length() < 1){
                Toast.makeText(UserBindingPhoneActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                return;
            }

            if(!isMobile(phone.getText().toString().trim())){
                Toast.makeText(UserBindingPhoneActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                return;
            }

            code_loading.setVisibility(View.VISIBLE);
            tv_get_code.setVisibility(View.GONE);

            // Locked before the request goes out. Only a failure path or the end of the countdown
            // unlocks it, so a successful send keeps the button locked for the whole countdown.
            isCode = false;

            Map<String, Object> msg = new HashMap<>();
            Map<String, String> header = new HashMap<>();

            // The plain text is device id, separator and whole seconds. For example, 12345 ms
            // divides to 12, so the header changes at most once per second.
            String encryptStr = AESUtils.encrypt(tool.getDeviceId(UserBindingPhoneActivity.this) + "#Duoyu#" + (System.currentTimeMillis() / 1000));
            // 删除制表符，换行符，回车符
            encryptStr = encryptStr.replaceAll("[\t\n\r]","");
            // Header values can't carry tab or line-break characters, so only the stripped
            // ciphertext is sent.
            header.put("Duoyu-id", encryptStr);
            msg.put("mobile", phone.getText().toString().trim());

            Http.postJson1("/and/v2/sms_send", header, JSON.toJSONString(msg), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("malice_check", e.toString());
                    codeLoad("短信发送失败", Boolean.FALSE);
                    isCode = true;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any status other than 200 counts as a failed send. A 200 starts the
                    // countdown and shows the server's "msg" text, whatever that message says.
                    if (response.code() == 200) {

                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        String responseStr = jsonObject.getString("data");
                        System.out.println(jsonObject);
                        String decrypt = AESUtils.decrypt(responseStr);
                        System.out.println(decrypt);
                        time();
                        codeLoad(jsonObject.getString("msg"), Boolean.TRUE);
                    } else {
                        codeLoad("短信发送失败", Boolean.FALSE);
                        isCode = true;
                    }


                }
            });
        });

        findViewById(R.id.ll_binding).setOnClickListener(view -> {
            if(!isOk){
                return;
            }

            isOk = false;

            // The number is checked again here because it may have changed since the code was
            // requested. An empty field fails this pattern too.
            if(!isMobile(phone.getText().toString().trim())){
                Toast.makeText(UserBindingPhoneActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                isOk = true;
                return;
            }

            if(code.getText().toString().trim().length() < 1){
                Toast.makeText(UserBindingPhoneActivity.this,"请输入验证码",Toast.LENGTH_SHORT).show();
                isOk = true;
                return;
            }

            // Swaps the button label for the spinner. bindingToast swaps them back on every
            // failure path.
            tv_binding_loading.setVisibility(View.GONE);
            binding_loading.setVisibility(View.VISIBLE);

            Map<String, String> msg = new HashMap<>();
            Map<String, String> header = new HashMap<>();

            String encryptStr = AESUtils.encrypt(tool.getDeviceId(UserBindingPhoneActivity.this) + "#Duoyu#" + (System.currentTimeMillis() / 1000));
            // 删除制表符，换行符，回车符
            encryptStr = encryptStr.replaceAll("[\t\n\r]","");
            header.put("Duoyu-id", encryptStr);
            msg.put("mobile", phone.getText().toString().trim());
            msg.put("sms_code", code.getText().toString().trim());

            header.put("Authorization","Bearer " + token);

            // userInfo() owns the rest of the flow: the request, the result handling and resetting
            // isOk.
            userInfo(msg,header);


        });
    }

    /**
     * Posts the mobile and sms_code map as JSON to the binding endpoint. It succeeds only when the
     * HTTP status is 200 and the body's "code" is 0; then bindingSucceed() records the number
     * typed in the field. Every other outcome shows a message through bindingToast, and isOk is
     * reset on each path.
     */
    private void userInfo(Map<String,String> post, Map<String,String> header){
        Http.postJson1("/and/v2/user/binding_mobile", header, JSON.toJSONString(post), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                bindingToast("绑定失败",Boolean.FALSE);
                isOk = true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String responseStr = jsonObject.getString("data");
                    String decrypt = AESUtils.decrypt(responseStr);
                    // A 200 can still carry a refusal. Any non-zero "code" shows the server's
                    // "msg" instead of the generic failure text.
                    if(jsonObject.getInteger("code") == 0){
                        bindingSucceed(phone.getText().toString().trim());
                    }else{
                        bindingToast(jsonObject.getString("msg"),Boolean.FALSE);
                    }
                } else {
                    bindingToast("绑定失败",Boolean.FALSE);
                }
                isOk = true;
            }
        });
    }

    /**
     * Handles its response the same way as userInfo(): code 0 marks the binding done, anything
     * else shows a message, and isOk is reset. The only difference is that it posts to the
     * SMS-check endpoint.
     */
    private void lock_verify(Map<String,String> post,Map<String,String> header){
        Http.postJson1("/and/v2/check_sms_code", header, JSON.toJSONString(post), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                bindingToast("绑定失败",Boolean.FALSE);
                isOk = true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String responseStr = jsonObject.getString("data");
                    String decrypt = AESUtils.decrypt(responseStr);
                    if(jsonObject.getInteger("code") == 0){
                        bindingSucceed(phone.getText().toString().trim());
                    }else{
                        bindingToast(jsonObject.getString("msg"),Boolean.FALSE);
                    }
                } else {
                    bindingToast("绑定失败",Boolean.FALSE);
                }
                isOk = true;
            }
        });
    }


    /**
     * Shows the message and brings back the bind label in place of the spinner. It runs on the UI
     * thread because callers invoke it from OkHttp callbacks.
     */
    private void bindingToast(String str,Boolean isSuccess){
        runOnUiThread(() -> {
            ToastUtils.showToast(str);
            tv_binding_loading.setVisibility(View.VISIBLE);
            binding_loading.setVisibility(View.GONE);
        });
    }

    /**
     * Moves the step indicator to finished: it shows the success panel, hides the input area and
     * colours the last connector and label.
     */
    private void bindingSucceed(String phone){
        runOnUiThread(() -> {
                ll_binding_succeed.setVisibility(View.VISIBLE);
                ll_operation.setVisibility(View.GONE);
                iv_succeed02.setVisibility(View.VISIBLE);
                iv_underway02.setVisibility(View.GONE);

                iv_succeed03.setVisibility(View.VISIBLE);
                iv_underway03.setVisibility(View.GONE);

                view02.setBackgroundColor(this.getColor(R.color.get_code));
                tv_03.setTextColor(this.getColor(R.color.get_code));

            // Saving under "phone" is what makes UserInfoActivity show the number and ignore later
            // taps on its phone row.
            tool.spSaveUserInfo(UserBindingPhoneActivity.this,"phone",phone);
        });
    }

    /**
     * Counts from 60 down to 1, one label per second, starting at once. When the tick that shows
     * "1s" drops midTime to 0, the timer re-enables sending, resets midTime to 60, stops itself
     * and restores the button text. That makes 60 ticks.
     */
    private void time(){
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String str = midTime + "s" +"重新获取";
                updateText(str);
                midTime--;
                // isCode is set before the final updateText so that this last call picks the
                // enabled background.
                if(midTime < 1){
                    isCode = true;
                    midTime = 60;
                    timer.cancel();
                    updateText("获取验证码");
                }
            }
        },0,1000);
    }

    /**
     * Called from the Timer thread, which can't touch views, so the change goes through
     * tool.updateUi. The background follows isCode: it is disabled-looking during the countdown
     * and selected-looking after it.
     */
    private void updateText(String text){
        tool.updateUi(UserBindingPhoneActivity.this, new Runnable() {
            @Override
            public void run() {
                tv_get_code.setText(text);
                if(isCode){
                    ll_get_code.setBackgroundResource(R.drawable.logout_already_select);
                }else{
                    ll_get_code.setBackgroundResource(R.drawable.logout_no_select);
                }
            }
        });
    }

    /**
     * Accepts exactly 11 digits: one of the listed three-digit prefixes, then eight digits.
     * "13812345678" passes through the 13[0-9] branch. "12812345678" fails because no branch
     * starts with 12. Surrounding spaces also fail, so callers trim first.
     */
    public boolean isMobile(String str) {
        Pattern pattern = null;
        Matcher matcher = null;
        boolean b = false;
        pattern = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$"); // 验证手机号
        matcher = pattern.matcher(str);
        b = matcher.matches();
        return b;
    }

    /**
     * Hides the send spinner, shows the button text again and shows the message. It is used for
     * both success and failure of the SMS request.
     */
    private void codeLoad(String str,Boolean isSuccess){
        tool.updateUi(UserBindingPhoneActivity.this, () -> {
            code_loading.setVisibility(View.GONE);
            tv_get_code.setVisibility(View.VISIBLE);
            ToastUtils.showToast(str);
        });
    }
}
