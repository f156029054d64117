/*
 * Download confirmation dialog showing a file name, its size in MB and a copy-link action. Confirm
 * closes the dialog and passes the URL to the consumer registered with addConfirmConsumer. Copy
 * puts the trimmed URL on the clipboard, and cancel closes it. It also offers an APK install
 * intent and a cache-folder lookup.
 */
package com.peltelor.browser.view;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.peltelor.browser.Config;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.download.DownloadFileDatasource;

import java.io.File;
import java.text.DecimalFormat;
import java.util.function.Consumer;

public class DownloadDialog extends AlertDialog {

    private View rootView;
    private View confirmV, cancelV;
    private TextView title, fileSize, copy;
    private DownloadFileDatasource downloadFileDatasource;
    private Consumer<String> consumer;

    /**
     * This constructor only inflates and finds the views; it sets no text or click handlers.
     */
    public DownloadDialog(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.download_show_layout, null, false);
        setView(rootView);
        confirmV = rootView.findViewById(R.id.tv_confirm);
        cancelV = rootView.findViewById(R.id.tv_cancel);
        title = rootView.findViewById(R.id.tv_title);
        fileSize = rootView.findViewById(R.id.tv_file_size);
        copy = rootView.findViewById(R.id.tv_copy);
    }

    public DownloadDialog(Context context, long fileSizeText, String fileName, String url) {
        super(context);
        downloadFileDatasource = Injection.providerDownloadDatasource(context);
        // Bytes are integer-divided to KB before conversion, e.g. 5,242,880 bytes gives 5120 KB
        // and "5.00MB", while 1536 bytes gives 1 KB and "0.00MB".
        long toKB = fileSizeText / 1024;
        float toMB = toKB / 1024f;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formatStr = decimalFormat.format(toMB);
        rootView = LayoutInflater.from(context).inflate(R.layout.download_show_layout, null, false);
        setView(rootView);
        confirmV = rootView.findViewById(R.id.tv_confirm);
        cancelV = rootView.findViewById(R.id.tv_cancel);
        title = rootView.findViewById(R.id.tv_title);
        title.setText(fileName);
        fileSize = rootView.findViewById(R.id.tv_file_size);
        fileSize.setText(formatStr + "MB");
        copy = rootView.findViewById(R.id.tv_copy);
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        CancelClickListener cancelClickListener = new CancelClickListener();
        // The dialog closes before the consumer runs; with no consumer set, confirm only closes
        // it.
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
        cancelV.setOnClickListener(cancelClickListener);
    }

    private final class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private final class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    public void addConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    //apk文件下载的时候才用
    public void install(String str) {
        File file = new File(str);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        Uri data;
        String type = "application/vnd.android.package-archive";
        data = FileProvider.getUriForFile(getContext(), Config.APP_AUTHORITIES, file);
        intent.setDataAndType(data, type);
        this.getContext().startActivity(intent);

    }

    /**
     * 得到缓存目录的file
     *
     * @param context
     * @return
     */
    public static File getParentFile(Context context) {
        // Falls back to internal cache when external storage is unavailable and
        // getExternalCacheDir() returns null.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return externalCacheDir;
    }

}
