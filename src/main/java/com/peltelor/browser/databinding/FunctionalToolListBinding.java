/*
 * Binds functional_tool_list: a LinearLayout root holding a TextView tv_txt and a view vi_select.
 * bind searches them in that order, throws a NullPointerException naming the first id it cannot
 * find, and otherwise returns both views together with the root. inflate builds the tree,
 * optionally attaches it to a parent, and then calls bind.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class FunctionalToolListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTxt;

  /**
   * Typed as a plain View, so any view class under the vi_select id satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View viSelect;

  private FunctionalToolListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTxt,
      @NonNull View viSelect) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
    this.viSelect = viSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionalToolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionalToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is a separate step.
    View root = inflater.inflate(R.layout.functional_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionalToolListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // tv_txt is tried first, so if both views are missing the error reports tv_txt.
    missingId: {
      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.vi_select;
      View viSelect = ViewBindings.findChildViewById(rootView, id);
      if (viSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FunctionalToolListBinding((LinearLayout) rootView, tvTxt, viSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
