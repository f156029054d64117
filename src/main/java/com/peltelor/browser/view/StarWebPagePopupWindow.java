/*
 * Shows a bottom sheet with a star icon and two rows: cancel closes it, and the star row runs a
 * caller-supplied listener and then closes it. setStarPageClickListener and setActive use views
 * that are looked up in onCreate, so both must be called after the popup has been created or they
 * hit a null field.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

public class StarWebPagePopupWindow extends BottomPopupView {


    private ImageView iv;

    View cancel;
    View starPage;

    public StarWebPagePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv = findViewById(R.id.iv_image);
        cancel = findViewById(R.id.ll_cancel);
        starPage = findViewById(R.id.ll_star);
        cancel.setOnClickListener((v) -> super.dismiss());
    }

    /**
     * The caller's listener runs before dismiss, so it sees the sheet still open.
     */
    public void setStarPageClickListener(View.OnClickListener onClickListener) {
        starPage.setOnClickListener((view) -> {
            // 星标的点击
            onClickListener.onClick(view);
            dismiss();
        });
    }

    public void setActive(boolean active) {
        // refreshDrawableState makes the icon's drawable pick up the changed activated state right
        // away.
        iv.setActivated(active);
        iv.refreshDrawableState();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bookmark_popup_layout;
    }

}
