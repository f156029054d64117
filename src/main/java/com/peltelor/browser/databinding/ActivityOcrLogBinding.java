/*
 * Binds the activity_ocr_log layout: a back icon, two bar containers, a loading ProgressBar and
 * the RecyclerView for the list. The inflate overloads build the tree and hand it to bind, which
 * checks each of the five ids in order. bind returns a holder only when all five are found and
 * otherwise throws naming the first missing id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityOcrLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBarEditModel;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvOcrLog;

  private ActivityOcrLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBarEditModel, @NonNull LinearLayout myToolbar,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView rvOcrLog) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBarEditModel = llBarEditModel;
    this.myToolbar = myToolbar;
    this.pbLoad = pbLoad;
    this.rvOcrLog = rvOcrLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_ocr_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrLogBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id set to that view's id. In this layout
    // iv_back is bound as an ImageView, so a view with that id of another class fails with
    // ClassCastException at the assignment.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bar_edit_model;
      LinearLayout llBarEditModel = ViewBindings.findChildViewById(rootView, id);
      if (llBarEditModel == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rv_ocr_log;
      RecyclerView rvOcrLog = ViewBindings.findChildViewById(rootView, id);
      if (rvOcrLog == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityOcrLogBinding((LinearLayout) rootView, ivBack, llBarEditModel, myToolbar,
          pbLoad, rvOcrLog);
    }
    // For example, if pb_load is absent, id is R.id.pb_load and its resource name is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
