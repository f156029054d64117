/*
 * Builds a consent dialog whose body text links to the user service agreement and the privacy
 * policy, both opened in AgreementActivity. The user must tap the selection row to tick agreement
 * before the confirm button passes an empty string to the consumer given by clickConsumer. The
 * cancel button ends the process with System.exit(0). All views and listeners are set up in the
 * constructor, and init assembles the linked body text.
 */
package com.peltelor.browser.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.AgreementActivity;

import java.util.function.Consumer;

public class PrivacyAgreementDialog extends AlertDialog {
    private Context context;
    private String title="温馨提示";
    private String content1="《用户服务协议》";
    private String content="感谢您使用”多御安全浏览器软件”！\n请你务必审慎阅读、充分理解用户服务协议”和“隐私政策”各条款。\n你可阅读";
    private String content2="和";
    private String content3="《隐私政策》";
    private String content4="了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。";
    private TextView tv_content;
    /**
     * Flipped by each tap on ll_select; iv_select is visible exactly when this is true, and
     * confirm is refused while it is false.
     */
    private boolean isOk = false;
    private View rootView;
    private ImageView iv_select;
    private TextView button;
    private LinearLayout ll_select;
    private TextView tv_title;
    private Consumer<String> consumer;
    private TextView cancel_button;
    public PrivacyAgreementDialog(Context context){
        super(context);
        this.context=context;
        rootView = LayoutInflater.from(context).inflate(R.layout.privacy_agreement_show_layout, null, false);
        setView(rootView);
        tv_content=(TextView)rootView.findViewById(R.id.tv_content);
        tv_title=(TextView)rootView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        button =(TextView)rootView.findViewById(R.id.affirm_button);
        cancel_button=(TextView)rootView.findViewById(R.id.cancel_button);
        ll_select=(LinearLayout)rootView.findViewById(R.id.ll_select);
        iv_select = (ImageView)rootView.findViewById(R.id.iv_select);
        ll_select.setOnClickListener((view)->{
            isOk=!isOk;
            if(isOk){
                iv_select.setVisibility(View.VISIBLE);
            }else{
                iv_select.setVisibility(View.GONE);
            }
        });
        TextView tv_privacy=(TextView)rootView.findViewById(R.id.tv_privacy);
        TextView tv_user=(TextView)rootView.findViewById(R.id.tv_user);
        tv_user.setOnClickListener((view)->{
            Intent intent =new Intent();
            // Same extras as the body links: the user agreement title and tv_user send state "0",
            // the privacy policy title and tv_privacy send "1".
            intent.putExtra("state","0");
            intent.setClass(context,AgreementActivity.class);
            context.startActivity(intent);
        });
        tv_privacy.setOnClickListener((view)->{
            Intent intent =new Intent();
            intent.putExtra("state","1");
            intent.setClass(context,AgreementActivity.class);
            context.startActivity(intent);
        });
        init();
        // Neither the back key nor an outside tap closes the dialog, so it stays up until a button
        // handler acts.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.getWindow().setBackgroundDrawableResource(R.drawable.my_dialog_shape);
        button.setOnClickListener((view)->{
            if(!isOk){
                Toast.makeText(context,"请先勾选同意协议",Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog does not dismiss itself here; closing is left to the consumer.
            if(this.consumer!=null){
                this.consumer.accept("");
            }
        });
        cancel_button.setOnClickListener((view)->{
            System.exit(0);
        });
    }
    public void clickConsumer(Consumer<String> consumer){
      this.consumer=consumer;
    }
    public void init(){
        SpannableStringBuilder s1=new SpannableStringBuilder(content1);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would be colored but would not respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        s1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_selected)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new TextClick1(), 0, s1.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder s2=new SpannableStringBuilder(content3);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        s2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_selected)), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new TextClick2(), 0, s2.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The final text is content, the linked agreement title, content2, the linked privacy
        // title, then content4; appending keeps the spans on s1 and s2.
        tv_content.setText(content);
        tv_content.append(s1);
        tv_content.append(content2);
        tv_content.append(s2);
        tv_content.append(content4);
    }
    private class TextClick1 extends ClickableSpan {

        @Override
        public void onClick(View view) {
               Intent intent =new Intent();
               intent.putExtra("state","0");
               intent.setClass(context,AgreementActivity.class);
               context.startActivity(intent);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
    private class TextClick2 extends ClickableSpan {

        @Override
        public void onClick(View view) {
            Intent intent =new Intent();
            intent.putExtra("state","1");
            intent.setClass(context,AgreementActivity.class);
            context.startActivity(intent);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
