/*
 * Holds the views of the choiceness_item layout: a LinearLayout root with the rv_item RecyclerView
 * and the tv_jl and tv_title TextViews. inflate creates the layout and hands it to bind, which can
 * also be called on its own with an inflated view. bind looks up the three children in order,
 * throws a NullPointerException naming the first absent id, and otherwise returns the holder.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ChoicenessItemBinding implements ViewBinding {
    @NonNull
            private final LinearLayout rootView;

    @NonNull
            public final RecyclerView rvItem;

    @NonNull
            public final TextView tvJl;

    @NonNull
            public final TextView tvTitle;

    private ChoicenessItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
            @NonNull TextView tvJl, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.tvJl = tvJl;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static ChoicenessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false keeps root pointing at the layout's own root. attachToParent
     * true then adds it to parent, which must not be null.
     */
    @NonNull
            public static ChoicenessItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choiceness_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static ChoicenessItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; breaks out with the id of the first one missing.
        int id;
        // Example: a layout without tv_jl leaves id at R.id.tv_jl when the break fires, so
        // tv_title is skipped and tv_jl is the name reported.
        missingId: {
            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tv_jl;
            TextView tvJl = ViewBindings.findChildViewById(rootView, id);
            if (tvJl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here after all three lookups succeed.
            return new ChoicenessItemBinding((LinearLayout) rootView, rvItem, tvJl, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
