/*
 * Binds ocr_log_item, a LinearLayout whose ImageView and TextView children are exposed as typed
 * fields. Both inflate overloads feed bind, which finds iv_path and then tv_item_title and builds
 * the holder only once both exist.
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

public final class OcrLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final TextView tvItemTitle;

  private OcrLogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPath,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivPath = ivPath;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the row's layout params; nothing is attached unless attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ocr_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_path is missing the block exits at once with id still holding iv_path, so
    // tv_item_title is never searched and only the first missing child is reported.
    missingId: {
      id = R.id.iv_path;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after both children have been found.
      return new OcrLogItemBinding((LinearLayout) rootView, ivPath, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
