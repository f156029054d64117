/*
 * Holds the views of the choiceness_web_activity_layout layout: a LinearLayout root with eleven
 * required children. These are two plain View fields, five LinearLayouts, three TextViews and a
 * ViewPager. Both inflate overloads inflate the layout and pass its root to bind, which can also
 * wrap a view inflated elsewhere. bind looks up the children in a fixed order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns a holder whose
 * final fields stay bound to those same view objects.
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
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;

public final class ChoicenessWebActivityLayoutBinding implements ViewBinding {
    @NonNull
            private final LinearLayout rootView;

    /**
     * Declared as plain View, so any widget under head1 satisfies the lookup, and callers get only
     * View methods without a cast. head2 is typed the same way.
     */
    @NonNull
            public final View head1;

    @NonNull
            public final View head2;

    @NonNull
            public final LinearLayout ivBack;

    @NonNull
            public final TextView ivTitle;

    @NonNull
            public final LinearLayout llBarComponents;

    @NonNull
            public final LinearLayout llHead1;

    @NonNull
            public final LinearLayout llHead2;

    @NonNull
            public final LinearLayout llRecommend;

    @NonNull
            public final TextView text1;

    @NonNull
            public final TextView text2;

    @NonNull
            public final ViewPager viewpager;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private ChoicenessWebActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull View head1,
            @NonNull View head2, @NonNull LinearLayout ivBack, @NonNull TextView ivTitle,
            @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llHead1,
            @NonNull LinearLayout llHead2, @NonNull LinearLayout llRecommend,
            @NonNull TextView text1, @NonNull TextView text2, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.head1 = head1;
        this.head2 = head2;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.llBarComponents = llBarComponents;
        this.llHead1 = llHead1;
        this.llHead2 = llHead2;
        this.llRecommend = llRecommend;
        this.text1 = text1;
        this.text2 = text2;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static ChoicenessWebActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is kept out of the inflate call so the returned root is the inflated layout rather
     * than parent. With attachToParent true, the root is added afterwards, which requires parent
     * to be non-null.
     */
    @NonNull
            public static ChoicenessWebActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choiceness_web_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static ChoicenessWebActivityLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; breaks out with the id of the first one missing.
        int id;
        // Each step stores the id before checking it, so the value left in id when a break fires
        // is always the id that failed.
        missingId: {
            id = R.id.head1;
            View head1 = ViewBindings.findChildViewById(rootView, id);
            if (head1 == null) {
                break missingId;
            }

            id = R.id.head2;
            View head2 = ViewBindings.findChildViewById(rootView, id);
            if (head2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The generic lookup returns whatever view carries iv_title. If that view is not a
            // TextView, this assignment throws ClassCastException instead of taking the missing-id
            // path.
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

            id = R.id.ll_head1;
            LinearLayout llHead1 = ViewBindings.findChildViewById(rootView, id);
            if (llHead1 == null) {
                break missingId;
            }

            id = R.id.ll_head2;
            LinearLayout llHead2 = ViewBindings.findChildViewById(rootView, id);
            if (llHead2 == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast runs only after all eleven children are found, so a root that is not a
            // LinearLayout is reported by ClassCastException, not by the message below.
            return new ChoicenessWebActivityLayoutBinding((LinearLayout) rootView, head1, head2,
                    ivBack, ivTitle, llBarComponents, llHead1, llHead2, llRecommend, text1, text2,
                    viewpager);
        }
        // Example: a layout lacking ll_recommend leaves id at R.id.ll_recommend, so text1, text2
        // and viewpager are skipped and only ll_recommend is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
