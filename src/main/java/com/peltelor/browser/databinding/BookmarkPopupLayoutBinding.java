/*
 * Holds the views of the bookmark_popup_layout layout: a LinearLayout root with the iv_image
 * ImageView, the ll_cancel and ll_star layouts and the tv_text TextView. Both inflate overloads
 * feed the new layout to bind, and bind can also wrap a view already inflated. It finds the four
 * children in order and throws a NullPointerException naming the first one absent, so the
 * constructor only ever receives non-null views.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class BookmarkPopupLayoutBinding implements ViewBinding {
    @NonNull
            private final LinearLayout rootView;

    @NonNull
            public final ImageView ivImage;

    @NonNull
            public final LinearLayout llCancel;

    @NonNull
            public final LinearLayout llStar;

    @NonNull
            public final TextView tvText;

    /**
     * Private so that instances come only from bind; the fields are final and set once here.
     */
    private BookmarkPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull LinearLayout llCancel, @NonNull LinearLayout llStar, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llCancel = llCancel;
        this.llStar = llStar;
        this.tvText = tvText;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static BookmarkPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with parent but without attaching, so root is the layout's own root
     * view. When attachToParent is true, root is added by hand, which needs parent to be non-null.
     */
    @NonNull
            public static BookmarkPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bookmark_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static BookmarkPopupLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; breaks out with the id of the first one missing.
        int id;
        // For example, with ll_star missing, id is R.id.ll_star when the break fires. tv_text is
        // not checked, and the message below names ll_star.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_star;
            LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
            if (llStar == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new BookmarkPopupLayoutBinding((LinearLayout) rootView, ivImage, llCancel,
                    llStar, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
