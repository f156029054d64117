/*
 * Binds the activity_register layout, with its phone, code and password inputs, their boxes, the
 * select toggle, the privacy and user links, and the submit and get-code controls. Callers inflate
 * through either inflate overload, which passes the new tree to bind, or call bind on a root they
 * already hold. bind walks sixteen ids in a fixed order and builds the holder only after every one
 * is found. The first missing id stops the walk and is reported by name in a NullPointerException.
 * The fields are final, so a binding never changes which views it points to.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout when the holder is
   * built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final ConstraintLayout authCodeBox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivContentUrl;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ConstraintLayout passwordBox;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneBox;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final LinearLayout tvSubmit;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView txGetCode;

  /**
   * Private, so instances come only from bind. bind passes each argument only after its lookup
   * succeeded, which keeps every public field non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText authCode,
      @NonNull ConstraintLayout authCodeBox, @NonNull EditText etPassword, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout ivContentUrl, @NonNull ImageView ivLoading,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect,
      @NonNull ConstraintLayout passwordBox, @NonNull EditText phone,
      @NonNull LinearLayout phoneBox, @NonNull TextView register, @NonNull TextView tvPrivacy,
      @NonNull LinearLayout tvSubmit, @NonNull TextView tvUser, @NonNull TextView txGetCode) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.authCodeBox = authCodeBox;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivContentUrl = ivContentUrl;
    this.ivLoading = ivLoading;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.passwordBox = passwordBox;
    this.phone = phone;
    this.phoneBox = phoneBox;
    this.register = register;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmit = tvSubmit;
    this.tvUser = tvUser;
    this.txGetCode = txGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so no container layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and parent is used only for layout params. The
    // separate addView attaches when asked, and throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a null result breaks out of this labeled block with id
    // naming the failed view. The message after the block therefore always matches the view that
    // stopped the walk.
    missingId: {
      id = R.id.auth_code;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.auth_code_box;
      ConstraintLayout authCodeBox = ViewBindings.findChildViewById(rootView, id);
      if (authCodeBox == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // In this layout iv_back is an ImageView. The same id held by a view of another class fails
      // the assignment cast with ClassCastException, not the missing-view message.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_url;
      ConstraintLayout ivContentUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivContentUrl == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.password_box;
      ConstraintLayout passwordBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordBox == null) {
        break missingId;
      }

      id = R.id.phone;
      // The lookup order here decides which name appears in the error. If phone and tx_get_code
      // are both missing, only phone is reported, because the walk stops at it.
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_box;
      LinearLayout phoneBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneBox == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      LinearLayout tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tx_get_code;
      TextView txGetCode = ViewBindings.findChildViewById(rootView, id);
      if (txGetCode == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root cast requires the layout's top element to
      // be a LinearLayout, or ClassCastException is thrown.
      return new ActivityRegisterBinding((LinearLayout) rootView, authCode, authCodeBox, etPassword,
          ivBack, ivContentUrl, ivLoading, ivSelect, llSelect, passwordBox, phone, phoneBox,
          register, tvPrivacy, tvSubmit, tvUser, txGetCode);
    }
    // Converts the stored numeric id into its full resource name for the message. For example, if
    // only tv_user is absent, the first fourteen lookups pass and tv_user's name is appended to
    // the fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
