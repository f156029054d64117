/*
 * Gives typed access to the five required children of the cpu_hotlist layout, among them the
 * EditText hot_et and the RefreshAndLoadMoreView hot_lv, under a FrameLayout root. Inflation
 * produces the tree, and bind checks each child in declaration order before building the binding.
 * No method of this class changes the views afterwards.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;
import com.peltelor.browser.main.video.RefreshAndLoadMoreView;

public final class CpuHotlistBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to FrameLayout only after every
   * child is found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText hotEt;

  @NonNull
  public final RefreshAndLoadMoreView hotLv;

  @NonNull
  public final TextView hotSearch;

  @NonNull
  public final ImageView hotTextDelete;

  @NonNull
  public final LinearLayout llHotContainer;

  private CpuHotlistBinding(@NonNull FrameLayout rootView, @NonNull EditText hotEt,
      @NonNull RefreshAndLoadMoreView hotLv, @NonNull TextView hotSearch,
      @NonNull ImageView hotTextDelete, @NonNull LinearLayout llHotContainer) {
    this.rootView = rootView;
    this.hotEt = hotEt;
    this.hotLv = hotLv;
    this.hotSearch = hotSearch;
    this.hotTextDelete = hotTextDelete;
    this.llHotContainer = llHotContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuHotlistBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuHotlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only supplies layout params
    // here. addView below attaches the root and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpu_hotlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuHotlistBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order: hot_et, hot_lv, hot_search, hot_text_delete,
    // ll_hotContainer. A null result breaks out with id still set to the ID just searched, so if
    // hot_search is missing while the first two exist, the message names hot_search and the last
    // two are never searched.
    missingId: {
      id = R.id.hot_et;
      EditText hotEt = ViewBindings.findChildViewById(rootView, id);
      if (hotEt == null) {
        break missingId;
      }

      id = R.id.hot_lv;
      // The lookup's generic result is assigned straight to the custom view type, so a view with
      // this ID but of another class fails with a ClassCastException, not the missing-view error.
      RefreshAndLoadMoreView hotLv = ViewBindings.findChildViewById(rootView, id);
      if (hotLv == null) {
        break missingId;
      }

      id = R.id.hot_search;
      TextView hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.hot_text_delete;
      ImageView hotTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (hotTextDelete == null) {
        break missingId;
      }

      id = R.id.ll_hotContainer;
      LinearLayout llHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotContainer == null) {
        break missingId;
      }

      return new CpuHotlistBinding((FrameLayout) rootView, hotEt, hotLv, hotSearch, hotTextDelete,
          llHotContainer);
    }
    // Only reachable through a break; the name comes from the root's Resources, so the message
    // shows the resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
