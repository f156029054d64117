/*
 * Binds the hot_bot_toutiao_item layout to typed fields. It looks up the same seven ids, in the
 * same order and with the same view types, as HotBotRgItemBinding. inflate creates the tree from
 * this layout and hands the root to bind. bind finds each child, then calls the private
 * constructor. If a child is absent, it throws naming the first missing id instead of returning a
 * binding.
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

/**
 * The root is reached only through getRoot, which returns the same LinearLayout that bind
 * received.
 */
public final class HotBotToutiaoItemBinding implements ViewBinding {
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
   * A plain View field, so the view with id view1 may be of any type.
   */
  @NonNull
  public final View view1;

  private HotBotToutiaoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heat,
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
  public static HotBotToutiaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so any layout params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBotToutiaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attach stays false and is handled below.
    View root = inflater.inflate(R.layout.hot_bot_toutiao_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBotToutiaoItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // A break leaves id on the first view not found; for example, if view1 is the only one
    // missing, all six earlier lookups succeed and id is R.id.view1.
    missingId: {
      id = R.id.heat;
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
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new HotBotToutiaoItemBinding((LinearLayout) rootView, heat, ivImage, reImgResourxe,
          tvHint, tvSort, tvTitle, view1);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
