/*
 * Shows a bottom sheet with a message and a single submit button whose texts come from the
 * three-argument constructor. Tapping the button closes the sheet and then, if ConfirmConsumer has
 * set one, passes an empty string to that consumer.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.function.Consumer;

public class lockBindingPopupWindow extends BottomPopupView {
    private Context context;


    public lockBindingPopupWindow(Context context, String content, String button) {
        super(context);
        this.context = context;
        this.buttonStr = button;
        this.content = content;
    }

    /**
     * Leaves content and buttonStr null, so onCreate passes null to both setText calls.
     */
    public lockBindingPopupWindow(Context context) {
        super(context);
        this.context = context;
    }


    private String buttonStr;
    private String content;
    private Consumer<String> consumer;
    private Consumer<String> causeConsumer;

    public void ConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }
    public void causeConsumer(Consumer<String> consumer) {
        this.causeConsumer = consumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        TextView tv_content = findViewById(R.id.tv_content_assist);
        TextView tv_button = findViewById(R.id.tv_submit);
        tv_content.setText(content);
        tv_button.setText(buttonStr);

        // Dismiss comes first, so the consumer runs while the sheet is already closing. With no
        // consumer set, the tap only closes the sheet.
        ll_submit.setOnClickListener(v -> {
            dismiss();
            if (consumer != null) {
                consumer.accept("");
            }
        });
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.lock_binding_popup_layout;
    }
}
