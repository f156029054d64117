/*
 * Holds the views of the choiceness_item_log layout: a LinearLayout root with the iv_image
 * ImageView, the re_imgResourxe RelativeLayout and the tv_txt TextView. Either inflate overload
 * passes the new layout to bind, which can also wrap a view inflated elsewhere. bind checks the
 * three children in order and either returns the holder or throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ChoicenessItemLogBinding implements ViewBinding {
    @NonNull
            private final LinearLayout rootView;

    @NonNull
            public final ImageView ivImage;

    @NonNull
            public final RelativeLayout reImgResourxe;

    @NonNull
            public final TextView tvTxt;

    private ChoicenessItemLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvTxt) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.reImgResourxe = reImgResourxe;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static ChoicenessItemLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves the inflater for layout params only, and attaching happens through addView.
     * attachToParent true with a null parent throws there.
     */
    @NonNull
            public static ChoicenessItemLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choiceness_item_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static ChoicenessItemLogBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // If iv_image is present but re_imgResourxe is not, id already holds
            // R.id.re_imgResourxe when the break fires. The message names it, and tv_txt is never
            // checked.
            id = R.id.re_imgResourxe;
            RelativeLayout reImgResourxe = ViewBindings.findChildViewById(rootView, id);
            if (reImgResourxe == null) {
                break missingId;
            }

            id = R.id.tv_txt;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            // Only reached when each lookup returned a view, which is what lets every field be
            // marked @NonNull.
            return new ChoicenessItemLogBinding((LinearLayout) rootView, ivImage, reImgResourxe,
                    tvTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
