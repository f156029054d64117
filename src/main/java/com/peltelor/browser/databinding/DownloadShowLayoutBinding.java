/*
 * Gives typed access to the download_show_layout layout under its ConstraintLayout root: two
 * LinearLayouts, two Buttons and four TextViews. inflate creates the view tree, attaches it to a
 * parent only on request, and delegates to bind. bind resolves the eight IDs in a fixed order and
 * stops at the first absent one, reporting its resource name in a NullPointerException. An
 * instance therefore exists only when every field refers to a real view of the declared type.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class DownloadShowLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the ID ll, which is also the field name.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llCopy;

    /**
     * Declared as a Button despite its tv prefix; bind requires the view under tv_cancel to be a
     * Button.
     */
    @NonNull
    public final Button tvCancel;

    @NonNull
    public final Button tvConfirm;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, which passes the views in this
     * parameter order after checking each.
     */
    private DownloadShowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll,
            @NonNull LinearLayout llCopy, @NonNull Button tvCancel, @NonNull Button tvConfirm,
            @NonNull TextView tvCopy, @NonNull TextView tvDownload,
            @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ll = ll;
        this.llCopy = llCopy;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvCopy = tvCopy;
        this.tvDownload = tvDownload;
        this.tvFileSize = tvFileSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DownloadShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and false, so nothing is
        // attached.
        return DownloadShowLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means inflate returns the layout root, which bind needs. The parent
        // only contributes layout params, and addView does any attaching, which fails on a null
        // parent.
        View root = inflater.inflate(R.layout.download_show_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DownloadShowLayoutBinding.bind(root);
    }

    @NonNull
    public static DownloadShowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each search, a break leaves it on the missing view. If ll and
        // ll_copy exist but tv_cancel does not, the error names tv_cancel and the remaining five
        // lookups are skipped.
        missingId: {
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // The typed lookup throws ClassCastException, not the missing-view error, if the view
            // under this ID exists but is not a Button.
            Button tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all eight lookups returned views. The cast needs a
            // ConstraintLayout root.
            return new DownloadShowLayoutBinding((ConstraintLayout) rootView, ll, llCopy, tvCancel,
                    tvConfirm, tvCopy, tvDownload, tvFileSize, tvTitle);
        }
        // getResourceName converts the ID into package:id/name text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
