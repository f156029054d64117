/*
 * Shows the app's About screen. It fills in the current version label and opens other screens from
 * its rows. The official-site row opens WebActivity, the privacy row opens AgreementActivity with
 * state "1", and the user-agreement row opens it with state "0".
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;
import com.peltelor.browser.tools.tool;

public class AboutActivity extends AppCompatActivity {
    private static final String TAG = "SettingListActivity";

    private LinearLayout ll_privacy;
    private LinearLayout ll_user_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        //设置返回监听事件
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        ll_privacy = findViewById(R.id.ll_privacy);
        ll_user_agreement = findViewById(R.id.ll_user_agreement);
        LinearLayout ll_official = findViewById(R.id.ll_official);


        // The routed site address is handed over twice: through WebActivity's static web_url and
        // is_update fields, and as the "key_searching_url" intent extra.
        ll_official.setOnClickListener(v -> {
            WebActivity.web_url= com.peltelor.browser.Config.route("https://www.browser.example/");
            WebActivity.is_update = true;
            Intent intent = new Intent();
            intent.putExtra("key_searching_url", com.peltelor.browser.Config.route("https://www.browser.example/"));
            intent.setClass(this, WebActivity.class);
            this.startActivity(intent);
        });

        ll_privacy.setOnClickListener(v -> {
            Intent intent = new Intent();
            // AgreementActivity treats "1" as the privacy policy; "0", like any other value,
            // selects the user agreement.
            intent.putExtra("state", "1");
            intent.setClass(this, AgreementActivity.class);
            this.startActivity(intent);
        });
        ll_user_agreement.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("state", "0");
            intent.setClass(this, AgreementActivity.class);
            this.startActivity(intent);
        });

        // The label is the localized currentVersion prefix followed directly by the version name,
        // with no separator added here.
        String vName =  tool.getVerName(this);

        ((TextView)findViewById(R.id.tv_app_vision)).setText(this.getString(R.string.currentVersion)+vName);
    }


}
