/*
 * Wraps no_ad_view, whose LinearLayout root is the only view bound: noAdContainer and getRoot are
 * the same object. No children are looked up, so bind cannot fail on a missing id.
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

public final class NoAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noAdContainer;

  private NoAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noAdContainer) {
    this.rootView = rootView;
    this.noAdContainer = noAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAdViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below and yield a holder with null fields, so it is rejected
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout noAdContainer = (LinearLayout) rootView;

    return new NoAdViewBinding((LinearLayout) rootView, noAdContainer);
  }
}
