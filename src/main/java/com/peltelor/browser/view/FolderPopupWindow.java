/*
 * Bottom popup for entering a folder name, using the same layout as the dialog variant. Its views
 * are found and wired in onCreate, which the popup library runs when the content is created, so
 * none of them exist before then. Confirm rejects a blank name; otherwise it closes and forwards
 * the text to the registered callback.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.util.function.Consumer;

public class FolderPopupWindow extends BottomPopupView {
    private View confirmV, cancelV;
    private EditText urlTxt;

    private Context context;
    private Consumer<String> consumer;


    public FolderPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public void addConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        confirmV = findViewById(R.id.tv_confirm);
        cancelV = findViewById(R.id.tv_cancel);
        urlTxt = findViewById(R.id.it_txt);
        cancelV.setOnClickListener(view -> {
            dismiss();
        });
        confirmV.setOnClickListener(view -> {
            // Empty text fails the length check and whitespace-only text, such as two spaces,
            // fails the trim check; either one shows a toast and returns, leaving the popup open.
            if (urlTxt.getText().length()<1||"".equals(urlTxt.getText().toString().trim())){
               ToastUtils.showToast("文件夹名称不允许为空");
               return;

            }
            dismiss();
            if (consumer != null) {

                // The untrimmed text is delivered, so a name typed with surrounding spaces arrives
                // with those spaces.
                consumer.accept(urlTxt.getText().toString());
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.add_folder_show_layout;
    }
}
