/*
 * Binds the activity_locking layout, exposing four child views under a LinearLayout root. inflate
 * hands the tree to bind, which looks up iv, split_edit, tv_error_message and tv_retrieve_password
 * in that order. bind either returns an instance with all four set or throws, naming the first
 * missing id.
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

import com.al.open.SplitEditTextView;
import com.peltelor.browser.R;

public final class ActivityLockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SplitEditTextView splitEdit;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvRetrievePassword;

  /**
   * Private so that only bind creates instances, after each view has passed its null check.
   */
  private ActivityLockingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull SplitEditTextView splitEdit, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvRetrievePassword) {
    this.rootView = rootView;
    this.iv = iv;
    this.splitEdit = splitEdit;
    this.tvErrorMessage = tvErrorMessage;
    this.tvRetrievePassword = tvRetrievePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static ActivityLockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only shapes layout parameters. A true attachToParent
   * with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityLockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_locking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its declared local type, so a view class that does not match the layout
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityLockingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.split_edit;
      SplitEditTextView splitEdit = ViewBindings.findChildViewById(rootView, id);
      if (splitEdit == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_password;
      // Example: if only tv_retrieve_password is missing, the three earlier lookups succeed and
      // the break leaves id equal to R.id.tv_retrieve_password.
      TextView tvRetrievePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePassword == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other class throws ClassCastException here.
      return new ActivityLockingBinding((LinearLayout) rootView, iv, splitEdit, tvErrorMessage,
          tvRetrievePassword);
    }
    // The id from the failed lookup becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
