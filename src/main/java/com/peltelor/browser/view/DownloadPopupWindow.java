/*
 * Bottom-sheet version of the download confirmation. It shows the name and size in MB, copies the
 * trimmed link, and on confirm closes and passes the URL to the registered consumer. Values are
 * kept from the constructor and bound to views only when XPopup calls onCreate.
 */
package com.peltelor.browser.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.download.DownloadFileDatasource;

import java.text.DecimalFormat;
import java.util.function.Consumer;

public class DownloadPopupWindow extends BottomPopupView {
    private View confirmV, cancelV;
    private TextView title, fileSize, copy;
    private DownloadFileDatasource downloadFileDatasource;
    private Consumer<String> consumer;
    private Context context;
    private long fileSizeText;
    private String url;
    private String fileName;

    /**
     * Leaves context, URL and name unset, so the size shows as 0 and the copy action has nothing
     * to use.
     */
    public DownloadPopupWindow(Context context) {
        super(context);
    }

    public DownloadPopupWindow(Context context, long fileSizeText, String fileName, String url) {
        super(context);
        this.context = context;
        downloadFileDatasource = Injection.providerDownloadDatasource(context);
        this.fileSizeText = fileSizeText;
        this.url = url;
        this.fileName = fileName;
    }

    public void addConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The size is integer-divided to KB first, e.g. 3,145,728 bytes gives 3072 KB and
        // "3.00MB".
        long toKB = fileSizeText / 1024;
        float toMB = toKB / 1024f;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formatStr = decimalFormat.format(toMB);
        confirmV = findViewById(R.id.tv_confirm);
        cancelV = findViewById(R.id.tv_cancel);
        title = findViewById(R.id.tv_title);
        title.setText(fileName);
        fileSize = findViewById(R.id.tv_file_size);
        fileSize.setText(formatStr + "MB");
        copy = findViewById(R.id.tv_copy);
        // The sheet closes before the consumer receives the URL, and an unset consumer means
        // confirm just closes it.
        confirmV.setOnClickListener(v -> {
            dismiss();
            if (consumer != null) {
                consumer.accept(url);
            }
        });
        copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(url.trim());
            Toast.makeText(context, "复制链接成功", Toast.LENGTH_SHORT).show();
        });
        cancelV.setOnClickListener(v -> dismiss());

    }

    @Override
    protected int getImplLayoutId() {
        // The same layout as DownloadDialog, so both look up the same view ids.
        return R.layout.download_show_layout;
    }
}
