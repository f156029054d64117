/*
 * Binds the download02_item_log layout, whose LinearLayout root holds an ImageView, a
 * RelativeLayout and a TextView. Both inflate overloads lead to bind, which resolves the three
 * children by ID in a fixed order. A binding is created only when all three are found; otherwise
 * the first missing ID is thrown as a NullPointerException.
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

public final class Download02ItemLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RelativeLayout reImgResourxe;

    @NonNull
    public final TextView tvTxt;

    private Download02ItemLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvTxt) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.reImgResourxe = reImgResourxe;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Download02ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or any attaching; the caller must place getRoot itself.
        return Download02ItemLogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static Download02ItemLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root, which bind needs.
        // Attaching goes through addView, and attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.download02_item_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return Download02ItemLogBinding.bind(root);
    }

    @NonNull
    public static Download02ItemLogBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so after a break it identifies the
        // missing view. Lookups run in the order iv_image, re_imgResourxe, tv_txt.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new Download02ItemLogBinding((LinearLayout) rootView, ivImage, reImgResourxe,
                    tvTxt);
        }
        // getResourceName gives the package:id/name string, so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
