/*
 * Holds typed references to the views of the activity_security_check layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes the root to bind. bind can
 * also be called directly on a view that is already inflated. It finds six required children by id
 * and throws a NullPointerException naming the first one it cannot find. Once built, the object
 * only hands out the views it found and never looks them up again.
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

public final class ActivitySecurityCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout even though its id starts with iv, so any other view type under
   * iv_back fails with a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout underway;

  private ActivitySecurityCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivLoading, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout underway) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llFinish = llFinish;
    this.underway = underway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller puts getRoot() on screen, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the returned view is the layout root itself rather than parent; attaching is then done
    // separately by addView.
    View root = inflater.inflate(R.layout.activity_security_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCheckBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // The label sends every failed lookup to one error path after the block, and id keeps the id
    // last tried, so after a break it names the view that was absent.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_bar_components;
      LinearLayout llBarComponents = ViewBindings.findChildViewById(rootView, id);
      if (llBarComponents == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.underway;
      LinearLayout underway = ViewBindings.findChildViewById(rootView, id);
      if (underway == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root of another type, even when all
      // six children are present.
      return new ActivitySecurityCheckBinding((LinearLayout) rootView, ivBack, ivLoading, ivTitle,
          llBarComponents, llFinish, underway);
    }
    // getResourceName yields the package:type/entry form, so if only iv_loading is absent the
    // message ends in id/iv_loading and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
