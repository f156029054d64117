/*
 * Wraps the activity_help_info layout with a LinearLayout root and seven required children: a back
 * container, a bar container, an image container, three TextViews and a divider View. inflate
 * creates the tree and bind resolves each child by id in a fixed order, then builds the binding
 * through the private constructor. The first id whose lookup returns null ends bind with a
 * NullPointerException carrying that id's resource name.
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

public final class ActivityHelpInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared LinearLayout even though its prefix suggests an image, matching the iv_back field
     * of ActivityHelpBinding.
     */
    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final LinearLayout llBarComponents;

    @NonNull
    public final LinearLayout llImages;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Reachable only from bind, which passes the constructor only non-null views.
     */
    private ActivityHelpInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
            @NonNull TextView ivTitle, @NonNull LinearLayout llBarComponents,
            @NonNull LinearLayout llImages, @NonNull TextView tvContent,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.llBarComponents = llBarComponents;
        this.llImages = llImages;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching gives back the new root itself; the manual addView below
        // attaches it. attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_help_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id assignment comes before each lookup so that a break leaves id pointing at the
        // missing view. For example, a layout lacking tv_content but having the four ids checked
        // earlier ends with id equal to R.id.tv_content.
        missingId: {
            id = R.id.iv_back;
            LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.ll_images;
            LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
            if (llImages == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            // Casts the root to LinearLayout; a root of another type throws ClassCastException
            // here.
            return new ActivityHelpInfoBinding((LinearLayout) rootView, ivBack, ivTitle,
                    llBarComponents, llImages, tvContent, tvTitle, vLine);
        }
        // Turns the id left by the failed step into its resource name, so the message names the
        // layout id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
