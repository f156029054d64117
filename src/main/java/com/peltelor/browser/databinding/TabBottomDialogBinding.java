/*
 * Binds the tab_bottom_dialog resource: a LinearLayout root holding an ImageView, ivAddTab, and a
 * RecyclerView, rvTabList. inflate builds the tree, and bind looks up both children in that order.
 * It throws a NullPointerException naming the first missing ID, so the constructor only ever
 * receives non-null views.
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

public final class TabBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddTab;

  @NonNull
  public final RecyclerView rvTabList;

  private TabBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddTab,
      @NonNull RecyclerView rvTabList) {
    this.rootView = rootView;
    this.ivAddTab = ivAddTab;
    this.rvTabList = rvTabList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root rather than the parent, which only
    // supplies layout params.
    View root = inflater.inflate(R.layout.tab_bottom_dialog, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If iv_add_tab is missing, the block exits with id equal to R.id.iv_add_tab and rv_tab_list
    // is never looked up.
    missingId: {
      id = R.id.iv_add_tab;
      ImageView ivAddTab = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTab == null) {
        break missingId;
      }

      id = R.id.rv_tab_list;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new TabBottomDialogBinding((LinearLayout) rootView, ivAddTab, rvTabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
