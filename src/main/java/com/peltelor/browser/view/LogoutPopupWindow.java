/*
 * Bottom sheet with two actions, a cause link and a submit row. Each tap closes the sheet and then
 * calls the callback registered for that action, if any.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.function.Consumer;

public class LogoutPopupWindow extends BottomPopupView {

    private Context context;
    private Consumer<String> confirmConsumer;
    private Consumer<String> causeConsumer;

    public LogoutPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the callback run after the submit row closes the sheet. Passing null means the tap
     * only closes it.
     */
    public void ConfirmConsumer(Consumer<String> consumer) {
        this.confirmConsumer = consumer;
    }

    public void causeConsumer(Consumer<String> consumer) {
        this.causeConsumer = consumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //注销原因
        TextView tv_cause = findViewById(R.id.tv_cause);
        // Here dismiss is called before the callback, which is the opposite order from the index
        // menu. The callback therefore starts while the sheet is already closing.
        tv_cause.setOnClickListener(view -> {
            dismiss();
            if (causeConsumer != null) causeConsumer.accept("");
        });
        //确定
        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        ll_submit.setOnClickListener(view -> {
            dismiss();
            if (confirmConsumer != null) {
                confirmConsumer.accept("");
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.user_logout_popup_layout;
    }


}
