/*
 * Binds the home_navigation_layout tree, whose root is a SwipeRefreshLayout. bind looks up a
 * FrameLayout and a WebProgress by id and reuses the root itself as swipeLayout, so the holder
 * exposes one object both through getRoot and through that field. inflate builds the tree and
 * passes it to bind, so every instance goes through the same check.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;
import com.ycbjie.webviewlib.widget.WebProgress;

public final class HomeNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flWebViewParent;

  @NonNull
  public final WebProgress progress;

  /**
   * Same object as rootView; it has no lookup of its own.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private HomeNavigationLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flWebViewParent, @NonNull WebProgress progress,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.flWebViewParent = flWebViewParent;
    this.progress = progress;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the binding always wraps the inflated root; attachment to
    // parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If fl_web_view_parent is missing, the search stops there and progress is never looked up.
    missingId: {
      id = R.id.fl_web_view_parent;
      FrameLayout flWebViewParent = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewParent == null) {
        break missingId;
      }

      id = R.id.progress;
      WebProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot produce a missing-id error;
      // a root of another type throws ClassCastException here instead.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new HomeNavigationLayoutBinding((SwipeRefreshLayout) rootView, flWebViewParent,
          progress, swipeLayout);
    }
    // Only fl_web_view_parent or progress can be named here, since they are the only ids looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
