/*
 * Wraps the activity_history_log layout with a LinearLayout root and eleven required children:
 * four LinearLayouts, three ImageViews, two TextViews, a RecyclerView and a divider View. Both
 * inflate overloads create the tree from R.layout.activity_history_log and pass it to bind. bind
 * resolves each child by id in a fixed order and builds the binding through the private
 * constructor only when none is missing. The binding only holds references; it sets no listeners,
 * adapters or visibility on the views it finds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityHistoryLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBottom;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    /**
     * A TextView despite its prefix, so the lookup under iv_move must find a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView ivMove;

    @NonNull
    public final LinearLayout llBarEditModel;

    @NonNull
    public final LinearLayout llBarIco;

    @NonNull
    public final LinearLayout myToolbar;

    /**
     * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvHistoryLog;

    @NonNull
    public final TextView tvSelectedAll;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private ActivityHistoryLogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomBottom, @NonNull ImageView ivBack,
            @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull TextView ivMove,
            @NonNull LinearLayout llBarEditModel, @NonNull LinearLayout llBarIco,
            @NonNull LinearLayout myToolbar, @NonNull RecyclerView rvHistoryLog,
            @NonNull TextView tvSelectedAll, @NonNull View vLine) {
        this.rootView = rootView;
        this.bottomBottom = bottomBottom;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivMove = ivMove;
        this.llBarEditModel = llBarEditModel;
        this.llBarIco = llBarIco;
        this.myToolbar = myToolbar;
        this.rvHistoryLog = rvHistoryLog;
        this.tvSelectedAll = tvSelectedAll;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so root is the layout's own top view; the
        // parent only shapes layout params. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_history_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryLogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every step records its id before the lookup, so the break carries the first missing view
        // out of this block. For example, if bottom_bottom through my_toolbar resolve but
        // rv_history_log does not, id ends as R.id.rv_history_log and the two later ids are never
        // checked.
        missingId: {
            id = R.id.bottom_bottom;
            LinearLayout bottomBottom = ViewBindings.findChildViewById(rootView, id);
            if (bottomBottom == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_move;
            // The generic lookup casts to the local type on assignment. A non-TextView found under
            // iv_move throws ClassCastException rather than the missing-view exception.
            TextView ivMove = ViewBindings.findChildViewById(rootView, id);
            if (ivMove == null) {
                break missingId;
            }

            id = R.id.ll_bar_edit_model;
            LinearLayout llBarEditModel = ViewBindings.findChildViewById(rootView, id);
            if (llBarEditModel == null) {
                break missingId;
            }

            id = R.id.ll_bar_ico;
            LinearLayout llBarIco = ViewBindings.findChildViewById(rootView, id);
            if (llBarIco == null) {
                break missingId;
            }

            id = R.id.my_toolbar;
            LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.rv_history_log;
            RecyclerView rvHistoryLog = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryLog == null) {
                break missingId;
            }

            id = R.id.tv_selected_all;
            TextView tvSelectedAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedAll == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout; otherwise the cast throws ClassCastException
            // once all eleven lookups have passed.
            return new ActivityHistoryLogBinding((LinearLayout) rootView, bottomBottom, ivBack,
                    ivDelete, ivEdit, ivMove, llBarEditModel, llBarIco, myToolbar, rvHistoryLog,
                    tvSelectedAll, vLine);
        }
        // Converts the id from the failed step into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
