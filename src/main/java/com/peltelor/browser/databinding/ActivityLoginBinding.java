/*
 * Wraps the inflated activity_login layout so callers reach its twenty named child views through
 * typed final fields instead of repeated lookups. The static inflate methods build the view tree
 * and pass it to bind. bind finds every required child by resource id, stops at the first one that
 * is absent and reports it by name, or else hands the views to the private constructor. A binding
 * therefore exists only when every field holds a non-null view, and getRoot returns the same
 * LinearLayout that bind received.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout only after all
   * twenty children are found, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must match the class the layout uses for that id. findChildViewById returns
   * an unchecked generic, so a mismatch throws ClassCastException at the matching typed assignment
   * in bind.
   */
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
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ConstraintLayout passwordBox;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneBox;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final LinearLayout tvSubmit;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ImageView wx;

  /**
   * Private, so bind is the only path to an instance, and bind rejects nulls before calling it;
   * the constructor stores the arguments with no checks of its own.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ivContentUrl,
      @NonNull ImageView ivLoading, @NonNull ImageView ivSelect, @NonNull TextView ivTitle,
      @NonNull LinearLayout llSelect, @NonNull ConstraintLayout passwordBox, @NonNull EditText phone,
      @NonNull LinearLayout phoneBox, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView tv, @NonNull TextView tvForget, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRegister, @NonNull LinearLayout tvSubmit,
      @NonNull TextView tvUser, @NonNull ImageView wx) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivContentUrl = ivContentUrl;
    this.ivLoading = ivLoading;
    this.ivSelect = ivSelect;
    this.ivTitle = ivTitle;
    this.llSelect = llSelect;
    this.passwordBox = passwordBox;
    this.phone = phone;
    this.phoneBox = phoneBox;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tv = tv;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvSubmit = tvSubmit;
    this.tvUser = tvUser;
    this.wx = wx;
  }

  /**
   * Narrows ViewBinding's View-typed getRoot to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * not added to one.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout parameters even though
   * attaching is left to this method. Passing true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs for its
    // lookups and its cast; attaching here would hand bind the container instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view for the code
    // after the labeled block.
    int id;
    // Every step below sets id, searches rootView's descendants for that id and breaks out of this
    // block on null. The checks run in a fixed order, so when several views are absent only the
    // first in this order is reported.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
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
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_box;
      LinearLayout phoneBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneBox == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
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

      id = R.id.wx;
      ImageView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, etPassword, ivBack, ivContentUrl,
          ivLoading, ivSelect, ivTitle, llSelect, passwordBox, phone, phoneBox, textView1,
          textView2, tv, tvForget, tvLogin, tvPrivacy, tvRegister, tvSubmit, tvUser, wx);
    }
    // A missing wx, for example, produces "Missing required view with ID: com.peltelor.browser:id/wx".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required id fail at bind time instead of later,
    // when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
