/*
 * Binds the download_video_item layout: an ImageView, a LinearLayout and three TextViews under a
 * LinearLayout root. Callers either inflate the layout, which hands the new root to bind, or call
 * bind on a view they already have. bind checks the five IDs in order and either builds a binding
 * with all fields set or throws naming the first missing ID.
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

public final class DownloadVideoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private constructor whose argument order matches the call in bind. The three TextView
     * parameters share a type, so swapped arguments would compile silently.
     */
    private DownloadVideoItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDownload, @NonNull LinearLayout llDetail,
            @NonNull TextView tvSpeed, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.llDetail = llDetail;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container layout params and is not attached.
        return DownloadVideoItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root. Attaching is done by
        // addView only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.download_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DownloadVideoItemBinding.bind(root);
    }

    @NonNull
    public static DownloadVideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break carries the missing view's ID out of
        // the block. The order is iv_download, ll_detail, tv_speed, tv_title, tv_total. For
        // example, a layout lacking only tv_title fails on the fourth check, and tv_total is never
        // looked up.
        missingId: {
            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout.
            return new DownloadVideoItemBinding((LinearLayout) rootView, ivDownload, llDetail,
                    tvSpeed, tvTitle, tvTotal);
        }
        // getResourceName renders the ID as package:id/name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
