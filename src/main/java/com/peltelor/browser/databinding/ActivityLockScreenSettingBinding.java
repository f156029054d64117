/*
 * Binds the activity_lock_screen_setting layout, exposing eight child views under a
 * ConstraintLayout root, among them a SplitEditTextView and five TextViews. Both inflate overloads
 * pass the inflated tree to bind. bind resolves the children in declaration order and throws with
 * the name of the first missing one, so a returned instance has every field set. Unlike the other
 * bindings in this package, the root type here is ConstraintLayout, and getRoot returns that type.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.al.open.SplitEditTextView;
import com.peltelor.browser.R;

public final class ActivityLockScreenSettingBinding implements ViewBinding {
  /**
   * Private, and typed ConstraintLayout because bind casts the received root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SplitEditTextView splitEdit;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvShowMessage;

  /**
   * Private so that construction happens only after bind has checked each view for null.
   */
  private ActivityLockScreenSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ImageView ivBack,
      @NonNull SplitEditTextView splitEdit, @NonNull TextView tvBarTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvShowMessage) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.ivBack = ivBack;
    this.splitEdit = splitEdit;
    this.tvBarTitle = tvBarTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvErrorMessage = tvErrorMessage;
    this.tvShowMessage = tvShowMessage;
  }

  /**
   * Overrides the View return type of ViewBinding.getRoot with ConstraintLayout, so callers get
   * the concrete type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and without container layout
   * parameters.
   */
  @NonNull
  public static ActivityLockScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Attaching is done with addView afterward, which
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityLockScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_screen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * clBar is looked up as a child of the root; it is a separate ConstraintLayout from rootView
   * itself.
   */
  @NonNull
  public static ActivityLockScreenSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.split_edit;
      // The lookup is cast to SplitEditTextView, so the layout must declare that class at
      // split_edit, or the assignment throws ClassCastException.
      SplitEditTextView splitEdit = ViewBindings.findChildViewById(rootView, id);
      if (splitEdit == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_show_message;
      // tv_show_message is the last lookup; if only it is missing, id equals R.id.tv_show_message
      // at the break, and the message names it.
      TextView tvShowMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here.
      return new ActivityLockScreenSettingBinding((ConstraintLayout) rootView, clBar, ivBack,
          splitEdit, tvBarTitle, tvCancel, tvConfirm, tvErrorMessage, tvShowMessage);
    }
    // getResourceName converts the failed id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
