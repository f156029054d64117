/*
 * Holds the views of the bookmark_item layout: a LinearLayout root and eight children, namely four
 * ImageViews, a ConstraintLayout, a ToggleButton and two TextViews. inflate builds the layout and
 * passes it to bind, and bind may also be given a view that is already inflated. bind resolves the
 * children one by one in a fixed order and stops at the first absent id, throwing a
 * NullPointerException with its resource name. Only when all eight are present does it cast the
 * root and return a holder whose fields are final.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class BookmarkItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, and read only by getRoot. The cast runs after
     * all eight lookups, so a root of another type throws ClassCastException only once every child
     * has been found.
     */
    @NonNull
            private final LinearLayout rootView;

    @NonNull
            public final ImageView ivArrows;

    @NonNull
            public final ConstraintLayout ivContent;

    @NonNull
            public final ImageView ivEdit;

    @NonNull
            public final ImageView ivFolder;

    @NonNull
            public final ImageView ivStar;

    @NonNull
            public final ToggleButton tbItemSelected;

    @NonNull
            public final TextView tvDownload;

    @NonNull
            public final TextView tvUrl;

    private BookmarkItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrows,
            @NonNull ConstraintLayout ivContent, @NonNull ImageView ivEdit,
            @NonNull ImageView ivFolder, @NonNull ImageView ivStar,
            @NonNull ToggleButton tbItemSelected, @NonNull TextView tvDownload,
            @NonNull TextView tvUrl) {
        this.rootView = rootView;
        this.ivArrows = ivArrows;
        this.ivContent = ivContent;
        this.ivEdit = ivEdit;
        this.ivFolder = ivFolder;
        this.ivStar = ivStar;
        this.tbItemSelected = tbItemSelected;
        this.tvDownload = tvDownload;
        this.tvUrl = tvUrl;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false lets the inflater build the root's layout params from the
     * parent while still returning the inflated root, which bind needs. A true attachToParent
     * requires a non-null parent.
     */
    @NonNull
            public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bookmark_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static BookmarkItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; breaks out with the id of the first one missing.
        int id;
        // Example: if iv_edit and tv_url are both absent, the check at iv_edit breaks first and id
        // holds R.id.iv_edit. tv_url is never looked up or reported.
        missingId: {
            id = R.id.iv_arrows;
            ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
            if (ivArrows == null) {
                break missingId;
            }

            id = R.id.iv_content;
            ConstraintLayout ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_folder;
            ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivFolder == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.tb_item_selected;
            ToggleButton tbItemSelected = ViewBindings.findChildViewById(rootView, id);
            if (tbItemSelected == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            return new BookmarkItemBinding((LinearLayout) rootView, ivArrows, ivContent, ivEdit,
                    ivFolder, ivStar, tbItemSelected, tvDownload, tvUrl);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view in readable text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
