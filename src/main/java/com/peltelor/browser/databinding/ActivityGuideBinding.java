/*
 * Wraps the activity_guide layout in an object whose public final fields point at three
 * ImageButtons, a ViewPager and a LinearLayout, with a FrameLayout as the root. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * calls the private constructor only after every lookup succeeds. If a child is missing, bind
 * throws a NullPointerException naming that id, so a returned binding has every field set.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ib01;

    @NonNull
    public final ImageButton ib02;

    @NonNull
    public final ImageButton ib03;

    @NonNull
    public final ViewPager introductoryViewPager;

    @NonNull
    public final LinearLayout llIbList;

    private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ib01,
            @NonNull ImageButton ib02, @NonNull ImageButton ib03,
            @NonNull ViewPager introductoryViewPager, @NonNull LinearLayout llIbList) {
        this.rootView = rootView;
        this.ib01 = ib01;
        this.ib02 = ib02;
        this.ib03 = ib03;
        this.introductoryViewPager = introductoryViewPager;
        this.llIbList = llIbList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root itself and not the
        // parent, while the parent still supplies layout params; attaching is done by hand below.
        // Passing true for attachToParent with a null parent reaches parent.addView and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup, so a null result breaks out of this block
        // with id naming the first missing view. For example, if ib_01 is found but ib_02 is not,
        // the exception reports ib_02's resource name.
        missingId: {
            id = R.id.ib_01;
            ImageButton ib01 = ViewBindings.findChildViewById(rootView, id);
            if (ib01 == null) {
                break missingId;
            }

            id = R.id.ib_02;
            ImageButton ib02 = ViewBindings.findChildViewById(rootView, id);
            if (ib02 == null) {
                break missingId;
            }

            id = R.id.ib_03;
            ImageButton ib03 = ViewBindings.findChildViewById(rootView, id);
            if (ib03 == null) {
                break missingId;
            }

            id = R.id.introductory_viewPager;
            ViewPager introductoryViewPager = ViewBindings.findChildViewById(rootView, id);
            if (introductoryViewPager == null) {
                break missingId;
            }

            id = R.id.ll_ib_list;
            LinearLayout llIbList = ViewBindings.findChildViewById(rootView, id);
            if (llIbList == null) {
                break missingId;
            }

            // Requires rootView to be a FrameLayout; any other root throws ClassCastException
            // here, after all lookups have succeeded.
            return new ActivityGuideBinding((FrameLayout) rootView, ib01, ib02, ib03,
                    introductoryViewPager, llIbList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
