/*
 * Signs the user in either by phone and password over HTTP or through WeChat authorization, then
 * records the result in user preferences and closes. The password path runs login(), which posts
 * credentials with an encrypted header and, when the reply's code is 0, stores name, phone,
 * avatar, token and the logged-in flag. The WeChat path only sends an auth request;
 * MessageReceiver later handles an "action.login" broadcast by setting the logged-in flag and
 * closing. Both paths require the agreement state isOk to be true first.
 */
package com.peltelor.browser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.baidu.searchbox.novelcoreinterface.NovelExternalApi;
import com.bumptech.glide.Glide;
import com.peltelor.browser.Config;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.PicSaveUtil;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Minimum gap of 5 000 ms between two login broadcasts before the success toast and statistics
     * event fire again.
     */
    private static final long ALLOW_ADD_HISTORY_TIME_INTERVAL = 5 * 1000;
    /**
     * Static, so the last broadcast time is shared by every instance of this activity in the
     * process; starting at 0 lets the first broadcast always pass the interval check.
     */
    private static long lastTitleGetTimeStamp = 0L;
    private ImageView iv_loading,iv_select;
    private LinearLayout ll_select;
    private MessageReceiver mr;
    private EditText password,phone;
    private PicSaveUtil picSaveUtil;
    private TextView tv_login;
    /**
     * Agreement checkbox state toggled by ll_select; it starts false, so both login paths are
     * blocked until the user taps it.
     */
    private boolean isOk=false;
    /**
     * Blocks a second password request while one is in flight; login() clears it before posting
     * and both HTTP callbacks set it back.
     */
    private boolean isClick=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //如果是夜间模式
        boolean mode= Setting.loadNightMode(this);
        if(mode){
            NovelExternalApi.setExternalMediaNightMode(true);
            //6.0以上修改状态栏
            if(Build.VERSION.SDK_INT >= 23){
                getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                //夜间模式，字体颜色为白色
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }else{
            NovelExternalApi.setExternalMediaNightMode(false);
            //6.0以上修改状态栏
            if(Build.VERSION.SDK_INT >= 23){
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                //日间模式，字体颜色为黑色
                getWindow().getDecorView().
                        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_login);
        picSaveUtil = new PicSaveUtil(getBaseContext());
        initView();

        mr = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000); //设置IntentFilter的优先级
        filter.addAction("action.login");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver; registration
        // here is paired with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, mr, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    private void initView() {
        ImageView iv_back=findViewById(R.id.iv_back);
        TextView tv_forget=findViewById(R.id.tv_forget);
        ImageView wx=findViewById(R.id.wx);
        tv_login = findViewById(R.id.tv_login);
        phone=findViewById(R.id.phone);
        password=findViewById(R.id.et_password);
        TextView tv_register=findViewById(R.id.tv_register);

        iv_loading=findViewById(R.id.iv_loading);
        Glide.with(this).load(R.drawable.loading).into(iv_loading);

        ll_select=findViewById(R.id.ll_select);
        iv_select=findViewById(R.id.iv_select);
        ll_select.setOnClickListener(view -> {
            isOk = !isOk;
            if(isOk){
                iv_select.setVisibility(View.VISIBLE);
            }else{
                iv_select.setVisibility(View.GONE);
            }

        });

        TextView user_agreement = findViewById(R.id.tv_privacy);
        TextView tv_user=findViewById(R.id.tv_user);

        tv_user.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("state","0");
            intent.setClass(LoginActivity.this,AgreementActivity.class);
            startActivity(intent);
        });
        user_agreement.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("state","1");
            intent.setClass(LoginActivity.this,AgreementActivity.class);
            startActivity(intent);
        });

        tv_register.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this,RegisterActivity.class);
            startActivity(intent);
        });

        iv_back.setOnClickListener(view -> {
            onBackPressed();
        });

        tv_forget.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this,ForgetActivity.class);
            startActivity(intent);
        });

        // Checks run in order: agreement, then whether WeChat is installed, and only then is a
        // userinfo-scope auth request sent through Config.api; this listener does not wait for a
        // result.
        wx.setOnClickListener(view -> {
            if(!isOk){
                Toast.makeText(LoginActivity.this, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isWeixinAvilible(LoginActivity.this)) {
                Toast.makeText(LoginActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            //微信登陆
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            Config.api.sendReq(req);
        });

        // Any exception thrown directly by login() is printed and swallowed, leaving the screen as
        // it was.
        tv_login.setOnClickListener(view -> {
            try {
                login();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Validates locally, swaps the login button for the loading image, and posts the credentials;
     * myToast restores the button from whichever callback runs.
     */
    private void login() {

        if(!isClick){
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        if(!isOk){
            Toast.makeText(LoginActivity.this, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the phone number is validated; the password is sent trimmed, even when empty.
        if(!isMobile(phone.getText().toString().trim())){
            Toast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        isClick=false;
        iv_loading.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.GONE);

        Map<String,Object> params=new HashMap<String,Object>();
        Map<String,String> header=new HashMap<String,String>();
        // The Duoyu-id header is the AES encryption of "<deviceId>#Duoyu#<seconds>"; tabs and line
        // breaks are stripped from the cipher text so it fits on one header line.
        long timeStamp = System.currentTimeMillis() / 1000;
        header.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(LoginActivity.this) + "#" + "Duoyu" + "#" + timeStamp).replaceAll("[\t\n\r]",""));
        params.put("username",phone.getText().toString().trim());
        params.put("password",password.getText().toString().trim());
        String param = JSON.toJSONString(params);
        Http.postJson1("/and/v2/user/login",header,param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
                myToast("登陆失败");
                isClick=true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String body = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(body);
                    String data = jsonObject.getString("data");
                    data = AESUtils.decrypt(data);
                    JSONObject jsonObject1 = JSON.parseObject(data);
                    String token = jsonObject1 == null ? null : jsonObject1.getString("token");
                    JSONObject user = jsonObject1 == null ? null : jsonObject1.getJSONObject("user");
                    String m = jsonObject.getString("msg");
                    myToast(m);
                    Integer code = jsonObject.getInteger("code");
                    if(code == 0){
                        saveUserName(
                                user.getString("nickname"),
                                user.getString("mobile"),
                                user.getString("avatar"));
                        saveToken(token);
                        saveUserInfo();
                        rollback();
                    }
                } else {
                    myToast("登陆失败");
                }
                // Reset after every HTTP response, successful or not, so the user can tap again.
                isClick=true;

            }
        });

    }

    // 关闭键盘事件
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mr.clearAbortBroadcast();
        unregisterReceiver(mr);
    }

    /**
     * Creates a WeChat API instance only to ask whether the WeChat app is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        if(msgApi.isWXAppInstalled()){
            return true;
        }else{
            return false;
        }
    }

    public boolean isMobile(String number) {
        // Requires exactly 11 digits with an allowed three-digit prefix: "13812345678" matches as
        // "138" plus eight digits, while "12012345678" fails because no alternative begins with
        // 12.
        String num = "^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$";
        //matches():字符串是否在给定的正则表达式匹配
        return Pattern.matches(num, number);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any isLogin value other than "true" still updates the timestamp below but neither
            // saves the flag nor closes the screen.
            if (intent.getAction().equals("action.login")) {
                String isLogin = intent.getStringExtra("isLogin");
                if ("true".equals(isLogin)) {
                    System.out.println();
                    long titleGetTimeStamp = System.currentTimeMillis();
                    // 间隔时间过短，则不再提示
                    if ((titleGetTimeStamp - LoginActivity.lastTitleGetTimeStamp) > ALLOW_ADD_HISTORY_TIME_INTERVAL) {
                        Toast.makeText(getBaseContext(), "登录成功", Toast.LENGTH_SHORT).show();
                        StatService.onEvent(getBaseContext(), "登陆", "true");
                    }
                    saveUserInfo();
                    rollback();
                }
                // Updated on every matching broadcast, failures included, so any recent one
                // suppresses the next success toast.
                lastTitleGetTimeStamp = System.currentTimeMillis();
                intent.removeExtra("isLogin");
                System.out.println(isLogin + "-----------------------");
            }

        }
    }

    /**
     * The view changes and toast go through tool.updateUi with this activity, and every call also
     * brings the login button back in place of the loading image.
     */
    private void myToast(String message) {
        tool.updateUi(this, () -> {
            iv_loading.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);

            ToastUtils.showToast(message);
        });
    }

    public void saveUserInfo() {
        tool.spSaveUserInfo(this,"isLogin", "true");
    }
    public void saveUserName(String name, String mobile, String avatar) {
        tool.spSaveUserInfo(this,"name", name);
        tool.spSaveUserInfo(this,"phone", mobile);
        // The avatar is skipped only for an empty string; a null value is not equal to "" and
        // still reaches savePic.
        if(!"".equals(avatar)){
            picSaveUtil.savePic(avatar,0,"headimgurl.jpeg");
        }
    }

    public void saveToken(String token) {
        tool.spSaveUserInfo(this,"token", token);
    }

    public void rollback() {
        finish();
    }
}
