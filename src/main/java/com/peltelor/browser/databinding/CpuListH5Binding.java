/*
 * Binds the cpu_list_h5 layout, exposing its LinearLayout root and the RelativeLayout found under
 * cpu_h5_view. Both inflate variants funnel into bind, which either returns a binding with both
 * fields set or throws a NullPointerException naming the absent id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CpuListH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cpuH5View;

  /**
   * Private, so instances only come from bind after the lookup has succeeded.
   */
  private CpuListH5Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cpuH5View) {
    this.rootView = rootView;
    this.cpuH5View = cpuH5View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuListH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuListH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.cpu_list_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuListH5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.cpu_h5_view;
      RelativeLayout cpuH5View = ViewBindings.findChildViewById(rootView, id);
      if (cpuH5View == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a tree with
      // another root type.
      return new CpuListH5Binding((LinearLayout) rootView, cpuH5View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
