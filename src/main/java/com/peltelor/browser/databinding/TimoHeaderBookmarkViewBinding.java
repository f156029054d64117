/*
 * Wraps a timo_header_bookmark_view layout whose binding exposes no child views, so the instance
 * keeps only its LinearLayout root.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltelor.browser.R;

public final class TimoHeaderBookmarkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimoHeaderBookmarkViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimoHeaderBookmarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimoHeaderBookmarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.timo_header_bookmark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimoHeaderBookmarkViewBinding bind(@NonNull View rootView) {
    // Guards the null case with an exception naming the parameter, since no child lookup would
    // otherwise touch rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new TimoHeaderBookmarkViewBinding((LinearLayout) rootView);
  }
}
