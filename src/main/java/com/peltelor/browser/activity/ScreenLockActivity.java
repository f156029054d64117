/*
 * Shows the app-lock menu. On creation it asks AppLockService.hasLock and reveals either the
 * locked panel or the unlocked panel. From the locked panel the user can lock now through
 * ScreenLockingActivity or remove the password through ScreenLockSetActivity in MODE_REMOVE.
 * Setting a password needs a login and a bound phone, both read from stored user info; if either
 * is missing, a popup offers login or the security check instead. Each path that leads on to a
 * lock screen closes this menu.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.peltelor.browser.R;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.lockBindingPopupWindow;

public class ScreenLockActivity extends AppCompatActivity {

    private AppLockService appLockService = new AppLockService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_layout);
        initView();
        // initView must run first because checkLockStatus toggles the panel views it looks up.
        checkLockStatus();
    }

    private View ivBack;
    // 已锁定界面
    private View viewHasLock;
    // 未锁定界面
    private View viewHasNoLock;
    // 立即锁屏按钮
    private View actionLockScreen;
    // 移除锁屏密码
    private View actionRemovePassword;
    // 设置密码按钮
    private View actionSetPassword;



    /**
     * Exactly one of the two panels is visible afterwards, chosen by whether a lock password is
     * stored.
     */
    private void checkLockStatus() {
        if (appLockService.hasLock(getBaseContext())) {
            // 应用上锁了
            viewHasLock.setVisibility(View.VISIBLE);
            viewHasNoLock.setVisibility(View.GONE);
        } else {
            viewHasLock.setVisibility(View.GONE);
            viewHasNoLock.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener((v) -> finish());

        viewHasLock = findViewById(R.id.cl_has_lock);
        viewHasNoLock = findViewById(R.id.cl_has_no_lock);

        actionLockScreen = findViewById(R.id.cl_lock_screen);
        actionRemovePassword = findViewById(R.id.tv_remove_password);
        actionSetPassword = findViewById(R.id.tv_set_password);

        actionLockScreen.setOnClickListener((v) -> {
            startActivity(new Intent(this, ScreenLockingActivity.class));
            finish();
        });
        actionRemovePassword.setOnClickListener((v) -> {
            Intent in = new Intent();
            // MODE_REMOVE is a short, so the extra is stored as a short, the type
            // ScreenLockSetActivity reads back with getShortExtra.
            in.putExtra(ScreenLockSetActivity.MODE_KEY, ScreenLockSetActivity.MODE_REMOVE);
            in.setClass(this, ScreenLockSetActivity.class);
            startActivity(in);
            finish();
        });
        actionSetPassword.setOnClickListener((v) -> {
            //判断是否登录
            Boolean isl = true;
            lockBindingPopupWindow bindingPopupWindow;
            // A login counts only when the stored isLogin value is the string "true".
            Boolean il = "true".equals(tool.spGetUserInfo(this,"isLogin"));
            if (false == il){
                bindingPopupWindow = new lockBindingPopupWindow(this,"您还没有登录！请先登录成功后才能进行此操作！","立即登录");
                isl = false;
            }else {
                //判断是否绑定手机号
                String phone = tool.spGetUserInfo(this,"phone");
                // An empty stored phone means no bound number; a logged-in user with a phone skips
                // the popup and goes straight to password entry.
                if ("".equals(phone)){
                    bindingPopupWindow = new lockBindingPopupWindow(this,"您还没有进行手机号绑定！请先绑定手机号成功后才能进行此操作！","立即绑定");
                }else {
                    bindingPopupWindow = null;
                    Intent in = new Intent();
                    in.putExtra(ScreenLockSetActivity.MODE_KEY, ScreenLockSetActivity.MODE_INSERT);
                    in.setClass(this, ScreenLockSetActivity.class);
                    startActivity(in);
                    finish();
               }
            }

            if (null!=bindingPopupWindow) {
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(true)
                        .hasStatusBarShadow(true)
                        .asCustom(bindingPopupWindow)
                        .show();

                // isl is true unless the login check failed, so confirming opens LoginActivity for
                // a logged-out user and SecurityCheckActivity for a user who still has to bind a
                // phone. The copy is needed because the lambda can capture only an effectively
                // final value.
                Boolean finalIsl = isl;
                bindingPopupWindow.ConfirmConsumer(__ -> {
                    Intent in = new Intent();
                    if (finalIsl){
                        in.setClass(this, SecurityCheckActivity.class);
                    }else {
                        in.setClass(this, LoginActivity.class);
                    }
                    startActivity(in);
                });
            }
        });
    }
}
