/*
 * Dialog with an image and a close button over a transparent window background, so only the
 * layout's own shapes show.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.peltelor.browser.R;

public class AdDialog extends AppCompatDialog {
    private ImageView adView;

    public AdDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ad_dialoag_layout, null, false);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        adView = view.findViewById(R.id.iv_ad);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Callers load the advertisement picture into this view themselves.
     */
    public ImageView getAdView() {
        return adView;
    }
}
