/*
 * Binds the hot_bot_fiction_item layout, the largest holder here, with eleven required children
 * found by id and kept alongside the root LinearLayout. inflate builds the tree from the layout
 * resource and always ends in bind; bind walks the ids in a fixed order, stops at the first one
 * that is absent and reports it, and calls the private constructor only when all are present. The
 * holder's views are final, so rebinding means calling bind again on a tree.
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

public final class HotBotFictionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heat;

  /**
   * Typed as RelativeLayout, so the view with iv_del must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTopSort;

  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSort;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance has passed bind's checks and each of the eleven fields is non-null.
   */
  private HotBotFictionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heat,
      @NonNull RelativeLayout ivDel, @NonNull ImageView ivImage, @NonNull ImageView ivTopSort,
      @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvAuthor, @NonNull TextView tvHint,
      @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull TextView tvTopSort,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.heat = heat;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivTopSort = ivTopSort;
    this.reImgResourxe = reImgResourxe;
    this.tvAuthor = tvAuthor;
    this.tvHint = tvHint;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvTopSort = tvTopSort;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which is the inflated root when the instance came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static HotBotFictionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBotFictionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of through the inflater, keeping the
    // returned binding on the inflated root; with a null parent and attachToParent true, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.hot_bot_fiction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBotFictionItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the missing view's id
    // behind. With eleven lookups in sequence the error only ever shows the first gap: if
    // iv_top_sort and tv_type are both absent, the search stops at iv_top_sort, tv_type is never
    // tried, and only iv_top_sort is named.
    missingId: {
      id = R.id.heat;
      // Each lookup result is cast to its declared type on assignment, so a view found under the
      // right id but of a different type throws ClassCastException rather than going to the
      // missing-id path.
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

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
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

      // The root cast requires the view passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new HotBotFictionItemBinding((LinearLayout) rootView, heat, ivDel, ivImage, ivTopSort,
          reImgResourxe, tvAuthor, tvHint, tvState, tvTitle, tvTopSort, tvType);
    }
    // Reached only through a break, so id is the first missing child's id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.peltelor.browser:id/tv_type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
