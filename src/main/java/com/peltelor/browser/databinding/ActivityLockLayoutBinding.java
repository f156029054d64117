/*
 * Binds the activity_lock_layout layout, exposing ten child views under a LinearLayout root: four
 * ConstraintLayouts, four ImageViews and two TextViews. Both inflate overloads hand the inflated
 * tree to bind. bind resolves each child in declaration order and returns an instance only when
 * all ten are present; otherwise it throws, naming the first absent id. Every field is final and
 * set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityLockLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the ten public fields are children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clHasLock;

  @NonNull
  public final ConstraintLayout clHasNoLock;

  @NonNull
  public final ConstraintLayout clLockScreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoLock;

  @NonNull
  public final ImageView ivNormalShield;

  @NonNull
  public final ImageView ivWhiteLock;

  @NonNull
  public final TextView tvRemovePassword;

  @NonNull
  public final TextView tvSetPassword;

  /**
   * Only bind calls this, after every view argument has been checked for null.
   */
  private ActivityLockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout clHasLock,
      @NonNull ConstraintLayout clHasNoLock, @NonNull ConstraintLayout clLockScreen,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoLock, @NonNull ImageView ivNormalShield,
      @NonNull ImageView ivWhiteLock, @NonNull TextView tvRemovePassword,
      @NonNull TextView tvSetPassword) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.clHasLock = clHasLock;
    this.clHasNoLock = clHasNoLock;
    this.clLockScreen = clLockScreen;
    this.ivBack = ivBack;
    this.ivNoLock = ivNoLock;
    this.ivNormalShield = ivNormalShield;
    this.ivWhiteLock = ivWhiteLock;
    this.tvRemovePassword = tvRemovePassword;
    this.tvSetPassword = tvSetPassword;
  }

  /**
   * Returns the exact view bind received, narrowed to LinearLayout by its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
   * Attaching is done here with addView, so parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ActivityLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup assigns id first. When a result is null, the break leaves the failing id behind
   * for the error message.
   */
  @NonNull
  public static ActivityLockLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_has_lock;
      ConstraintLayout clHasLock = ViewBindings.findChildViewById(rootView, id);
      // Example: with cl_bar found but cl_has_lock missing, id holds R.id.cl_has_lock at the
      // break, and the eight later lookups are skipped.
      if (clHasLock == null) {
        break missingId;
      }

      id = R.id.cl_has_no_lock;
      ConstraintLayout clHasNoLock = ViewBindings.findChildViewById(rootView, id);
      if (clHasNoLock == null) {
        break missingId;
      }

      id = R.id.cl_lock_screen;
      ConstraintLayout clLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (clLockScreen == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is bound as an ImageView here but as a LinearLayout in the individuation and
      // reset-pass bindings. The id carries no type, and the local declaration decides the cast,
      // so a mismatch throws ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_no_lock;
      ImageView ivNoLock = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLock == null) {
        break missingId;
      }

      id = R.id.iv_normal_shield;
      ImageView ivNormalShield = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalShield == null) {
        break missingId;
      }

      id = R.id.iv_white_lock;
      ImageView ivWhiteLock = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteLock == null) {
        break missingId;
      }

      id = R.id.tv_remove_password;
      TextView tvRemovePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePassword == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all children
      // have been found.
      return new ActivityLockLayoutBinding((LinearLayout) rootView, clBar, clHasLock, clHasNoLock,
          clLockScreen, ivBack, ivNoLock, ivNormalShield, ivWhiteLock, tvRemovePassword,
          tvSetPassword);
    }
    // getResourceName maps the failed id to its full resource name, so the message identifies the
    // view without numeric ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
