/*
 * Turns the hot_bot_film_item layout into an object of typed view fields. The two inflate methods
 * build the view tree and pass its root to bind. bind looks up eleven child views by id in a fixed
 * order and passes them, with the root, to the private constructor. All fields are final and set
 * once, so an instance always refers to the tree it was built from. If any id is absent, bind
 * stops at the first missing one and throws rather than returning a partial binding.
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

public final class HotBotFilmItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers add or remove the whole item as one
   * view.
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
  public final TextView tvActor;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSort;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private HotBotFilmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heat,
      @NonNull RelativeLayout ivDel, @NonNull ImageView ivImage, @NonNull ImageView ivTopSort,
      @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvActor, @NonNull TextView tvArea,
      @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull TextView tvTopSort,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.heat = heat;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivTopSort = ivTopSort;
    this.reImgResourxe = reImgResourxe;
    this.tvActor = tvActor;
    this.tvArea = tvArea;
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
  public static HotBotFilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBotFilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater use the parent's layout params
    // for the root; attaching is left to the step below.
    View root = inflater.inflate(R.layout.hot_bot_film_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBotFilmItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view not found;
    // for example, if tv_area is missing, heat through tv_actor succeed and id equals
    // R.id.tv_area.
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

      id = R.id.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new HotBotFilmItemBinding((LinearLayout) rootView, heat, ivDel, ivImage, ivTopSort,
          reImgResourxe, tvActor, tvArea, tvHint, tvTitle, tvTopSort, tvType);
    }
    // Converts the numeric id to its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
