/*
 * Holds the views of the cpu layout: a LinearLayout root, which is also the widget49 view, with a
 * Button, a Spinner, a RelativeLayout, the widget41_copy layout and the widget55 TextView. inflate
 * creates the layout and passes it to bind. bind looks up the five children in order and takes
 * widget49 from the root by cast. It throws a NullPointerException naming the first missing id
 * before any holder is built.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CpuBinding implements ViewBinding {
    @NonNull
            private final LinearLayout rootView;

    @NonNull
            public final Button button;

    @NonNull
            public final Spinner channel;

    @NonNull
            public final RelativeLayout parentBlock;

    @NonNull
            public final LinearLayout widget41Copy;

    @NonNull
            public final LinearLayout widget49;

    @NonNull
            public final TextView widget55;

    private CpuBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull Spinner channel, @NonNull RelativeLayout parentBlock,
            @NonNull LinearLayout widget41Copy, @NonNull LinearLayout widget49,
            @NonNull TextView widget55) {
        this.rootView = rootView;
        this.button = button;
        this.channel = channel;
        this.parentBlock = parentBlock;
        this.widget41Copy = widget41Copy;
        this.widget49 = widget49;
        this.widget55 = widget55;
    }

    @Override
    @NonNull
            public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
            public static CpuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating without attaching keeps root as the inflated layout. attachToParent true adds it
     * to parent afterwards, and parent then must not be null.
     */
    @NonNull
            public static CpuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
            public static CpuBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; breaks out with the id of the first one missing.
        int id;
        // Six fields are filled here: five by lookup and widget49 by casting the root, which sits
        // between the checks with no break of its own.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.channel;
            Spinner channel = ViewBindings.findChildViewById(rootView, id);
            if (channel == null) {
                break missingId;
            }

            id = R.id.parent_block;
            RelativeLayout parentBlock = ViewBindings.findChildViewById(rootView, id);
            if (parentBlock == null) {
                break missingId;
            }

            id = R.id.widget41_copy;
            LinearLayout widget41Copy = ViewBindings.findChildViewById(rootView, id);
            if (widget41Copy == null) {
                break missingId;
            }

            // The root itself is the widget49 layout.
            LinearLayout widget49 = (LinearLayout) rootView;

            // id moves from widget41_copy to widget55. If the root is not a LinearLayout, the cast
            // just above throws ClassCastException and this lookup is never reached.
            id = R.id.widget55;
            TextView widget55 = ViewBindings.findChildViewById(rootView, id);
            if (widget55 == null) {
                break missingId;
            }

            return new CpuBinding((LinearLayout) rootView, button, channel, parentBlock,
                    widget41Copy, widget49, widget55);
        }
        // Example: a layout missing channel leaves id at R.id.channel, so parent_block onward is
        // skipped and the message names channel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
