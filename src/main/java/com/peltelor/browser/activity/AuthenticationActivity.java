/*
 * Lets the user confirm the phone number kept in stored user info with an SMS code, then opens the
 * lock password reset screen. Tapping the get-code row posts the number to the SMS send endpoint.
 * An HTTP 200 reply starts a 60-tick countdown that keeps the row disabled. Tapping the bind row
 * posts the number and the typed code to the check endpoint. Two flags block repeat taps while a
 * request runs, and the request callbacks or the countdown clear them again; callbacks make all
 * view changes through runOnUiThread or tool.updateUi.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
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

public class AuthenticationActivity extends AppCompatActivity {
    private static final String TAG = "AuthenticationActivity";

    private boolean isSubmit = true;

    /**
     * Gates the get-code row: false from the tap until the send request fails, or after a success
     * until the countdown ends.
     */
    private boolean isCode = true;
    /**
     * Gates the bind row: false from the tap until the code-check callback finishes or the input
     * turns out empty.
     */
    private boolean isOk = true;

    private ImageView code_loading;
    private ImageView binding_loading;

    private TextView tv_hint;

    private TextView tv_get_code;

    private LinearLayout ll_get_code;

    private EditText code;

    /**
     * Full number from stored user info; the screen shows it masked, but both requests send it
     * unmasked.
     */
    private String phone = "";

    private TextView tv_binding_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        phone = tool.spGetUserInfo(this,"phone");
        TextView tv_phone = findViewById(R.id.tv_phone);
        tv_phone.setText(hidePhoneNo(phone));

        tv_hint = findViewById(R.id.tv_hint);

        tv_get_code = findViewById(R.id.tv_get_code);

        ll_get_code = findViewById(R.id.ll_get_code);

        code = findViewById(R.id.code);

        code_loading = (ImageView) findViewById(R.id.code_loading);
        // Both spinners get the loading drawable once here; afterwards only their visibility is
        // swapped against the matching text label.
        Glide.with(this)
                .load(R.drawable.loading)
                .into(code_loading);

        binding_loading = (ImageView) findViewById(R.id.iv_binding_loading);
        Glide.with(this)
                .load(R.drawable.loading)
                .into(binding_loading);
        tv_binding_loading = findViewById(R.id.tv_binding_loading);

        ll_get_code.setOnClickListener(view -> {
           // Ignores taps while a send is in flight or the countdown is still running.
           if (!isCode) return;

            code_loading.setVisibility(View.VISIBLE);
            tv_get_code.setVisibility(View.GONE);
            isCode = false;

            Map<String,String> params = new HashMap();

            Map<String,String> headers = new HashMap();
            // The value is the device id, a separator and the current Unix time in seconds,
            // AES-encrypted. Tab, newline and carriage-return characters are stripped because an
            // HTTP header value cannot hold line breaks.
            headers.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(this)+"#Duoyu#"+ System.currentTimeMillis()/1000).replaceAll("[\t\n\r]",""));
            params.put("mobile",phone);
            Http.postJson1("/and/v2/sms_send", headers,JSON.toJSONString(params), new Callback(){
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("malice_check",e.toString());
                    codeLoad("短信发送失败",false);
                    isCode = true;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status 200 counts as sent. The JSON body's data field is decrypted, and
                    // the countdown starts before the server's msg is shown. isCode stays false
                    // here, so only the countdown re-enables the row.
                    if(response.code()==200){
                        JSONObject jsonObject1 = JSON.parseObject(response.body().string());
                        String encdata = jsonObject1.getString("data");
                        System.out.println(jsonObject1);
                        String data = AESUtils.decrypt(encdata);
                        System.out.println(data);
                        time();
                        codeLoad( jsonObject1.getString("msg"),true);
                    }else {
                        codeLoad("短信发送失败",false);
                        isCode = true;
                    }
                }
            });

        });

        LinearLayout binding = findViewById(R.id.ll_binding);
        binding.setOnClickListener(view -> {

            // The flag is cleared before the input check so a second tap during the request is
            // ignored; the empty-input branch must set it back or the row would stay dead.
            if (!isOk) return;

            isOk = false;

            if (code.getText().toString().trim().length() < 1){
                Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();

                isOk = true;
                return;
            }

            // Swaps the bind label for the spinner; bindingToast swaps them back on every failure
            // path.
            tv_binding_loading.setVisibility(View.GONE);
            binding_loading.setVisibility(View.VISIBLE);

            codeVerify();

        });


    }

    /**
     * 验证码验证
     */
    private void codeVerify(){
        final Map<String,String> params = new HashMap<String, String>();

        Map<String,String> headers = new HashMap();
        headers.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(this)+"#Duoyu#"+ System.currentTimeMillis()/1000).replaceAll("[\t\n\r]",""));
        params.put("mobile",phone);
        params.put("sms_code",code.getText().toString().trim());
        Http.postJson1("/and/v2/check_sms_code", headers,JSON.toJSONString(params), new Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
                 bindingToast("绑定失败",false);
                isOk = true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs both status 200 and a code of 0 in the JSON body. Any other code
                // shows the server's msg, and any other status shows a generic failure toast.
                if(response.code()==200){
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String encdata = jsonObject.getString("data");

                    String data = AESUtils.decrypt(encdata);
                    if (jsonObject.getInteger("code") == 0){


                        verifySucceed();

                    }
                    else {

                        bindingToast(jsonObject.getString("msg"),false);

                    }
                }else {
                    bindingToast("绑定失败",false);
                }
                // Runs for every response, so the row is re-enabled even after verifySucceed has
                // been queued.
                isOk = true;

            }
        });

    }

    /**
     * Keeps the first three and last three characters and replaces each one between with an
     * asterisk, so "13812345678" becomes "138*****678". A string of six or fewer characters comes
     * back unchanged, and null throws NullPointerException at length().
     */
    public static String hidePhoneNo(String phoneNo) {
        int len = phoneNo.length();
        StringBuffer newStr=new StringBuffer();
        for(int i=0;i<len;i++){
            if(i<3) {
                newStr.append(phoneNo.charAt(i));
            }else if(i < len-3 ) {
                newStr.append("*");
            }else{
                newStr.append(phoneNo.charAt(i));
            }
        }
        return newStr.toString();
    }

    /**
     * Called from network callbacks, so the work goes to the UI thread: it shows the message and
     * puts the bind label back in place of the spinner.
     */
    private void bindingToast(String string,Boolean flag){
        runOnUiThread(() -> {
            ToastUtils.showToast(string);
            tv_binding_loading.setVisibility(View.VISIBLE);
            binding_loading.setVisibility(View.GONE);
        });

    }

    /**
     * 验证成功
     */
    private void verifySucceed(){
        // Opens LockResetPasswordActivity and finishes this screen, so pressing back there does
        // not return to verification.
        runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.setClass(this, LockResetPasswordActivity.class);
            startActivity(intent);

            finish();
        });

    }

    /**
     * A new Timer fires at once and then every 1000 ms. Each tick shows midTime and then
     * decrements it, so the label reads 60 down to 1 over about 59 seconds. When midTime drops
     * below 1, the tick re-enables the row, resets midTime to 60 for the next run, cancels the
     * timer and restores the default text.
     */
    private void time(){
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                String str = midTime+"s"+"重新获取";
                updateText(str);
                midTime--;
                if (midTime < 1){
                    isCode = true;
                    midTime = 60;
                    timer.cancel();

                    updateText("获取验证码");
                }
            }
        }, 0,1000);
    }

    /**
     * Seconds left in the countdown. It is shared across runs, so each run relies on the last tick
     * having reset it to 60.
     */
    private int midTime = 60;

    private void updateText(String string){
        tool.updateUi(this, new Runnable() {
            @Override
            public void run() {
                tv_get_code.setText(string);

                // isCode is read when the runnable runs. The last tick sets isCode before its
                // final call, so the row gets back its enabled background together with the
                // default text.
                if (isCode){

                    ll_get_code.setBackgroundResource(R.drawable.logout_already_select);
                }
                else{

                    ll_get_code.setBackgroundResource(R.drawable.logout_no_select);
                }
            }
        });
    }


    /**
     * 手机号格式验证
     * @param mobiles
     */
    public boolean isMobile(final String mobiles) {
        //手机号正则表达式
        String rex = "^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$";
        //编译正则表达式
        Pattern pattern = Pattern.compile(rex);
        // Requires the whole string to be 11 characters: one of the listed three-digit prefixes
        // followed by eight digits. So "13812345678" matches and "12012345678" does not.
        Matcher matcher = pattern.matcher(mobiles);
        boolean isOk = matcher.matches();
        return isOk;
    }

    /**
     * Used by both send callbacks: on the UI thread it hides the spinner, restores the get-code
     * label and shows the given message.
     */
    private void codeLoad(String string,Boolean flag){
        tool.updateUi(AuthenticationActivity.this, () -> {
            code_loading.setVisibility(View.GONE);
            tv_get_code.setVisibility(View.VISIBLE);
            ToastUtils.showToast(string);
        });
    }

}
