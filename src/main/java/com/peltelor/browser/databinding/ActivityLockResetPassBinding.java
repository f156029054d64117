/*
 * Binds the activity_lock_reset_pass layout, exposing eight child views under a LinearLayout root:
 * two EditTexts, four LinearLayouts and two TextViews. Inflation always goes through bind, which
 * resolves the children in declaration order. bind either returns an instance with every field set
 * or throws with the resource name of the first missing id.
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

public final class ActivityLockResetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields hold the view objects themselves, so any entered text has to be read from the view
   * when it is needed.
   */
  @NonNull
  public final EditText affirmPassword;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llBinding;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvBindingLoading;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private ActivityLockResetPassBinding(@NonNull LinearLayout rootView,
      @NonNull EditText affirmPassword, @NonNull LinearLayout ivBack, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llBinding,
      @NonNull LinearLayout llOperation, @NonNull EditText password,
      @NonNull TextView tvBindingLoading) {
    this.rootView = rootView;
    this.affirmPassword = affirmPassword;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llBinding = llBinding;
    this.llOperation = llOperation;
    this.password = password;
    this.tvBindingLoading = tvBindingLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent layout parameters.
   */
  @NonNull
  public static ActivityLockResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, and parent is used only for layout parameters. When
   * attachToParent is true the root is added afterward, which requires a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityLockResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with the right id but a class that does not match its local declaration fails with
   * ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivityLockResetPassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.affirm_password;
      EditText affirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (affirmPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is resolved as a LinearLayout here, so this layout must declare a LinearLayout at
      // that id.
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_binding;
      LinearLayout llBinding = ViewBindings.findChildViewById(rootView, id);
      if (llBinding == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      // Example: if password is absent, id equals R.id.password at the break, and
      // tv_binding_loading is never looked up.
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_binding_loading;
      TextView tvBindingLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingLoading == null) {
        break missingId;
      }

      // Requires the view given to bind to be a LinearLayout, or ClassCastException is thrown
      // after all children were found.
      return new ActivityLockResetPassBinding((LinearLayout) rootView, affirmPassword, ivBack,
          ivTitle, llBarComponents, llBinding, llOperation, password, tvBindingLoading);
    }
    // The id left from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
