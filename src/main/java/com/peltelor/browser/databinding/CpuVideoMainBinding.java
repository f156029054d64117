/*
 * Gives typed access to the views of the cpu_video_main layout, which has a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up each required child by ID and builds the
 * instance only after every lookup succeeds, so a returned binding has no null fields. getRoot
 * returns the same root view that bind received.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CpuVideoMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText appsid;

    @NonNull
    public final RelativeLayout cpuVideoContainer;

    @NonNull
    public final LinearLayout settings;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private CpuVideoMainBinding(@NonNull RelativeLayout rootView, @NonNull EditText appsid,
            @NonNull RelativeLayout cpuVideoContainer, @NonNull LinearLayout settings) {
        this.rootView = rootView;
        this.appsid = appsid;
        this.cpuVideoContainer = cpuVideoContainer;
        this.settings = settings;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CpuVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
        return CpuVideoMainBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CpuVideoMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params without
        // adding the view. The addView below does the attaching, so attachToParent true needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cpu_video_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CpuVideoMainBinding.bind(root);
    }

    @NonNull
    public static CpuVideoMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the view
        // that was absent. The lookups run in the order appsid, cpu_video_container, settings, so
        // only the first missing view is reported.
        missingId: {
            id = R.id.appsid;
            EditText appsid = ViewBindings.findChildViewById(rootView, id);
            if (appsid == null) {
                break missingId;
            }

            id = R.id.cpu_video_container;
            RelativeLayout cpuVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (cpuVideoContainer == null) {
                break missingId;
            }

            id = R.id.settings;
            LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new CpuVideoMainBinding((RelativeLayout) rootView, appsid, cpuVideoContainer,
                    settings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
