/*
 * Gives typed access to the views of layout activity_affirm_lgout through one object of final
 * references. A caller either goes through inflate, which builds the layout, optionally adds it to
 * a parent and then passes it on, or hands an existing root straight to bind. bind looks up every
 * required child by ID in a fixed order. It calls the private constructor only when all lookups
 * succeed, and otherwise throws a NullPointerException that names the first ID it could not find.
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

/**
 * Instances come only from bind, so each public field points to a view that was present under the
 * root when bind ran, and none is reassigned afterwards.
 */
public final class ActivityAffirmLgoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final LinearLayout llBarComponents;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final View vLine;

    private ActivityAffirmLgoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
            @NonNull ImageView ivImg, @NonNull ImageView ivLoading, @NonNull TextView ivTitle,
            @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llCancel,
            @NonNull LinearLayout llSubmit, @NonNull TextView tvCancel, @NonNull TextView tvContent,
            @NonNull TextView tvSubmit, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivLoading = ivLoading;
        this.ivTitle = ivTitle;
        this.llBarComponents = llBarComponents;
        this.llCancel = llCancel;
        this.llSubmit = llSubmit;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSubmit = tvSubmit;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAffirmLgoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAffirmLgoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so that it can create matching LayoutParams for the
        // root. Attachment is always false here and is done separately below, so the returned view
        // is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_affirm_lgout, parent, false);
        // The parent must be non-null whenever attachToParent is true, because addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAffirmLgoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id is set before each lookup, so breaking out of this labeled block leaves it holding
        // the ID that failed. For example, if iv_back and iv_img are found but iv_loading is not,
        // id equals R.id.iv_loading at the break and the remaining lookups never run.
        missingId: {
            id = R.id.iv_back;
            LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_title;
            TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_bar_components;
            LinearLayout llBarComponents = ViewBindings.findChildViewById(rootView, id);
            if (llBarComponents == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Runs only when no lookup broke out. The cast throws ClassCastException if the given
            // root is not a LinearLayout.
            return new ActivityAffirmLgoutBinding((LinearLayout) rootView, ivBack, ivImg, ivLoading,
                    ivTitle, llBarComponents, llCancel, llSubmit, tvCancel, tvContent, tvSubmit,
                    vLine);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message,
        // and throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
