/*
 * Binds the activity_individuation layout, exposing five of its child views as typed final fields
 * under a LinearLayout root. Inflation always ends in bind, which checks the children in
 * declaration order. bind throws with the resource name of the first missing child, so a returned
 * instance never holds a null field.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityIndividuationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ScrollView tvScroll;

  /**
   * Private so that construction goes through bind, which has already proven every argument
   * non-null.
   */
  private ActivityIndividuationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivBack, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull TextView tvContent,
      @NonNull ScrollView tvScroll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.tvContent = tvContent;
    this.tvScroll = tvScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is returned detached.
   */
  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes the root's layout parameters. A true
   * attachToParent with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_individuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivBack is looked up here as a LinearLayout, while the lock-layout and lock-screen-setting
   * bindings look up the same iv_back id as an ImageView. The declared local type decides the
   * cast, so each layout's view class must match its own binding.
   */
  @NonNull
  public static ActivityIndividuationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_scroll;
      ScrollView tvScroll = ViewBindings.findChildViewById(rootView, id);
      // tv_scroll is the last check, so passing it means all five fields are known to be non-null.
      if (tvScroll == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ActivityIndividuationBinding((LinearLayout) rootView, ivBack, ivTitle,
          llBarComponents, tvContent, tvScroll);
    }
    // The id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
