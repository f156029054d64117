/*
 * Gives typed access to the views of the feedback layout. The inflate methods create the view tree
 * from the layout and pass its root to bind, while bind can also wrap a root the caller already
 * has. bind requires fourteen child views, looked up one after another, and refuses to build an
 * instance if any of them is missing. Once built, the instance exposes each view through a public
 * final field and the root through getRoot, so callers can wire up listeners and content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

/**
 * Instances can only be created through bind, either directly or through inflate, because the
 * constructor is private.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvBug;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final LinearLayout tvSubmit;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Receives views that bind has already checked for null, so no argument here can be null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etPhone, @NonNull LinearLayout ivBack, @NonNull ImageView ivLoading,
      @NonNull TextView ivTitle, @NonNull LinearLayout llBarComponents,
      @NonNull LinearLayout llSuggest, @NonNull LinearLayout llTab, @NonNull RecyclerView rvImage,
      @NonNull TextView tvBug, @NonNull TextView tvConfirm, @NonNull TextView tvFeedback,
      @NonNull LinearLayout tvSubmit, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llSuggest = llSuggest;
    this.llTab = llTab;
    this.rvImage = rvImage;
    this.tvBug = tvBug;
    this.tvConfirm = tvConfirm;
    this.tvFeedback = tvFeedback;
    this.tvSubmit = tvSubmit;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is what a caller places on screen. The public fields all refer to views
    // inside it.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching. The resulting root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent only supplies layout params, and attaching is
    // done separately below when requested.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it equal to the ID that just
    // returned null. For instance, if everything up to rv_image is found but tv_bug is not, the
    // throw reports tv_bug, and tv_confirm through tv_suggest are never searched.
    missingId: {
      id = R.id.et_content;
      // Searches the views below rootView for this ID and yields null if none matches. A match of
      // an unexpected type throws ClassCastException on this assignment.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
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

      id = R.id.ll_suggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_bug;
      TextView tvBug = ViewBindings.findChildViewById(rootView, id);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      LinearLayout tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // Only reached when all fourteen views were found. Casting rootView to LinearLayout means a
      // root of any other type throws ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContent, etPhone, ivBack,
          ivLoading, ivTitle, llBarComponents, llSuggest, llTab, rvImage, tvBug, tvConfirm,
          tvFeedback, tvSubmit, tvSuggest);
    }
    // Executes only when the labeled block was left by a break. The numeric ID is resolved to its
    // resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
