/*
 * Wraps the root of the forget layout and its six required child views in typed fields. A caller
 * either inflates the layout through inflate, which forwards the root to bind, or passes an
 * existing root to bind. bind checks the views in order and throws on the first one that cannot be
 * found, naming it. Otherwise it returns an instance whose getRoot yields the LinearLayout root.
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

public final class ActivityForgetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it by casting the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivContentUrl;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneBox;

  /**
   * Called only from bind, after all six views are known to be non-null.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull TextView affirmButton,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ivContentUrl, @NonNull TextView ivTitle,
      @NonNull EditText phone, @NonNull LinearLayout phoneBox) {
    this.rootView = rootView;
    this.affirmButton = affirmButton;
    this.ivBack = ivBack;
    this.ivContentUrl = ivContentUrl;
    this.ivTitle = ivTitle;
    this.phone = phone;
    this.phoneBox = phoneBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A non-null parent here only shapes the root's layout
    // params, and addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID to the throw. For
    // example, if affirm_button through iv_title are found but phone is not, the message names
    // phone and phone_box is never looked up.
    missingId: {
      id = R.id.affirm_button;
      TextView affirmButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmButton == null) {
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

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_box;
      LinearLayout phoneBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneBox == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed. rootView must itself be a LinearLayout for this
      // cast.
      return new ActivityForgetBinding((LinearLayout) rootView, affirmButton, ivBack, ivContentUrl,
          ivTitle, phone, phoneBox);
    }
    // Runs only after a break. The ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
