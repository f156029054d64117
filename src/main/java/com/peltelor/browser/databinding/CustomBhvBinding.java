/*
 * Binds the custom_bhv layout: an ImageView and a TextView under a LinearLayout root. The inflate
 * overloads inflate the layout, optionally attach it to a parent and then delegate to bind. bind
 * resolves both children by ID before constructing anything, and throws on the first one it cannot
 * find.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CustomBhvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bhvImage;

    @NonNull
    public final TextView bhvTxt;

    private CustomBhvBinding(@NonNull LinearLayout rootView, @NonNull ImageView bhvImage,
            @NonNull TextView bhvTxt) {
        this.rootView = rootView;
        this.bhvImage = bhvImage;
        this.bhvTxt = bhvTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomBhvBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container, and nothing
        // is attached.
        return CustomBhvBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBhvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root and not the parent. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.custom_bhv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CustomBhvBinding.bind(root);
    }

    @NonNull
    public static CustomBhvBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so breaking out of this block leaves the ID of the
        // missing view for the message below. bhv_image is checked before bhv_txt.
        missingId: {
            id = R.id.bhv_image;
            ImageView bhvImage = ViewBindings.findChildViewById(rootView, id);
            if (bhvImage == null) {
                break missingId;
            }

            id = R.id.bhv_txt;
            TextView bhvTxt = ViewBindings.findChildViewById(rootView, id);
            if (bhvTxt == null) {
                break missingId;
            }

            // ClassCastException follows if rootView is not a LinearLayout.
            return new CustomBhvBinding((LinearLayout) rootView, bhvImage, bhvTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
