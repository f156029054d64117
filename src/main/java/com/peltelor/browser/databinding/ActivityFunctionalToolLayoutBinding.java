/*
 * Binds the functional-tool layout, whose views include two RecyclerViews and separate containers
 * for data, loading and no-data states. The inflate methods build the layout and hand its root to
 * bind, and bind can also take a root that was inflated elsewhere. bind looks up eight child views
 * in order and builds the instance only if every one is present; otherwise it throws with the name
 * of the first absent ID. Callers then reach each view through the public final fields and show
 * the layout through getRoot.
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

public final class ActivityFunctionalToolLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot and set by bind from its argument, which must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Receives the eight views bind found, none of them null, all taken from the same root.
   */
  private ActivityFunctionalToolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLoading, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout myToolbar, @NonNull RecyclerView rvItem, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.llData = llData;
    this.llLoading = llLoading;
    this.llNoData = llNoData;
    this.myToolbar = myToolbar;
    this.rvItem = rvItem;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that contains every view held in the public fields.
    return rootView;
  }

  @NonNull
  public static ActivityFunctionalToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionalToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is used only to build the root's layout
    // params, and addView below handles any attaching.
    View root = inflater.inflate(R.layout.activity_functional_tool_layout, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionalToolLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that lookup's ID, so when a lookup returns null the break
    // hands the failing ID to the throw. For example, if the first seven views are found but
    // rv_list is not, id is R.id.rv_list and the message names it.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no view under rootView has this ID. A match of another
      // type throws ClassCastException on assignment instead of taking the null branch.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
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

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityFunctionalToolLayoutBinding((LinearLayout) rootView, ivBack, ivLoading,
          llData, llLoading, llNoData, myToolbar, rvItem, rvList);
    }
    // Runs only after a break out of the labeled block. The ID is resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
