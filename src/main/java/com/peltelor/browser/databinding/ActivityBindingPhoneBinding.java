/*
 * Provides the twenty-two required views of layout activity_binding_phone as typed final fields,
 * the largest set among these bindings. inflate creates the layout with the parent used only for
 * LayoutParams, attaches it on request, then calls bind. bind resolves each child by ID, one after
 * another in the order of the fields. It constructs the binding only after every lookup is
 * non-null, and otherwise raises a NullPointerException that names the first ID missing from the
 * inflated tree.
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
 * A caller obtains an instance only through inflate or bind, and each public field is final and
 * refers to a view found under the root.
 */
public final class ActivityBindingPhoneBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, narrowed to LinearLayout.
     */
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
    public final ImageView ivSelect;

    /**
     * ivSucceed02, ivSucceed03, ivUnderway02 and ivUnderway03 are four separate ImageViews with
     * distinct IDs, and bind checks each one on its own.
     */
    @NonNull
    public final ImageView ivSucceed02;

    @NonNull
    public final ImageView ivSucceed03;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final ImageView ivUnderway02;

    @NonNull
    public final ImageView ivUnderway03;

    @NonNull
    public final LinearLayout llBarComponents;

    @NonNull
    public final LinearLayout llBinding;

    @NonNull
    public final LinearLayout llBindingSucceed;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final LinearLayout llSelect;

    /**
     * phone and code are the two EditText fields here; both must exist in the layout or bind
     * fails.
     */
    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tvBindingLoading;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final View view02;

    private ActivityBindingPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
            @NonNull ImageView codeLoading, @NonNull LinearLayout ivBack,
            @NonNull ImageView ivBindingLoading, @NonNull ImageView ivSelect,
            @NonNull ImageView ivSucceed02, @NonNull ImageView ivSucceed03,
            @NonNull TextView ivTitle, @NonNull ImageView ivUnderway02,
            @NonNull ImageView ivUnderway03, @NonNull LinearLayout llBarComponents,
            @NonNull LinearLayout llBinding, @NonNull LinearLayout llBindingSucceed,
            @NonNull LinearLayout llGetCode, @NonNull LinearLayout llOperation,
            @NonNull LinearLayout llSelect, @NonNull EditText phone, @NonNull TextView tv03,
            @NonNull TextView tvBindingLoading, @NonNull TextView tvGetCode,
            @NonNull TextView tvHint, @NonNull View view02) {
        this.rootView = rootView;
        this.code = code;
        this.codeLoading = codeLoading;
        this.ivBack = ivBack;
        this.ivBindingLoading = ivBindingLoading;
        this.ivSelect = ivSelect;
        this.ivSucceed02 = ivSucceed02;
        this.ivSucceed03 = ivSucceed03;
        this.ivTitle = ivTitle;
        this.ivUnderway02 = ivUnderway02;
        this.ivUnderway03 = ivUnderway03;
        this.llBarComponents = llBarComponents;
        this.llBinding = llBinding;
        this.llBindingSucceed = llBindingSucceed;
        this.llGetCode = llGetCode;
        this.llOperation = llOperation;
        this.llSelect = llSelect;
        this.phone = phone;
        this.tv03 = tv03;
        this.tvBindingLoading = tvBindingLoading;
        this.tvGetCode = tvGetCode;
        this.tvHint = tvHint;
        this.view02 = view02;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no LayoutParams derived from a parent and stays
        // detached until the caller places it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because attachToRoot is false. That keeps the return
        // value the layout root, while a non-null parent still supplies LayoutParams for it.
        View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
        // Attaches only when asked, and then parent has to be non-null, since addView is invoked
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each lookup sets id first, so the break that follows a null result leaves id naming that
        // view. For example, if everything through ll_select resolves but phone does not, id is
        // R.id.phone when control leaves the block, and tv_03 onward are never searched.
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

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_succeed02;
            ImageView ivSucceed02 = ViewBindings.findChildViewById(rootView, id);
            if (ivSucceed02 == null) {
                break missingId;
            }

            id = R.id.iv_succeed03;
            ImageView ivSucceed03 = ViewBindings.findChildViewById(rootView, id);
            if (ivSucceed03 == null) {
                break missingId;
            }

            id = R.id.iv_title;
            TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.iv_underway02;
            ImageView ivUnderway02 = ViewBindings.findChildViewById(rootView, id);
            if (ivUnderway02 == null) {
                break missingId;
            }

            id = R.id.iv_underway03;
            ImageView ivUnderway03 = ViewBindings.findChildViewById(rootView, id);
            if (ivUnderway03 == null) {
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

            id = R.id.ll_binding_succeed;
            LinearLayout llBindingSucceed = ViewBindings.findChildViewById(rootView, id);
            if (llBindingSucceed == null) {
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

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.tv_03;
            TextView tv03 = ViewBindings.findChildViewById(rootView, id);
            if (tv03 == null) {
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

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // view02 is the last of the twenty-two lookups. A missing view02 still fails the whole
            // bind, even though every other view was found.
            id = R.id.view02;
            View view02 = ViewBindings.findChildViewById(rootView, id);
            if (view02 == null) {
                break missingId;
            }

            // Runs only when no break occurred; the cast throws ClassCastException if the root is
            // not a LinearLayout.
            return new ActivityBindingPhoneBinding((LinearLayout) rootView, code, codeLoading,
                    ivBack, ivBindingLoading, ivSelect, ivSucceed02, ivSucceed03, ivTitle,
                    ivUnderway02, ivUnderway03, llBarComponents, llBinding, llBindingSucceed,
                    llGetCode, llOperation, llSelect, phone, tv03, tvBindingLoading, tvGetCode,
                    tvHint, view02);
        }
        // Turns the failing numeric ID into its package:type/entry resource name for the exception
        // text. getResourceName itself throws Resources.NotFoundException if the root's resources
        // cannot resolve that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
