/*
 * Bottom popup offering a choice between two options, the ll_one row and the ll_more row, and
 * reporting the choice through a callback. The is_select field holds the state: false means ll_one
 * and true means ll_more. onCreate highlights the row for the current value, each row's listener
 * swaps the highlight and sets the flag, and the confirm button sends the flag as text. Confirm
 * does not dismiss the popup itself.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.function.Consumer;

public class ImageRecognitionPopupWindow extends BottomPopupView {
    private TextView affirm_button;
    private LinearLayout ll_more;
    private LinearLayout ll_one;
    private ImageView iv_more;
    private ImageView iv_one;
    private Context context;

    private Consumer<String> consumer;
    /**
     * Starts false, so the first display highlights ll_one.
     */
    private boolean is_select = false;



    public ImageRecognitionPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public void ConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        affirm_button = findViewById(R.id.affirm_button);
        ll_one = findViewById(R.id.ll_one);
        ll_more = findViewById(R.id.ll_more);
        iv_one = findViewById(R.id.iv_one);
        iv_more = findViewById(R.id.iv_more);
        // Only the chosen row is highlighted here; the other keeps its layout color and check icon
        // visibility until a row is tapped.
        if (is_select) {
            ll_more.setBackgroundColor(getResources().getColor(R.color.text_size_color_selected));
            iv_more.setVisibility(VISIBLE);
        } else {
            ll_one.setBackgroundColor(getResources().getColor(R.color.text_size_color_selected));
            iv_one.setVisibility(VISIBLE);
        }

        ll_one.setOnClickListener(view -> {
            ll_one.setBackgroundColor(getResources().getColor(R.color.text_size_color_selected));
            ll_more.setBackgroundColor(getResources().getColor(R.color.white));

            is_select = false;
            iv_one.setVisibility(VISIBLE);
            iv_more.setVisibility(GONE);
        });
        ll_more.setOnClickListener(view -> {
            ll_more.setBackgroundColor(getResources().getColor(R.color.text_size_color_selected));
            ll_one.setBackgroundColor(getResources().getColor(R.color.white));
            is_select = true;

            iv_more.setVisibility(VISIBLE);
            iv_one.setVisibility(GONE);
        });
        affirm_button.setOnClickListener(view -> {
            if (consumer != null) {
                // String concatenation turns the flag into "true" or "false"; tapping ll_more and
                // then confirm delivers "true".
                consumer.accept(is_select+"");
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.recognition_popup_layout;
    }
}
