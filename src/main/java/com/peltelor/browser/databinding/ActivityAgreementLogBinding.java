/*
 * Binds the seven required child views of layout activity_agreement_log to typed final fields.
 * inflate creates the layout and defers to bind, and bind finds each child by ID under the given
 * root. A missing child stops binding with a NullPointerException that names its ID.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityAgreementLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barTitle;

    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final LinearLayout llBarComponents;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ScrollView tvScroll;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Called only from bind once all seven lookups have succeeded. tvScroll is the only ScrollView
     * among the fields.
     */
    private ActivityAgreementLogBinding(@NonNull LinearLayout rootView, @NonNull TextView barTitle,
            @NonNull LinearLayout ivBack, @NonNull LinearLayout llBarComponents,
            @NonNull TextView tvContent, @NonNull ScrollView tvScroll, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.barTitle = barTitle;
        this.ivBack = ivBack;
        this.llBarComponents = llBarComponents;
        this.tvContent = tvContent;
        this.tvScroll = tvScroll;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to derive LayoutParams from, so
        // the layout_ attributes on the root element are not applied to the new root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_agreement_log, parent, false);
        // Adds the root itself after inflation, and only on request; parent must not be null in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementLogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Any null lookup jumps past the return to the code after this block. Because id was
        // assigned just before that lookup, the exception reports that view and not an earlier one
        // that was found.
        missingId: {
            id = R.id.bar_title;
            TextView barTitle = ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_bar_components;
            LinearLayout llBarComponents = ViewBindings.findChildViewById(rootView, id);
            if (llBarComponents == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_scroll;
            ScrollView tvScroll = ViewBindings.findChildViewById(rootView, id);
            if (tvScroll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of any other type fails with
            // ClassCastException even when every child exists.
            return new ActivityAgreementLogBinding((LinearLayout) rootView, barTitle, ivBack,
                    llBarComponents, tvContent, tvScroll, tvTitle, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
