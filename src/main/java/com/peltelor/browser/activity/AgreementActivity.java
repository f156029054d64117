/*
 * Shows either the privacy policy or the user agreement, selected by the intent's "state" extra.
 * The matching Http method delivers a map with "title" and "content". That result is applied on
 * the UI thread: the title goes to both the page heading and the bar, and the content is rendered
 * as HTML.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;
import com.peltelor.browser.tools.Http;

public class AgreementActivity extends AppCompatActivity {

    private TextView tv_title;
    private TextView tv_content;
    private TextView bar_title;
    private String title = "";
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_log);
        String state = getIntent().getStringExtra("state");
        initView();

        // Only "1" selects the privacy policy; "0", any other value or a missing extra loads the
        // user agreement.
        if ("1".equals(state)) {
            //隐私协议
            getPrivacyInfo();
        } else {
            //用户协议
            getUserAgreement();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        bar_title = findViewById(R.id.bar_title);
        LinearLayout iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> onBackPressed());
    }

    public void getUserAgreement() {
        // The callback may run off the main thread, so the view updates are posted with
        // runOnUiThread. A map missing either key gives null for that value.
        Http.getUserAgreement(s -> runOnUiThread(() -> {
            title = s.get("title");
            content = s.get("content");
            tv_title.setText(title);
            tv_content.setText(Html.fromHtml(content));
            bar_title.setText(title);
        }));
    }

    public void getPrivacyInfo() {
        Http.getPrivacyInfo(s -> runOnUiThread(() -> {
            title = s.get("title");
            content = s.get("content");
            tv_title.setText(title);
            tv_content.setText(Html.fromHtml(content));
            bar_title.setText(title);
        }));
    }
}
