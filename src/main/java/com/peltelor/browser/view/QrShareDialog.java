/*
 * Builds a dialog that shows a given text together with a 400 by 400 pixel QR code of it, drawn by
 * the ZXing BarcodeEncoder, plus a share button. The button passes an empty string to the consumer
 * registered through addConfirmConsumer, then closes the dialog.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.peltelor.browser.R;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.util.function.Consumer;

public class QrShareDialog extends AppCompatDialog {

    private static final String TAG = QrShareDialog.class.getSimpleName();

    /**
     * Read each time share is tapped. While it is null, a tap only dismisses the dialog.
     */
    private Consumer<String> consumer;

    /**
     * 点击确认的消费监听
     *
     * @param consumer 消费
     */
    public void addConfirmConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public QrShareDialog(Context context, String code) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.qr_share_layout, null, false);
        setContentView(inflate);
        // A transparent window background means only the inflated layout's own shape is visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);


        ImageView iv = inflate.findViewById(R.id.iv_qr);
        Button share = inflate.findViewById(R.id.btn_share);
        // For null or empty input, a toast and a log entry are produced and setup stops here, so
        // the text, the image and the share listener are never set.
        if (code == null || code.isEmpty()) {
            ToastUtils.showToast("无法生成二维码");
            Log.e(TAG, "二维码code 为空,无法生成二维码");
            dismiss();
            return;
        }
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText(code);
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();

        try {
            Bitmap bitmap = barcodeEncoder.encodeBitmap(code, BarcodeFormat.QR_CODE, 400, 400);
            iv.setImageBitmap(bitmap);
            // The share listener is attached only after encoding succeeds. On a WriterException
            // the button gets no listener, and the dialog shows only the text.
            share.setOnClickListener(view -> {
                if (consumer != null) {
                    consumer.accept("");
                }
                dismiss();
            });
        } catch (WriterException e) {
            e.printStackTrace();
            Log.e(TAG, "二维码生成失败", e);
            ToastUtils.showToast("无法生成二维码");
        }
    }
    

}
