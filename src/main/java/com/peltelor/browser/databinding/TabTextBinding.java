/*
 * Wraps a tab_text layout made of a single TextView, so the binding keeps only that root and bind
 * needs no child lookups.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltelor.browser.R;

public final class TabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TabTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from the root's XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming the parameter. A non-null root that is not
    // a TextView instead fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabTextBinding((TextView) rootView);
  }
}
