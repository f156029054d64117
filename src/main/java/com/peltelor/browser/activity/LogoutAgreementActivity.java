/*
 * Builds the account-cancellation agreement text in one TextView by joining fixed string fields in
 * a set order. The reminder paragraph is shown in bold, and the two bracketed titles near the end
 * are coloured, tappable links. Tapping the first title opens AgreementActivity with a "state"
 * extra of "0", and tapping the second opens it with "1". The back button hands off to the
 * standard back navigation.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;

public class LogoutAgreementActivity extends AppCompatActivity {
    private static final String TAG = "LogoutAgreementActivity";
    private String content = "您在申请注销流程中点击同意前，应当认真阅读《帐号注销协议》（以下简称“本协议”";

    /**
     * Rendered in bold by init, directly after the opening sentence.
     */
    private String content1 = "特别提醒您，当您成功提交注销申请后，即表示您已充分阅读、理解并接受本协议的全部内容。阅读本协议的过程中，如果您不同意相关任何条款，请您立即停止帐号注销程序";

    /**
     * The embedded "\n" breaks put each numbered clause on its own line. The last clause ends
     * mid-sentence and is finished by content3 through content6.
     */
    private String content2 = "如您对本协议有任何疑问，可联系我们。\n" +
            "1.如果您仍欲继续注销帐号，您的帐号需同时满足以下条件\n" +
            "（1）账号可正常登录及使用，不处于账号申诉、处罚、冻结、盗用等高风险状态中。\n" +
            "（2）帐号最近一个月内并无修改密码、修改关联手机、绑定手机记录。\n" +
            "2.您应确保您有权决定该帐号的注销事宜，不侵犯任何第三方的合法权益，如因此引发任何争议，由您自行承担。\n" +
            "3.您理解并同意，帐号注销后我们无法协助您重新恢复前述服务。请您在申请注销前自行备份您欲保留的本帐号信息和数据。\n" +
            "4.帐号注销后，账号绑定手机，邮箱，第三方等相关信息将被释放，账号内资产将无法找回。\n" +
            "5.帐号注销后，您将无法再使用本帐号，也将无法找回您帐号中及与帐号相关的任何内容或信息。\n" +
            "6.在帐号注销期间，如果您的帐号被他人投诉、被国家机关调查或者正处于诉讼、仲裁程序中，我们有权自行终止您的帐号注销程序，而无需另行得到您的同意。\n" +
            "7.请注意，注销您的帐号并不代表本帐号注销前的帐号行为和相关责任得到豁免或减轻。\n" +
            "8.本协议未尽事宜，参照";

    /**
     * content3 and content5 become link spans in init, while content4 and content6 stay plain
     * connecting text between and after them.
     */
    private String content3 = "《用户服务协议》";
    private String content4 = "和";
    private String content5 = "《隐私政策》";

    private String content6 = "执行";

    /**
     * Assigned in onCreate before init runs, because init dereferences it.
     */
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_agreement);
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            onBackPressed();
        });

        tv_content = findViewById(R.id.tv_content);
        // Must come after tv_content is looked up, or init would call methods on a null view.
        init();
    }

    public void init(){
        SpannableStringBuilder spannableBuilder1 = new SpannableStringBuilder(content3);
        // LinkMovementMethod sends taps inside a ClickableSpan to its onClick. Without it the
        // spans would be drawn but would ignore touches.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Flags 0 to length() cover the whole title. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later
        // inserted at either edge from inheriting the colour or the click.
        spannableBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_selected)), 0, spannableBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder1.setSpan(new TextClick1(), 0, spannableBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableBuilder2 = new SpannableStringBuilder(content5);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        spannableBuilder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_selected)), 0, spannableBuilder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder2.setSpan(new TextClick2(), 0, spannableBuilder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableBuilder3 = new SpannableStringBuilder(content1);
        spannableBuilder3.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableBuilder3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText followed by append fixes the reading order: opening sentence, bold reminder,
        // clauses, first link, "和", second link, "执行". Appending a SpannableStringBuilder keeps
        // its spans, so the styling survives the concatenation.
        tv_content.setText(content);
        tv_content.append(spannableBuilder3);
        tv_content.append(content2);
        tv_content.append(spannableBuilder1);
        tv_content.append(content4);
        tv_content.append(spannableBuilder2);
        tv_content.append(content6);
    }

    // 点击协议
    private class TextClick1 extends ClickableSpan {
        /**
         * Opens AgreementActivity through an explicit intent, tagging this link with state "0".
         */
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent();
            intent.putExtra("state", "0");
            intent.setClass(getBaseContext(), AgreementActivity.class);
            startActivity(intent);
        }

        /**
         * Replaces ClickableSpan's default drawing, which would underline the text and apply the
         * link colour. Only the underline is switched off here, so the colour shown comes from the
         * ForegroundColorSpan set in init.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same behaviour as TextClick1 but attached to content5, and it sends state "1" instead.
     */
    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent();
            intent.putExtra("state", "1");
            intent.setClass(getBaseContext(), AgreementActivity.class);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
