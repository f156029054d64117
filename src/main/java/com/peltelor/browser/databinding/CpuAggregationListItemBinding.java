/*
 * Holds the views of the cpu_aggregation_list_item layout, whose LinearLayout root is itself the
 * ll_cpu view and contains the text_cpu_item TextView. inflate creates the layout and hands it to
 * bind. bind takes the root by cast, looks up the one child, and throws a NullPointerException
 * with its resource name when it is missing.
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

public final class CpuAggregationListItemBinding implements ViewBinding {
    @NonNull
            private final LinearLayout rootView;

    @NonNull
            public final LinearLayout llCpu;

    @NonNull
            public final TextView textCpuItem;

    private CpuAggregationListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCpu, @NonNull TextView textCpuItem) {
        this.rootView = rootView;
        this.llCpu = llCpu;
        this.textCpuItem = textCpuItem;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static CpuAggregationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only informs layout params during inflation. With attachToParent true, the root is
     * added afterwards, which needs a non-null parent.
     */
    @NonNull
            public static CpuAggregationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpu_aggregation_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static CpuAggregationListItemBinding bind(@NonNull View rootView) {
        // The root itself is the ll_cpu layout.
        LinearLayout llCpu = (LinearLayout) rootView;

        // findChildViewById searches only below the view it is given, which is why ll_cpu, being
        // the root, is taken by cast and just this child is looked up.
        TextView textCpuItem = ViewBindings.findChildViewById(rootView, R.id.text_cpu_item);
        if (textCpuItem == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text_cpu_item);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView and llCpu are the same object, so getRoot() and the llCpu field refer to one
        // view.
        return new CpuAggregationListItemBinding((LinearLayout) rootView, llCpu, textCpuItem);
    }
}
