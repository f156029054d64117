/*
 * Binds a tool_item_log tree rooted at a LinearLayout and keeps six views beneath it: three
 * ImageViews, a LinearLayout, a RelativeLayout and a TextView. Inflation yields a detached root,
 * which is attached only on request and then passed to bind. bind resolves the six ids one after
 * another and stops at the first null, throwing with that id's resource name. A built instance
 * therefore has every view set.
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

public final class ToolItemLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six view fields are public final and written once by the constructor, from lookups bind
   * has already checked.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Typed as RelativeLayout, so the view found under re_imgResourxe must be one.
   */
  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final TextView tvTxt;

  private ToolItemLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelect, @NonNull LinearLayout llAdd,
      @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.llAdd = llAdd;
    this.reImgResourxe = reImgResourxe;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only lends its layout params. The manual addView below runs just
    // when the flag is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemLogBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run iv_add, iv_image, iv_select, ll_add, re_imgResourxe, tv_txt. If iv_add and
    // iv_image are found but iv_select is not, id is R.id.iv_select on exit, and the last three
    // are never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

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

      // The cast demands a LinearLayout root; another type throws ClassCastException.
      return new ToolItemLogBinding((LinearLayout) rootView, ivAdd, ivImage, ivSelect, llAdd,
          reImgResourxe, tvTxt);
    }
    // Reached only via a break, with id naming the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
