/*
 * Binds the cpu_list layout: inflate builds the tree from R.layout.cpu_list, and bind looks up its
 * single required child, the RefreshAndLoadMoreView under native_list_view. The root must be a
 * LinearLayout, and a missing child ends in a NullPointerException that names the id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;
import com.peltelor.browser.main.video.RefreshAndLoadMoreView;

public final class CpuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshAndLoadMoreView nativeListView;

  private CpuListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshAndLoadMoreView nativeListView) {
    this.rootView = rootView;
    this.nativeListView = nativeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; adding it is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.native_list_view;
      RefreshAndLoadMoreView nativeListView = ViewBindings.findChildViewById(rootView, id);
      if (nativeListView == null) {
        break missingId;
      }

      return new CpuListBinding((LinearLayout) rootView, nativeListView);
    }
    // If native_list_view is absent, the message reads Missing required view with ID: followed by
    // a name of the form package:id/native_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
