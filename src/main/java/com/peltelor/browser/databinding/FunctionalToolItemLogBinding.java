/*
 * Binds functional_tool_item_log: a LinearLayout root with an ImageView, a RelativeLayout and a
 * TextView, each located by id. inflate delegates to bind after optional attachment to a parent.
 * bind checks iv_image, re_imgResourxe and tv_txt in turn and returns only when all three exist;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class FunctionalToolItemLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * The field name mirrors the resource id re_imgResourxe that bind searches for.
   */
  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final TextView tvTxt;

  private FunctionalToolItemLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.reImgResourxe = reImgResourxe;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionalToolItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionalToolItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached yet; attachment happens only below, and only if requested.
    View root = inflater.inflate(R.layout.functional_tool_item_log, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionalToolItemLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Example: with iv_image present and re_imgResourxe absent, id holds R.id.re_imgResourxe
      // when the block is left, and tv_txt is never searched.
      id = R.id.re_imgResourxe;
      RelativeLayout reImgResourxe = ViewBindings.findChildViewById(rootView, id);
      if (reImgResourxe == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // Casts the root without a prior check; a root of any other type throws ClassCastException.
      return new FunctionalToolItemLogBinding((LinearLayout) rootView, ivImage, reImgResourxe,
          tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
