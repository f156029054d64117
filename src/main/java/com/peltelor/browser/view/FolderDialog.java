/*
 * Shows a dialog with a text field and confirm and cancel views, all taken from a layout inflated
 * in the constructor, and hands the typed text to a callback registered through
 * addConfirmConsumer. The confirm listener reads the callback field at click time, so the callback
 * may be set after construction.
 */
package com.peltelor.browser.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peltelor.browser.R;
import com.peltelor.browser.storage.folder.FolderDatasource;

import java.util.function.Consumer;

public class FolderDialog extends AlertDialog {
    private View confirmV, cancelV;
    private EditText urlTxt;
    /**
     * Null until addConfirmConsumer runs; while it is null, confirm only closes the dialog.
     */
    private Consumer<String> consumer;
    private View rootView;

    public void addConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }


    public FolderDialog(Context context, FolderDatasource folderDatasource) {
        super(context);

        // 获取布局填充器
        LayoutInflater inflater = LayoutInflater.from(context);
        // 填充自定义布局
        rootView = inflater.inflate(R.layout.add_folder_show_layout, null, false);
        // 设置对话框内容视图为自定义布局
        setView(rootView);

        // 查找确定和取消按钮
        confirmV = rootView.findViewById(R.id.tv_confirm);
        cancelV = rootView.findViewById(R.id.tv_cancel);
        urlTxt = rootView.findViewById(R.id.it_txt);


        urlTxt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(urlTxt, 0); // 显示键盘

        // 取消按钮点击事件
        cancelV.setOnClickListener(v -> dismiss());
        // 确定按钮点击事件
        confirmV.setOnClickListener(v -> {
            // Closes first, then passes the raw text with no empty check, so an empty field
            // reaches the callback as an empty string.
            dismiss();
            if (consumer != null) {
                consumer.accept(urlTxt.getText().toString());
            }
        });
    }


}
