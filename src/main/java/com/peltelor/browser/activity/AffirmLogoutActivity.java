/*
 * Confirms account cancellation after the user reads a fixed notice. If an app lock is set, the
 * user is sent to remove it first. Otherwise a single guarded request calls the cancel endpoint,
 * and isSubmit blocks repeat taps and the cancel button while it runs. On success the stored login
 * fields and the cached avatar are cleared, and a popup that cannot be dismissed offers two
 * choices. One simply closes this screen and the related UserInfo and UserLogout screens through
 * their static instances; the other closes them and opens a logout-cause screen with the old
 * token.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.peltelor.browser.R;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.HintPopupWindow;
import com.peltelor.browser.view.LogoutPopupWindow;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AffirmLogoutActivity extends AppCompatActivity {
    private static final String TAG = "UserInfoActivity";
    private ImageView iv_loading;
    private String token;
    private TextView tv_submit;
    private String content = "为了保证您的财产安全和顺利注销，请您在确认如下事宜后，再点击“确认注销”：\n" +
            "1、您已经将所有可提现/兑换的福利完成提现/兑换(有门槛红包需要满足提现门槛)。若您未提现并选择注销账号，视为您自动放弃当前账号所有财产性权益。\n" +
            "2、您清楚知悉并确认，当前账号已充值/已购买且未到期/未消费的付费服务，将在确认注销时自动放弃。\n" +
            "3、如账号已签约“自动续费”服务，请前往签约的平台关闭相应订阅服务，当前账号注销无法自动取消第三方平台的订阅服务，请知悉。";
    /**
     * True when no request is in flight. It becomes false when a request starts and goes back to
     * true only on failure, so after a successful cancel both buttons do nothing.
     */
    private boolean isSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_lgout);
        //设置返回监听事件
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        TextView tv_content = findViewById(R.id.tv_content);
        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        tv_submit = findViewById(R.id.tv_submit);
        iv_loading = findViewById(R.id.iv_loading);

        Glide.with(this).load(R.drawable.loading).into(iv_loading);

        tv_content.setText(content);
        LinearLayout ll_cancel = findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(v -> {
            // Leaving is blocked while the cancel request is pending.
            if (!isSubmit) {
                return;
            }
            finish();
            if (UserLogoutActivity.userLogoutActivity != null) {
                UserLogoutActivity.userLogoutActivity.finish();
            }
        });


        ll_submit.setOnClickListener(v -> {
            AppLockService appLockService = new AppLockService();
            // The lock branch only shows the hint; it starts no request and does not change
            // isSubmit.
            if (appLockService.hasLock(this)) {
                HintPopupWindow hintPopupWindow = new HintPopupWindow(this, "温馨提示", "您设置有锁屏密码，请先移除锁屏密码", "确认");
                new XPopup.Builder(this).hasShadowBg(true) //是否有阴影背景
                        .moveUpToKeyboard(true)
                        .hasStatusBarShadow(true)
                        .asCustom(hintPopupWindow)
                        .show();

                hintPopupWindow.ConfirmConsumer((e) -> {
                    Intent intent = new Intent();
                    // The short value 2 is the mode ScreenLockSetActivity reads under
                    // "APP_LOCK_EDIT_MODE". Its meaning is defined there.
                    intent.putExtra("APP_LOCK_EDIT_MODE", (short) 2);
                    intent.setClass(this, ScreenLockSetActivity.class);
                    this.startActivity(intent);
                });
            } else {
                if (!isSubmit) {
                    return;
                }
                isSubmit = false;
                // The spinner replaces the submit label until myLoad restores it.
                iv_loading.setVisibility(View.VISIBLE);
                tv_submit.setVisibility(View.GONE);
                submit();
            }

        });

    }

    /**
     * Outside touches and the back key are turned off, so the popup closes only through one of its
     * two consumers.
     */
    private void openHint() {
        LogoutPopupWindow logoutPopupWindow = new LogoutPopupWindow(this);
        new XPopup.Builder(this).hasShadowBg(true) //是否有阴影背景
                .moveUpToKeyboard(true)
                .hasStatusBarShadow(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(logoutPopupWindow)
                .show();
        logoutPopupWindow.ConfirmConsumer((e) -> {
            finish();
            Toast.makeText(this, "账号已注销,已退出登陆", Toast.LENGTH_SHORT).show();
            if (UserInfoActivity.userInfoActivity != null) {
                UserInfoActivity.userInfoActivity.finish();
            }

            if (UserLogoutActivity.userLogoutActivity != null) {
                UserLogoutActivity.userLogoutActivity.finish();
            }
        });

        logoutPopupWindow.causeConsumer((e) -> {
            Intent intent = new Intent();
            // The token field was read in submit before clearUserInfo emptied the stored one, so
            // it still holds the old token.
            intent.putExtra("token", token);
            intent.setClass(this, LogoutCauseActivity.class);
            this.startActivity(intent);
            finish();
            if (UserInfoActivity.userInfoActivity != null) {
                UserInfoActivity.userInfoActivity.finish();
            }

            if (UserLogoutActivity.userLogoutActivity != null) {
                UserLogoutActivity.userLogoutActivity.finish();
            }

        });

    }

    /**
     * Runs through tool.updateUi so the views are touched on the UI thread. It always restores the
     * button, and shows a toast only when is_succeed is false.
     */
    private void myLoad(String msg, Boolean is_succeed) {
        tool.updateUi(this, () -> {
            iv_loading.setVisibility(View.GONE);
            tv_submit.setVisibility(View.VISIBLE);
            if (!is_succeed) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Logging out here means storing "false" for isLogin, storing empty strings for token and
     * phone, and deleting the cached avatar file if it exists.
     */
    private void clearUserInfo() {
        tool.spSaveUserInfo(this, "isLogin", "false");
        tool.spSaveUserInfo(this, "token", "");
        tool.spSaveUserInfo(this, "phone", "");

        String filePath = getExternalCacheDir().getPath() + "/MyPics/headimgurl.jpeg";
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private void submit() {
        token = tool.spGetUserInfo(this, "token");
        // The device header is built the same way as in the bookmark sync: encrypted device id,
        // fixed marker and Unix seconds, with tabs and line breaks removed.
        Http.get("https://api.browser.example/and/v2/user/cancel_account",
                AESUtils.encrypt(tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000).replaceAll("[\\t\\n\\r]", ""),
                "Bearer " + token,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("malice_check", e.toString());
                        isSubmit = true;
                        myLoad("注销失败,请检查网络", false);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Success requires both HTTP 200 and a body code of 0. Any other
                            // status, any other code, or any exception while parsing or decrypting
                            // resets isSubmit and shows the retry toast.
                            if (response.code() == 200) {
                                JSONObject jsonObj = JSON.parseObject(response.body().string());
                                String decryptData = AESUtils.decrypt(jsonObj.getString("data"));
                                System.out.println(decryptData);
                                if (jsonObj.getInteger("code").equals(0)) {
                                    // Clearing the stored data and opening the popup are posted to
                                    // the UI thread, while myLoad posts its own UI update
                                    // separately.
                                    AffirmLogoutActivity.this.runOnUiThread(() -> {
                                        clearUserInfo();
                                        openHint();
                                    });
                                    myLoad("", true);
                                } else {
                                    isSubmit = true;
                                    myLoad("注销失败,请稍后重试", false);
                                }
                            } else {
                                isSubmit = true;
                                myLoad("注销失败,请稍后重试", false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isSubmit = true;
                            myLoad("注销失败,请稍后重试", false);
                        }

                    }
                });
    }
}
