/*
 * Shows one of four help topics, chosen by the "state" string extra. onCreate fills a title and a
 * body text, and builds the body from several string pieces when part of it needs styling or a
 * link. For the login topic, the content4_2 piece carries a TextClick2 span. Tapping it calls
 * myIntent, which opens the login screen or the user-info screen depending on the stored login
 * flag. The activity keeps no state beyond its constant text fields.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;
import com.peltelor.browser.tools.tool;

public class HelpInfoActivity extends AppCompatActivity {
    private static final  String TAG = "HelpInfoActivity";


    /**
     * Topic 1 text is split in three pieces so that only content1_2, the settings-path line, is
     * rendered in bold between the other two.
     */
    private String title1 = "定位授权在哪里设置?";
    private String content1_1 = "亲，请您按照以下步骤操作查看\n\n1、请您打开手机设置，找到多御浏览器-查看权限设置中是否已开启定位权限，若未开启，请开启后重启多御。";
    private String content1_2 = "\n\n多御定位权限设置路径参考下图:(手机-设置-应用管理或权限管理-定位权限)";
    private String content1_3 = "\n\n2、请确认下您其它的App天气定位是否正常，若您已开启定位权限，则优先根据GPS数据获取定位。若获取不到GPS数据，则根据您手机网络ip识别的地理位置定位的(比如您手机连了wifi，可能会显示wifi服务器的地址，所以定位可能不是您当前所在的城市，您可以在网址栏输入ip即可查看到所属ip地址)~\n\n3、若您已开启多御的定位权限，当您手动修改天气定位城市后，若您网络环境发生变化，天气定位的城市可能会跟着变化哦(因为定位是根据GPS数据和手机网络ip识别的地理位置定位的)";


    private String title2 = "多御客服电话?";
    private String content2 = "亲爱的客户您好~\n\n多御浏览器服务热线：400-0000000，人工服务时间段是：9:00-18:00。\n\n多御浏览器服务邮箱是：support@mail.example\n\n您也可以通过多御浏览器官网底部信息栏-在线客服(服务时间9:00--24:00) 或APP应用内的意见反馈与我们进行联系。感谢您的支持与谅解~祝您生活愉快~";

    private String title3 = "如何查看我的书签及历史记录?";
    private String content3 = "如果您想查看书签及历史记录信息，您可以打开浏览器菜单-书签或者历史进行查看。";

    private String title4 = "个人中心如何登录/退出多御账号?";
    /**
     * Topic 4 text is split around content4_2 so that only that middle piece becomes the tappable,
     * colored link.
     */
    private String content4_1 = "您如果需要登录/退出账号，您可";
    private String content4_2 = "点击这里";
    private String content4_3 = "进入设置-个人中心或点击用户头像进入个人中心，按照指引登录/退出账号即可";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_info);

        findViewById(R.id.iv_back).setOnClickListener((v)->  onBackPressed());

        LinearLayout ll_images = findViewById(R.id.ll_images);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);

        // Any state other than "1", "2" or "3" falls through to topic 4. That includes a missing
        // extra, because the constant-first equals calls accept a null state.
        Intent intent = getIntent();
        String state =  intent.getStringExtra("state");
        if ("1".equals(state)){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content1_2);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(title1);
            // append is used instead of setText so the bold span on the middle piece is kept
            // inside the combined text.
            tv_content.append(content1_1);
            tv_content.append(spannableStringBuilder);
            tv_content.append(content1_3);
        }else if ("2".equals(state)){
            tv_title.setText(title2);
            tv_content.setText(content2);
        }else if ("3".equals(state)){
            tv_title.setText(title3);
            tv_content.setText(content3);
        }else{
            tv_title.setText(title4);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would do nothing.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content4_2);
            spannableStringBuilder.setSpan(new TextClick2(), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_selected)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.append(content4_1);
            tv_content.append(spannableStringBuilder);
            tv_content.append(content4_3);

            // The image row is made visible only for topic 4; other topics keep the layout's own
            // visibility.
            ll_images.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click span for the topic-4 link. It forwards taps to myIntent and turns off the default
     * underline, leaving the color to the ForegroundColorSpan set next to it.
     */
    private class TextClick2 extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            myIntent();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private void myIntent() {
        // Only the exact stored string "true" counts as logged in; any other stored value sends
        // the user to LoginActivity.
        boolean isLogin = "true".equals(tool.spGetUserInfo(this, "isLogin")) ;
        if (!isLogin){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, UserInfoActivity.class);
            startActivity(intent);
        }
    }
}
