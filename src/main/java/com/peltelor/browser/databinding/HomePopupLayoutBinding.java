/*
 * Binds the home_popup_layout tree: inflate builds it and bind finds seven required children by
 * id, namely two ImageButtons, an ImageView, a LinearLayout, two TextViews and a ViewPager. The
 * private constructor stores them with the root LinearLayout. Every caller, whether it inflates or
 * already holds a tree, goes through bind's all-or-nothing check, and the holder is fixed once
 * built.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;

public final class HomePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ib01;

  @NonNull
  public final ImageButton ib02;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llIbList;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives views already proven present by bind; no other code path can create an instance.
   */
  private HomePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ib01,
      @NonNull ImageButton ib02, @NonNull ImageView ivImg, @NonNull LinearLayout llIbList,
      @NonNull TextView tvCommunity, @NonNull TextView tvName, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ib01 = ib01;
    this.ib02 = ib02;
    this.ivImg = ivImg;
    this.llIbList = llIbList;
    this.tvCommunity = tvCommunity;
    this.tvName = tvName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root the inflated view; with attachToParent
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null breaks out with id still naming it; for
    // example, if ib_02 is absent, iv_img through viewpager are never searched and the error names
    // ib_02.
    missingId: {
      id = R.id.ib_01;
      // The lookup result is cast to the declared type, so a view with the right id but another
      // type throws ClassCastException instead of being reported missing.
      ImageButton ib01 = ViewBindings.findChildViewById(rootView, id);
      if (ib01 == null) {
        break missingId;
      }

      id = R.id.ib_02;
      ImageButton ib02 = ViewBindings.findChildViewById(rootView, id);
      if (ib02 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_ib_list;
      LinearLayout llIbList = ViewBindings.findChildViewById(rootView, id);
      if (llIbList == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a LinearLayout.
      return new HomePopupLayoutBinding((LinearLayout) rootView, ib01, ib02, ivImg, llIbList,
          tvCommunity, tvName, viewpager);
    }
    // Reached only by a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
