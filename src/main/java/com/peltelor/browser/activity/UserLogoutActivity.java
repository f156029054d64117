/*
 * Shows the account-deletion warning and requires the user to tick an agreement box before going
 * on. Tapping the box row flips isSelect; that flag switches the tick icon and the confirm
 * button's background. The submit row only opens AffirmLogoutActivity while the box is ticked, and
 * otherwise shows a prompt. The agreement text link opens LogoutAgreementActivity whatever the box
 * state.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;

public class UserLogoutActivity extends AppCompatActivity {

    private static final String TAG = "UserInfoActivity";

    public static UserLogoutActivity userLogoutActivity;

    private LinearLayout ll_select;

    /**
     * Warning text shown in tv_content; "\n" breaks it into numbered lines.
     */
    private String content = "【重要提示】注销账号后，您将无法再使用本账号，也无法找回当前账号中与账号相关的任何信息" +
            "，包括并不限于:\n" +
            "1、当前账号的个人信息\n" +
            "2、当前账号浏览、收藏等信息" +
            "(包括但不限于网址、书签、下载文件等)\n" +
            "3、当前账号与微信等第三方账号的绑定关系" ;

    private ImageView iv_select;

    /**
     * Starts false, so the user must tap the agreement row once before submitting works.
     */
    private boolean isSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_lgout);

        userLogoutActivity = this;

        TextView tv_content = findViewById(R.id.tv_content);

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            onBackPressed();
        });

        TextView textView = findViewById(R.id.tv_confirm);

        TextView tv_logout_xy = findViewById(R.id.tv_logout_xy);

        tv_content.setText(content);

        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        ll_submit.setOnClickListener(view -> {
            if(!isSelect){
                Toast.makeText(UserLogoutActivity.this,"请先勾选同意协议",Toast.LENGTH_SHORT).show();
                return;
            }else{
                Intent intent = new Intent();
                intent.setClass(UserLogoutActivity.this,AffirmLogoutActivity.class);
                startActivity(intent);
            }
        });

        // 注销协议
        tv_logout_xy.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(UserLogoutActivity.this,LogoutAgreementActivity.class);
            startActivity(intent);
        });

        ll_select = findViewById(R.id.ll_select);

        iv_select = findViewById(R.id.iv_select);

        // Each tap flips isSelect and updates the icon and button background together, so the two
        // always agree.
        ll_select.setOnClickListener(view -> {
            isSelect = !isSelect;
            if(isSelect){
                iv_select.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.logout_already_select);
            }else{
                iv_select.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.logout_no_select);
            }
        });
    }
}
