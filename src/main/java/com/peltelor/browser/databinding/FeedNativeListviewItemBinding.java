/*
 * Wraps an inflated feed_native_listview_item layout whose root is a RelativeLayout, and exposes
 * that root both through getRoot and as nativeOuterView. Callers get an instance from inflate,
 * which builds the view tree and then delegates to bind, or they call bind directly on an existing
 * view.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltelor.browser.R;

public final class FeedNativeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout nativeOuterView;

  private FeedNativeListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nativeOuterView) {
    this.rootView = rootView;
    this.nativeOuterView = nativeOuterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root. Attaching is
    // left to the next step, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.feed_native_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeListviewItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would pass the casts
    // below and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout nativeOuterView = (RelativeLayout) rootView;

    return new FeedNativeListviewItemBinding((RelativeLayout) rootView, nativeOuterView);
  }
}
