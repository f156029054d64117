/*
 * Collects the twelve required views of layout activity_authentication into one object with typed
 * final fields, including the EditText code and the loading ImageViews codeLoading and
 * ivBindingLoading. inflate builds the layout, adds it to a parent only when asked, and forwards
 * the root to bind. bind resolves each child by ID in declaration order and builds the object
 * through the private constructor. The first ID it cannot find ends binding with a
 * NullPointerException carrying that ID's resource name.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

/**
 * Holds the bound views only; the class has no listeners or state beyond these references.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText code;

    @NonNull
    public final ImageView codeLoading;

    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final ImageView ivBindingLoading;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final LinearLayout llBarComponents;

    @NonNull
    public final LinearLayout llBinding;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final TextView tvBindingLoading;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private; bind calls it after checking all twelve views for null, so a caller never receives
     * a partly filled binding.
     */
    private ActivityAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
            @NonNull ImageView codeLoading, @NonNull LinearLayout ivBack,
            @NonNull ImageView ivBindingLoading, @NonNull TextView ivTitle,
            @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llBinding,
            @NonNull LinearLayout llGetCode, @NonNull LinearLayout llOperation,
            @NonNull TextView tvBindingLoading, @NonNull TextView tvGetCode,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.code = code;
        this.codeLoading = codeLoading;
        this.ivBack = ivBack;
        this.ivBindingLoading = ivBindingLoading;
        this.ivTitle = ivTitle;
        this.llBarComponents = llBarComponents;
        this.llBinding = llBinding;
        this.llGetCode = llGetCode;
        this.llOperation = llOperation;
        this.tvBindingLoading = tvBindingLoading;
        this.tvGetCode = tvGetCode;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent: nothing is attached, and the root gets no
        // LayoutParams from a parent during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call, so the inflater returns the layout
        // root rather than the parent. The parent, when given, is used only to generate the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_authentication, parent, false);
        // A true flag with a null parent reaches addView on null, so callers pass a parent
        // whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The label lets every failed lookup share a single exit. Since id is overwritten just
        // before each lookup, it names the view that failed at the moment of the break. If code
        // and code_loading resolve but iv_back does not, the message names iv_back and the nine
        // later views are not looked up.
        missingId: {
            id = R.id.code;
            EditText code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.code_loading;
            ImageView codeLoading = ViewBindings.findChildViewById(rootView, id);
            if (codeLoading == null) {
                break missingId;
            }

            id = R.id.iv_back;
            LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_binding_loading;
            ImageView ivBindingLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivBindingLoading == null) {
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

            id = R.id.ll_binding;
            LinearLayout llBinding = ViewBindings.findChildViewById(rootView, id);
            if (llBinding == null) {
                break missingId;
            }

            id = R.id.ll_get_code;
            LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
            if (llGetCode == null) {
                break missingId;
            }

            id = R.id.ll_operation;
            LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.tv_binding_loading;
            TextView tvBindingLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvBindingLoading == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only when all twelve children were found; the root must itself be a
            // LinearLayout or the cast throws ClassCastException.
            return new ActivityAuthenticationBinding((LinearLayout) rootView, code, codeLoading,
                    ivBack, ivBindingLoading, ivTitle, llBarComponents, llBinding, llGetCode,
                    llOperation, tvBindingLoading, tvGetCode, tvPhone);
        }
        // Converts the failing ID to a readable package:type/entry name. An ID unknown to the
        // root's resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
