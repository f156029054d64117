/*
 * Holds typed references to the views of the activity_update_user layout, so callers reach them
 * through final fields instead of their own findViewById calls. Both inflate overloads end in
 * bind, and bind also accepts a view inflated elsewhere. It looks up six children in the order
 * written and builds the instance only when every one is found; otherwise it throws.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityUpdateUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivFinish;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llFinish;

  private ActivityUpdateUserBinding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull LinearLayout ivBack, @NonNull TextView ivFinish, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llFinish) {
    this.rootView = rootView;
    this.edName = edName;
    this.ivBack = ivBack;
    this.ivFinish = ivFinish;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llFinish = llFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root itself rather than
    // parent, while still building the root's layout params from parent when one is given; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_update_user, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_name;
      // The lookup result is cast to the variable's type, so a view with this id but of another
      // class throws ClassCastException here instead of taking the missing-id path.
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      TextView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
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

      return new ActivityUpdateUserBinding((LinearLayout) rootView, edName, ivBack, ivFinish,
          ivTitle, llBarComponents, llFinish);
    }
    // Example: with ed_name and iv_back present but iv_finish absent, id still holds
    // R.id.iv_finish here, and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
