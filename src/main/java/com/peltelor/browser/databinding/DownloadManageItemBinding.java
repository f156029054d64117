/*
 * Binds the download_manage_item layout, whose LinearLayout root holds eleven required children:
 * an ActionMenuView, two ImageViews, a LinearLayout, a ProgressBar, a ToggleButton and five
 * TextViews. inflate turns the layout into a view tree and passes its root to bind. bind walks the
 * IDs one by one and builds the binding only if every lookup returns a view of the declared type.
 * The fields are public, final and non-null, so callers can read them directly after either entry
 * point succeeds.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class DownloadManageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An appcompat ActionMenuView, not the framework one; the view under item_menu must be
     * assignable to this type, or the lookup throws ClassCastException.
     */
    @NonNull
    public final ActionMenuView itemMenu;

    @NonNull
    public final ImageView ivContinue;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final ProgressBar pbSpeed;

    /**
     * The view under tb_selected must be a ToggleButton for the typed lookup in bind to succeed.
     */
    @NonNull
    public final ToggleButton tbSelected;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvPauseTxtShow;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTotal;

    /**
     * The twelve parameters are listed in the same order bind passes them. Reordering one side
     * without the other would swap same-typed views, such as the TextViews, with no compile error.
     */
    private DownloadManageItemBinding(@NonNull LinearLayout rootView,
            @NonNull ActionMenuView itemMenu, @NonNull ImageView ivContinue,
            @NonNull ImageView ivPause, @NonNull LinearLayout llDetail,
            @NonNull ProgressBar pbSpeed, @NonNull ToggleButton tbSelected,
            @NonNull TextView tvCurrent, @NonNull TextView tvDownload,
            @NonNull TextView tvPauseTxtShow, @NonNull TextView tvSpeed,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.itemMenu = itemMenu;
        this.ivContinue = ivContinue;
        this.ivPause = ivPause;
        this.llDetail = llDetail;
        this.pbSpeed = pbSpeed;
        this.tbSelected = tbSelected;
        this.tvCurrent = tvCurrent;
        this.tvDownload = tvDownload;
        this.tvPauseTxtShow = tvPauseTxtShow;
        this.tvSpeed = tvSpeed;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DownloadManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, which suits callers that add getRoot to a
        // container themselves.
        return DownloadManageItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadManageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate's return value as the new root instead of the parent. A
        // parent, if present, still supplies layout params. With attachToParent true, addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.download_manage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DownloadManageItemBinding.bind(root);
    }

    @NonNull
    public static DownloadManageItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order from item_menu through tv_total, and id is set before each
        // one. For example, if the first five views are found but tb_selected is absent, the sixth
        // check breaks with id equal to R.id.tb_selected, and later views are never searched.
        missingId: {
            id = R.id.item_menu;
            ActionMenuView itemMenu = ViewBindings.findChildViewById(rootView, id);
            if (itemMenu == null) {
                break missingId;
            }

            id = R.id.iv_continue;
            ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
            if (ivContinue == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.pb_speed;
            ProgressBar pbSpeed = ViewBindings.findChildViewById(rootView, id);
            if (pbSpeed == null) {
                break missingId;
            }

            id = R.id.tb_selected;
            ToggleButton tbSelected = ViewBindings.findChildViewById(rootView, id);
            if (tbSelected == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_pause_txt_show;
            TextView tvPauseTxtShow = ViewBindings.findChildViewById(rootView, id);
            if (tvPauseTxtShow == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new DownloadManageItemBinding((LinearLayout) rootView, itemMenu, ivContinue,
                    ivPause, llDetail, pbSpeed, tbSelected, tvCurrent, tvDownload, tvPauseTxtShow,
                    tvSpeed, tvTotal);
        }
        // Turns the numeric ID of the first missing view into its package:id/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
