/*
 * Binds the hot_bot_game_item layout to typed fields. inflate builds the view tree from the layout
 * and hands its root to bind. bind finds nine child views by id, one after another, and passes
 * them with the root to the private constructor. The first id that cannot be found ends the
 * lookups and causes an exception, so a binding is never returned with a view missing.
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

public final class HotBotGameItemBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot so the item is handled as a single view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heat;

  @NonNull
  public final RelativeLayout ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTopSort;

  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSort;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private HotBotGameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heat,
      @NonNull RelativeLayout ivDel, @NonNull ImageView ivImage, @NonNull ImageView ivTopSort,
      @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTopSort, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.heat = heat;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivTopSort = ivTopSort;
    this.reImgResourxe = reImgResourxe;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvTopSort = tvTopSort;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBotGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps the layout params declared in the XML
    // only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBotGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when a parent is given; the parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.hot_bot_game_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBotGameItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view; for example, if
    // iv_top_sort is absent, id is R.id.iv_top_sort and later views are never searched.
    missingId: {
      id = R.id.heat;
      TextView heat = ViewBindings.findChildViewById(rootView, id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.iv_del;
      RelativeLayout ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_top_sort;
      ImageView ivTopSort = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSort == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_sort;
      TextView tvTopSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSort == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new HotBotGameItemBinding((LinearLayout) rootView, heat, ivDel, ivImage, ivTopSort,
          reImgResourxe, tvHint, tvTitle, tvTopSort, tvType);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
