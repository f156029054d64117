/*
 * Wraps the custrom_tab layout: a single TextView found under a LinearLayout root. inflate creates
 * the view and passes it to bind, and bind refuses to build a binding unless the t_tab child
 * exists.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CustromTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tTab;

    private CustromTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tTab) {
        this.rootView = rootView;
        this.tTab = tTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustromTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches getRoot wherever it is needed.
        return CustromTabBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CustromTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent passed here only supplies layout params. Attaching is done by addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custrom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CustromTabBinding.bind(root);
    }

    @NonNull
    public static CustromTabBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means t_tab was absent, and id still holds
        // that ID for the message.
        missingId: {
            id = R.id.t_tab;
            TextView tTab = ViewBindings.findChildViewById(rootView, id);
            if (tTab == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout.
            return new CustromTabBinding((LinearLayout) rootView, tTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
