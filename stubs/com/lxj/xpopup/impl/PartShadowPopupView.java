// Stand-in for the XPopup library (not served by any registry): a popup that opens against its
// anchor view (builder's atView) and shades only that side of the screen: below the anchor, or above
// it for PopupPosition.Top.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(ViewGroup host, FrameLayout.LayoutParams ownParams,
                                FrameLayout.LayoutParams contentParams) {
        contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        View anchor = info().atView;
        if (anchor == null) {
            contentParams.gravity = Gravity.TOP;
            return;
        }
        int[] anchorAt = new int[2];
        int[] hostAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        host.getLocationInWindow(hostAt);
        int anchorTop = anchorAt[1] - hostAt[1];
        if (info().popupPosition == PopupPosition.Top) {
            if (anchorTop > 0) {
                ownParams.height = anchorTop;
            }
            ownParams.gravity = Gravity.TOP;
            contentParams.gravity = Gravity.BOTTOM;
        } else {
            ownParams.topMargin = Math.max(0, anchorTop + anchor.getHeight());
            contentParams.gravity = Gravity.TOP;
        }
    }
}
