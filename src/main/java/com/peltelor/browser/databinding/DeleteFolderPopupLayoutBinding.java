/*
 * Gives typed access to the views of the delete_folder_popup_layout layout under its
 * ConstraintLayout root: two Buttons and two TextViews. inflate builds the view tree, optionally
 * adds it to a parent and calls bind. bind checks each of the four IDs in a fixed order and either
 * returns a binding with all of them set, or throws a NullPointerException that names the first
 * missing ID.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class DeleteFolderPopupLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Button even though its name begins with tv; the lookup in bind must find a Button
     * under this ID.
     */
    @NonNull
    public final Button tvCancel;

    @NonNull
    public final Button tvConfirm;

    @NonNull
    public final TextView tvContentAssist;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor; bind is the only caller and has checked each view against null.
     */
    private DeleteFolderPopupLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button tvCancel, @NonNull Button tvConfirm,
            @NonNull TextView tvContentAssist, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContentAssist = tvContentAssist;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DeleteFolderPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DeleteFolderPopupLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteFolderPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root and not the parent. Attaching
        // is left to addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.delete_folder_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DeleteFolderPopupLayoutBinding.bind(root);
    }

    @NonNull
    public static DeleteFolderPopupLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. Because id is
        // assigned before each search, it names the failing view: if tv_cancel is found but
        // tv_confirm is not, the message names tv_confirm.
        missingId: {
            id = R.id.tv_cancel;
            // The generic lookup is checked against the declared type, so a view with this ID that
            // is not a Button causes ClassCastException and not the missing-view error.
            Button tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content_assist;
            TextView tvContentAssist = ViewBindings.findChildViewById(rootView, id);
            if (tvContentAssist == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a ConstraintLayout.
            return new DeleteFolderPopupLayoutBinding((ConstraintLayout) rootView, tvCancel,
                    tvConfirm, tvContentAssist, tvTitle);
        }
        // Converts the numeric ID into its package:id/name form so the exception shows a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
