/*
 * A settings screen that mostly forwards taps to other activities. Its own work is the
 * recommendation switch, stored as a string preference, the labels refreshed on every resume, and
 * sign-out. While AppLockService reports a lock, sign-out is refused with a prompt that leads to
 * ScreenLockSetActivity. Otherwise, after confirmation, it clears the login flag, token and phone,
 * deletes the cached head image and hides the sign-out row.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.peltelor.browser.databinding.ActivitySettingListBinding;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.HintPopupWindow;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.File;

/**
 * Settings screen opened from the menu: about, cache, desktop mode, help, personalised
 * recommendation, feedback, update check and sign-out.
 */
public class SettingListActivity extends AppCompatActivity {
    // "true"/"false"; a missing value means on. IndividuationActivity explains the switch.
    private static final String KEY_INDIVIDUATION = "individuation";

    private ActivitySettingListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.llAbout.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        binding.llCache.setOnClickListener(v -> startActivity(new Intent(this, ClearCacheActivity.class)));
        binding.llDesktop.setOnClickListener(v -> startActivity(new Intent(this, DesktopActivity.class)));
        binding.llHelp.setOnClickListener(v -> startActivity(new Intent(this, HelpActivity.class)));
        binding.tvRule.setOnClickListener(v -> startActivity(new Intent(this, IndividuationActivity.class)));
        binding.llFeedback.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        binding.llCheck.setOnClickListener(v -> MainActivity.checkUpdate(this, 1));

        // Only the exact text "false" shows the switch off.
        binding.ivSwitch.setSelected(!"false".equals(tool.spGetString(this, KEY_INDIVIDUATION)));
        binding.ivSwitch.setOnClickListener(v -> {
            // The view's selected state is the source of truth. A tap flips it and saves "true" or
            // "false" at once, so the next onCreate reads what the user left.
            boolean on = !v.isSelected();
            v.setSelected(on);
            tool.spSaveString(this, KEY_INDIVIDUATION, "" + on);
        });

        binding.llOut.setOnClickListener(v -> signOut());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // DesktopActivity may have changed the mode.
        binding.tvDesktop.setText(Setting.loadDesktop(this) ? "电脑版" : "手机版");
        // Only a stored "true" for isLogin shows the sign-out row. It is checked on each resume,
        // so a login made elsewhere shows the row on return.
        binding.llOut.setVisibility("true".equals(tool.spGetUserInfo(this, "isLogin")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rules as the sign-out of UserInfoActivity: refused while an app lock is set.
     */
    private void signOut() {
        if (new AppLockService().hasLock(this)) {
            HintPopupWindow popupWindow = new HintPopupWindow(this, "温馨提示", "您设置有锁屏密码，请先移除锁屏密码", "确认");
            new XPopup.Builder(this).hasShadowBg(Boolean.TRUE).asCustom(popupWindow).show();
            // The consumer is attached after show() and runs when the user confirms. It opens the
            // lock settings with APP_LOCK_EDIT_MODE passed as a short 2.
            popupWindow.ConfirmConsumer(t -> {
                Intent intent = new Intent(this, ScreenLockSetActivity.class);
                intent.putExtra("APP_LOCK_EDIT_MODE", (short) 2);
                startActivity(intent);
            });
            // Returning here stops the sign-out itself, so the login data stays as it is until the
            // lock is removed.
            return;
        }
        HintPopupWindow popupWindow = new HintPopupWindow(this, "退出登陆", "您是否要退出当前登录？", "确认");
        new XPopup.Builder(this).hasShadowBg(Boolean.TRUE).asCustom(popupWindow).show();
        popupWindow.ConfirmConsumer(t -> {
            tool.spSaveUserInfo(this, "isLogin", "false");
            tool.spSaveUserInfo(this, "token", "");
            tool.spSaveUserInfo(this, "phone", "");
            // Removes the head image cached under MyPics in the external cache dir, so the next
            // account does not show it.
            File headImageFile = new File(getExternalCacheDir().getPath() + "/MyPics/headimgurl.jpeg");
            if (headImageFile.exists()) {
                headImageFile.delete();
            }
            ToastUtils.showToast("已退出登录");
            // Hides the row right away. The next onResume would also hide it, since isLogin is now
            // "false".
            binding.llOut.setVisibility(View.GONE);
        });
    }
}
