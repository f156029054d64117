/*
 * Holds typed references to the views of the activity_setting_list layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass the root to bind, and bind can
 * also be called on an already inflated view. bind checks thirteen required children in a fixed
 * order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it missed. Each reference is final and set once, so the
 * binding never follows later changes to the view tree.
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

import com.peltelor.browser.R;

public final class ActivitySettingListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a
   * LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout despite the iv prefix; bind casts whatever carries iv_back to this type.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llDesktop;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llOut;

  /**
   * A view separate from llDesktop, bound from its own id tv_desktop; this class sets no text or
   * listeners on it.
   */
  @NonNull
  public final TextView tvDesktop;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so bind is the only way to get an instance, and every instance therefore has all
   * thirteen references non-null.
   */
  private ActivitySettingListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivSwitch, @NonNull TextView ivTitle, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llDesktop,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llHelp, @NonNull LinearLayout llOut,
      @NonNull TextView tvDesktop, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.ivTitle = ivTitle;
    this.llAbout = llAbout;
    this.llBarComponents = llBarComponents;
    this.llCache = llCache;
    this.llCheck = llCheck;
    this.llDesktop = llDesktop;
    this.llFeedback = llFeedback;
    this.llHelp = llHelp;
    this.llOut = llOut;
    this.tvDesktop = tvDesktop;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root, which bind needs; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_setting_list, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, after the inflater has already used
      // parent to build its layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // id holds the id last tried, so a break leaves it naming the missing view for the error
    // below.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_bar_components;
      LinearLayout llBarComponents = ViewBindings.findChildViewById(rootView, id);
      if (llBarComponents == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_desktop;
      LinearLayout llDesktop = ViewBindings.findChildViewById(rootView, id);
      if (llDesktop == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_desktop;
      TextView tvDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktop == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // thirteen children were found.
      return new ActivitySettingListBinding((LinearLayout) rootView, ivBack, ivSwitch, ivTitle,
          llAbout, llBarComponents, llCache, llCheck, llDesktop, llFeedback, llHelp, llOut,
          tvDesktop, tvRule);
    }
    // Lookups run in alphabetical id order, so if both ll_cache and tv_rule are absent only
    // ll_cache is reported, and the message carries the package:id/ll_cache form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
