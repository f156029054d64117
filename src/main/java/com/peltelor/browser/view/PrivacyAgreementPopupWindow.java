/*
 * Shows a bottom sheet with an agreement title and text that can be closed only after the user
 * ticks a checkbox row and waits out a countdown, while the cancel button ends the whole process
 * with System.exit(0). Ticking the row starts a one-second java.util.Timer that counts the static
 * midTime down and relabels the confirm button. When the count drops below 1, the timer stops,
 * isState becomes true, and the button turns blue and starts accepting taps. Unticking clears both
 * flags and greys the button, and the next timer tick sees isSelect is false and stops. The given
 * Context must be an Activity, because the timer casts it to one for every UI change.
 */
package com.peltelor.browser.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.tool;

import java.util.Timer;
import java.util.TimerTask;

public class PrivacyAgreementPopupWindow extends BottomPopupView {
    private Context context;
    /**
     * Becomes true only when a countdown finishes. Until then the confirm button ignores taps.
     */
    private boolean isState=false;
    /**
     * Mirrors the tick shown in the checkbox row. The running timer reads it on each tick to know
     * whether to stop early.
     */
    private boolean isSelect=false;
    private ImageView iv_select;
    private ImageView iv_not_select;
    private LinearLayout ll_select;
    private TextView cancel_button;
    private ScrollView scrollView;
    /**
     * Seconds left on the countdown. It is static, so all instances share one counter, and it is
     * reset to 5 each time the row is ticked.
     */
    public static long midTime=5L;
    public PrivacyAgreementPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public  PrivacyAgreementPopupWindow(Context context, String title, String text_context) {
        super(context);
        this.context = context;
        this.title = title;
        this.text_context = text_context;
    }

    private String title;
    private String text_context;

    @Override
    protected void onCreate() {
        tv_content = findViewById(R.id.tv_content);
        tv_title = findViewById(R.id.tv_title);
        button = findViewById(R.id.affirm_button);
        cancel_button = findViewById(R.id.cancel_button);
        scrollView = findViewById(R.id.tv_scroll);
        iv_select = findViewById(R.id.iv_select);
        iv_not_select = findViewById(R.id.iv_not_select);
        ll_select = findViewById(R.id.ll_select);
        if(title!=null){
            tv_title.setText(title);
        }
        if(text_context!=null){
            tv_content.setText(text_context);
        }
        // Taps before the countdown ends return early, so the sheet stays open.
        button.setOnClickListener(v -> {
            if(!isState){
                return;
            }
            dismiss();
        });
        cancel_button.setOnClickListener(v->{
            System.exit(0);
        });

        ll_select.setOnClickListener(v->{
            if(isSelect){
                isState=false;
                isSelect=false;
                iv_not_select.setVisibility(View.VISIBLE);
                iv_select.setVisibility(View.GONE);
                // SRC mode paints the button background a flat grey, replacing the blue set when a
                // countdown ended.
                button.getBackground().setColorFilter(Color.rgb(167, 167, 167), PorterDuff.Mode.SRC);
            }else{
                isSelect=true;
                midTime=5L;
                iv_not_select.setVisibility(View.GONE);
                iv_select.setVisibility(View.VISIBLE);
                startCountdown();
            }
        });
    }

    private void startCountdown() {
        // Timer runs its task on its own background thread, so every view change below goes
        // through tool.updateUi with the Activity. The task starts at 0 ms and repeats every 1000
        // ms. From 5, the ticks take midTime to 4, 3, 2, 1 and then 0 on the fifth tick, about
        // four seconds after ticking, and that tick cancels the timer and enables the button.
        Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tool.updateUi((Activity)context, new Runnable() {
                    @Override
                    public void run() {
                        button.setText("确定("+midTime+"s)");
                    }
                });
                midTime--;
                if(midTime<1){
                    timer.cancel();
                    tool.updateUi((Activity)context, new Runnable() {
                        @Override
                        public void run() {
                            isState=true;
                            button.getBackground().setColorFilter(Color.rgb(48, 109, 227), PorterDuff.Mode.SRC);
                            button.setText("确定");
                        }
                    });
                }
                // If the row was unticked since the last tick, the label is reset and this timer
                // stops. The grey colour was already applied by the row's click handler.
                if(!isSelect){
                    tool.updateUi((Activity) context, new Runnable() {
                        @Override
                        public void run() {
                            button.setText("确定");
                        }
                    });
                    timer.cancel();
                }
            }
        },0,1000);
    }

    public void MyShow(String text_context,String title){
    }

    private TextView tv_content;
    private TextView tv_title;
    private TextView button;

    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_agreement_show_layout;
    }
}
