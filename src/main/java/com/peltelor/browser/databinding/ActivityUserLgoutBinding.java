/*
 * Gives typed access to the eleven views of the activity_user_lgout layout that bind insists on,
 * among them the image views iv_img and iv_select and the text views tv_confirm, tv_content and
 * tv_logout_xy. An instance exists only after bind has found every one of them under the given
 * root. inflate merely builds that root first, optionally adding it to a parent. Nothing is
 * mutable after construction, so each inflated tree needs its own binding.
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

public final class ActivityUserLgoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind supplies it after casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogoutXy;

  /**
   * Plain View type, so only an absent v_line, never a mismatched class, can make this lookup
   * fail.
   */
  @NonNull
  public final View vLine;

  private ActivityUserLgoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivImg, @NonNull ImageView ivSelect, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llSubmit, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvLogoutXy, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llSelect = llSelect;
    this.llSubmit = llSubmit;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvLogoutXy = tvLogoutXy;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLgoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLgoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind expects, rather than
    // parent; the inflater still uses parent, when present, to build layout params.
    View root = inflater.inflate(R.layout.activity_user_lgout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLgoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById looks through rootView's descendants, not rootView itself, and a class
      // mismatch under this id shows up as ClassCastException on assignment.
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_logout_xy;
      TextView tvLogoutXy = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutXy == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reachable with all eleven views found; rootView must be a LinearLayout for this cast
      // to hold.
      return new ActivityUserLgoutBinding((LinearLayout) rootView, ivBack, ivImg, ivSelect, ivTitle,
          llBarComponents, llSelect, llSubmit, tvConfirm, tvContent, tvLogoutXy, vLine);
    }
    // Example: if tv_content is found but tv_logout_xy is not, id is left at R.id.tv_logout_xy and
    // the NullPointerException message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
