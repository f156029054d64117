/*
 * Bottom confirmation popup whose title, helper text and confirm label are passed to the
 * constructor, held in fields and written into the views only in onCreate, once the layout exists.
 * Cancel just closes. Confirm closes and then calls the callback registered through
 * ConfirmConsumer with an empty string, so the callback acts as a signal without data.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.function.Consumer;

public class HintPopupWindow extends BottomPopupView {
    private Button confirmV, cancelV;
    private TextView title,content_assist;
    private String confirm;

    private Context context;
    private Consumer<String> consumer;
    /**
     * Constructor copies of the texts; the similarly named view fields are filled only in
     * onCreate.
     */
    private String content_assist1;
    private String title1;


    public HintPopupWindow(Context context,String title,String content_assist,String confirm) {
        super(context);
        this.context = context;
        this.title1=title;
        this.content_assist1=content_assist;
        this.confirm=confirm;
    }

    public void ConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        title = findViewById(R.id.tv_title);
        content_assist = findViewById(R.id.tv_content_assist);
        title.setText(title1);
        content_assist.setText(content_assist1);
        confirmV = findViewById(R.id.tv_confirm);
        confirmV.setText(confirm);
        cancelV = findViewById(R.id.tv_cancel);
        cancelV.setOnClickListener(view -> {
            dismiss();
        });
        confirmV.setOnClickListener(view -> {
            // Dismiss happens before the callback, so the popup is already closing when the
            // callback runs.
            dismiss();
            if (consumer != null) {
                consumer.accept("");
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.delete_folder_popup_layout;
    }
}
