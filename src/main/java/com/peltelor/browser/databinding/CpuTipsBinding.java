/*
 * Binds the cpu_tips layout, which exposes no child views, only its RelativeLayout root. inflate
 * builds the tree and bind wraps its root, so the binding is just a typed handle on that view.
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

public final class CpuTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CpuTipsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuTipsBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only checks are this null test and the RelativeLayout cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CpuTipsBinding((RelativeLayout) rootView);
  }
}
