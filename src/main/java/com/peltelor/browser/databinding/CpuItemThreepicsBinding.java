/*
 * Binds the cpu_item_threepics layout, whose LinearLayout root contains three ImageViews and a
 * TextView found by ID; threepicContainer is the root itself. inflate creates the tree, and bind
 * resolves every child in order. It returns a binding only when all four children exist and throws
 * otherwise.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CpuItemThreepicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageMid;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textView;

  /**
   * Aliases rootView; it is not a descendant of the root.
   */
  @NonNull
  public final LinearLayout threepicContainer;

  private CpuItemThreepicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageMid, @NonNull ImageView imageRight, @NonNull TextView textView,
      @NonNull LinearLayout threepicContainer) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageMid = imageMid;
    this.imageRight = imageRight;
    this.textView = textView;
    this.threepicContainer = threepicContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemThreepicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemThreepicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpu_item_threepics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemThreepicsBinding bind(@NonNull View rootView) {
    int id;
    // The order left, mid, right, then textView decides which ID an error names. With image_mid
    // and textView both absent, image_left is found, the break fires at image_mid, and textView is
    // never searched.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_mid;
      ImageView imageMid = ViewBindings.findChildViewById(rootView, id);
      if (imageMid == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The search is limited to views under this root, so a view with the same ID elsewhere is
      // not matched.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Cast after the four lookups, so a root of another type throws a ClassCastException only
      // once all children were found.
      LinearLayout threepicContainer = (LinearLayout) rootView;

      return new CpuItemThreepicsBinding((LinearLayout) rootView, imageLeft, imageMid, imageRight,
          textView, threepicContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first missing child's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
