/*
 * Keeps typed references to the views of the activity_creare_pass layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each of the eight required child
 * views by id, stops at the first one absent, and only then calls the private constructor. Every
 * instance therefore has all fields set and non-null, and because they are final they never
 * change.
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

@SuppressWarnings("all")
public final class ActivityCrearePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ConstraintLayout isPasswordBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivContentUrl;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordBox;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityCrearePassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView affirmButton, @NonNull EditText etPassword,
      @NonNull ConstraintLayout isPasswordBox, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout ivContentUrl, @NonNull TextView ivTitle,
      @NonNull EditText password, @NonNull LinearLayout passwordBox) {
    this.rootView = rootView;
    this.affirmButton = affirmButton;
    this.etPassword = etPassword;
    this.isPasswordBox = isPasswordBox;
    this.ivBack = ivBack;
    this.ivContentUrl = ivContentUrl;
    this.ivTitle = ivTitle;
    this.password = password;
    this.passwordBox = passwordBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrearePassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrearePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs, rather than the parent. A non-null parent still supplies the root's layout
    // parameters. Passing attachToParent as true requires a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_creare_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrearePassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // For example, if affirm_button exists but et_password does not, the block exits with id =
    // R.id.et_password.
    missingId: {
      id = R.id.affirm_button;
      TextView affirmButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmButton == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.is_password_box;
      ConstraintLayout isPasswordBox = ViewBindings.findChildViewById(rootView, id);
      if (isPasswordBox == null) {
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

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_box;
      LinearLayout passwordBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordBox == null) {
        break missingId;
      }

      // bind must receive this layout's LinearLayout root; a root of any other type fails this
      // cast with ClassCastException.
      return new ActivityCrearePassBinding((LinearLayout) rootView, affirmButton, etPassword,
          isPasswordBox, ivBack, ivContentUrl, ivTitle, password, passwordBox);
    }
    // getResourceName returns the package:type/entry form, so the message names exactly which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
