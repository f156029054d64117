/*
 * Provides typed references to the forget-code layout's root and its six required child views.
 * inflate creates the view tree and passes the root to bind, while bind can also be called with an
 * existing root. bind resolves the views in a fixed order, throws NullPointerException at the
 * first one absent, and otherwise returns an instance. Callers attach getRoot to the screen and
 * use the public fields to reach individual views.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityForgetCodeBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivContentUrl;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout phoneBox;

  /**
   * Private, so bind is the only way to build an instance, and only once every view has been
   * found.
   */
  private ActivityForgetCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView affirmButton,
      @NonNull EditText code, @NonNull ImageView ivBack, @NonNull ConstraintLayout ivContentUrl,
      @NonNull TextView ivTitle, @NonNull LinearLayout phoneBox) {
    this.rootView = rootView;
    this.affirmButton = affirmButton;
    this.code = code;
    this.ivBack = ivBack;
    this.ivContentUrl = ivContentUrl;
    this.ivTitle = ivTitle;
    this.phoneBox = phoneBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. The parent serves only to generate layout
    // params for the root, and the root is attached afterwards if requested.
    View root = inflater.inflate(R.layout.activity_forget_code, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it pointing at the failed one. For
    // example, if affirm_button is found but code is not, id equals R.id.code, the message names
    // code, and the four later lookups are skipped.
    missingId: {
      id = R.id.affirm_button;
      TextView affirmButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmButton == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_url;
      ConstraintLayout ivContentUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivContentUrl == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.phone_box;
      LinearLayout phoneBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneBox == null) {
        break missingId;
      }

      // Only reached when nothing was missing. The cast fails with ClassCastException unless
      // rootView is a LinearLayout.
      return new ActivityForgetCodeBinding((LinearLayout) rootView, affirmButton, code, ivBack,
          ivContentUrl, ivTitle, phoneBox);
    }
    // Entered only through a break. The numeric ID becomes a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
