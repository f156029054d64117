/*
 * Holds the two EditTexts and two TextViews of the custom_add_popup layout, found under its
 * LinearLayout root. Callers either inflate the layout, which hands the new view to bind, or pass
 * an already inflated view to bind directly. bind checks the four IDs in turn and throws if any is
 * absent, so a returned binding has every field set.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CustomAddPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etUrl;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBuyDate;

    /**
     * Reachable only from bind, after all four lookups have returned non-null views.
     */
    private CustomAddPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
            @NonNull EditText etUrl, @NonNull TextView tvAdd, @NonNull TextView tvBuyDate) {
        this.rootView = rootView;
        this.etTitle = etTitle;
        this.etUrl = etUrl;
        this.tvAdd = tvAdd;
        this.tvBuyDate = tvBuyDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller must add getRoot to
        // a container itself.
        return CustomAddPopupBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAddPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root. A
        // parent, when given, still supplies layout params, and attaching happens only through
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.custom_add_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CustomAddPopupBinding.bind(root);
    }

    @NonNull
    public static CustomAddPopupBinding bind(@NonNull View rootView) {
        int id;
        // Ordering matters for the error message. If et_title and et_url are found but tv_add is
        // not, id holds R.id.tv_add when the break happens, and the exception names tv_add even if
        // tv_buyDate is also missing.
        missingId: {
            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.et_url;
            EditText etUrl = ViewBindings.findChildViewById(rootView, id);
            if (etUrl == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_buyDate;
            TextView tvBuyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyDate == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if bind is given a view of another
            // type.
            return new CustomAddPopupBinding((LinearLayout) rootView, etTitle, etUrl, tvAdd,
                    tvBuyDate);
        }
        // getResourceName turns the numeric ID into its full package:id/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
