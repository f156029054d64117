/*
 * Binds the hot_bot_list_ layout to four typed children: iv_loading, ll_loading, ll_no_data and
 * rv_item. inflate creates the view tree and passes its root to bind, which looks up each child in
 * that order. The binding is built only when all four are found; otherwise the first absent id is
 * reported in an exception.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class HotBotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Typed as RecyclerView, so the view under rv_item must be one or a subclass.
   */
  @NonNull
  public final RecyclerView rvItem;

  private HotBotListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.llNoData = llNoData;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.hot_bot_list_, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBotListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // If rv_item alone is missing, the first three lookups pass and the break leaves id at
    // R.id.rv_item.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws.
      return new HotBotListBinding((LinearLayout) rootView, ivLoading, llLoading, llNoData, rvItem);
    }
    // The error message uses the resource name of the missing id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
