/*
 * Binds the hot_bot_baidu_item layout, gathering three TextViews, an ImageView, a RelativeLayout
 * and a plain View by id plus the title TextView, all kept with the root LinearLayout. inflate
 * builds the tree and passes it to bind, which checks every child in a fixed order and either
 * builds the holder or throws naming the first absent id. The fields never change after
 * construction.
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

public final class HotBotBaiduItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heat;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying this id.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind reaches this, after all seven lookups returned non-null views.
   */
  private HotBotBaiduItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heat,
      @NonNull ImageView ivImage, @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvHint,
      @NonNull TextView tvSort, @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.heat = heat;
    this.ivImage = ivImage;
    this.reImgResourxe = reImgResourxe;
    this.tvHint = tvHint;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBotBaiduItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBotBaiduItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the inflated root; attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.hot_bot_baidu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBotBaiduItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so on the first null it still holds that id; if tv_hint is
    // absent, tv_sort, tv_title and view1 are skipped and tv_hint is reported.
    missingId: {
      id = R.id.heat;
      // The generic lookup is cast to TextView on assignment, so a view of another type under this
      // id throws ClassCastException.
      TextView heat = ViewBindings.findChildViewById(rootView, id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.re_imgResourxe;
      RelativeLayout reImgResourxe = ViewBindings.findChildViewById(rootView, id);
      if (reImgResourxe == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // Because the declared type is View, this check can only fail when no view has the id at
      // all.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind was given a LinearLayout.
      return new HotBotBaiduItemBinding((LinearLayout) rootView, heat, ivImage, reImgResourxe,
          tvHint, tvSort, tvTitle, view1);
    }
    // Only reached via a break, so id is the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
