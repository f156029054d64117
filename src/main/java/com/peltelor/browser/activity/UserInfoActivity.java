/*
 * Shows the account page: nickname, bound phone and an avatar read from a cached file. Each row
 * opens a follow-up screen, and logout is handled through a confirmation popup. Name and phone
 * come from tool's stored user info. onStart and onResume read them again, so edits made on the
 * screens this page opens appear when the user returns. Logout is refused while an app lock is
 * set; otherwise it clears the login fields, deletes the cached avatar and closes the page.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.peltelor.browser.R;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.HintPopupWindow;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.File;

public class UserInfoActivity extends AppCompatActivity {
    private static final String TAG = "UserInfoActivity";

    /**
     * Set to the latest instance in onCreate, so code outside this class can reach the running
     * page.
     */
    public static UserInfoActivity userInfoActivity;

    private LinearLayout ll_logout;

    private LinearLayout ll_out; //退出登陆

    private LinearLayout ll_name;

    private LinearLayout ll_phone; //电话绑定

    private TextView tv_name; //展示名字

    private TextView tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        userInfoActivity = this;

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            onBackPressed();
        });

        ll_logout = findViewById(R.id.ll_logout);
        ll_name = findViewById(R.id.ll_name);
        ll_out = findViewById(R.id.ll_out);
        ll_phone = findViewById(R.id.ll_phone);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);

        String name = tool.spGetUserInfo(UserInfoActivity.this, "name");
        String phone = tool.spGetUserInfo(UserInfoActivity.this,"phone");

        tv_name.setText(name);

        // An empty stored phone keeps whatever text the layout gives tv_phone.
        if(!"".equals(phone)){
            tv_phone.setText(phone);
        }

        ImageView imageView = findViewById(R.id.iv_img);
        // 设置圆形头像
        String headimgurl = getExternalCacheDir().getPath() + "/MyPics/headimgurl.jpeg";
        File headImage = new File(headimgurl);

        // A missing file leaves Glide an empty string rather than a path to nothing. placeholder
        // and error both use head_portrait, so the default picture shows either way.
        if (!headImage.exists()) {
            headimgurl = "";
        }

        Glide.with(UserInfoActivity.this).load(headimgurl).placeholder(R.drawable.head_portrait).error(R.drawable.head_portrait).centerInside().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

        // 注销
        ll_logout.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(UserInfoActivity.this, UserLogoutActivity.class);
            startActivity(intent);
        });

        // 个人昵称
        ll_name.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("name",name);
            intent.setClass(UserInfoActivity.this,UpdateUserActivity.class);
            startActivity(intent);
        });

        // 手机绑定
        ll_phone.setOnClickListener(view -> {
            // Binding is offered only while no phone is stored. Once bindingSucceed in
            // UserBindingPhoneActivity saves one, taps here do nothing.
            if(!"".equals(tool.spGetUserInfo(UserInfoActivity.this,"phone"))){
                return;
            }

            Intent intent = new Intent();
            // Tells SecurityCheckActivity which flow it is being opened for.
            intent.putExtra("state","1");
            intent.setClass(UserInfoActivity.this,SecurityCheckActivity.class);
            startActivity(intent);
        });

        // 退出登陆
        ll_out.setOnClickListener(view -> {
                AppLockService lockService = new AppLockService();
                Boolean isHasLock = lockService.hasLock(this);
                // An app lock blocks logout. Confirming opens the lock settings in edit mode 2
                // instead of logging out.
                if(isHasLock){
                    HintPopupWindow popupWindow = new HintPopupWindow(UserInfoActivity.this,"温馨提示","您设置有锁屏密码，请先移除锁屏密码","确认");
                    new XPopup.Builder(UserInfoActivity.this)
                            .hasShadowBg(Boolean.TRUE)
                            .moveUpToKeyboard(Boolean.TRUE)
                            .hasStatusBarShadow(true) // 启用days状态栏黑色半透明效果需要设置这个
                            .asCustom(popupWindow)
                            .show();

                    popupWindow.ConfirmConsumer(t->{
                        Intent intent = new Intent();
                        intent.putExtra("APP_LOCK_EDIT_MODE", (short) 2);
                        intent.setClass(UserInfoActivity.this, ScreenLockSetActivity.class);
                        startActivity(intent);
                    });
                }else{
                    HintPopupWindow popupWindow = new HintPopupWindow(UserInfoActivity.this,"退出登陆","您是否要退出当前登录？","确认");
                    new XPopup.Builder(UserInfoActivity.this)
                            .hasShadowBg(Boolean.TRUE)
                            .moveUpToKeyboard(Boolean.TRUE)
                            .hasStatusBarShadow(true) // 启用days状态栏黑色半透明效果需要设置这个
                            .asCustom(popupWindow)
                            .show();

                    popupWindow.ConfirmConsumer(t->{
                        // Resets isLogin, token and phone to the values read as logged out.
                        // Clearing "phone" re-enables the bind row after the next login.
                        tool.spSaveUserInfo(UserInfoActivity.this,"isLogin","false");
                        tool.spSaveUserInfo(UserInfoActivity.this,"token","");
                        tool.spSaveUserInfo(UserInfoActivity.this,"phone","");

                        String headimgurlPath = getExternalCacheDir().getPath() + "/MyPics/headimgurl.jpeg";
                        File headImageFile = new File(headimgurlPath);

                        if (headImageFile.exists()) {
                            headImageFile.delete();
                        }
                        ToastUtils.showToast("已退出登录");
                        finish();
                    });
                }
        });
    }

    /**
     * Reads name and phone again before the page becomes visible, picking up a nickname change or
     * a new binding made on another screen.
     */
    @Override
    protected void onStart() {
        String name = tool.spGetUserInfo(UserInfoActivity.this, "name");
        String phone = tool.spGetUserInfo(UserInfoActivity.this,"phone");
        if(!"".equals(phone)){
            tv_phone.setText(phone);
        }
        tv_name.setText(name);
        super.onStart();
    }

    /**
     * Repeats the refresh from onStart, so the values are current however the page comes back to
     * the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String name = tool.spGetUserInfo(UserInfoActivity.this, "name");
        String phone = tool.spGetUserInfo(UserInfoActivity.this,"phone");
        if(!"".equals(phone)){
            tv_phone.setText(phone);
        }
        tv_name.setText(name);
    }
}
