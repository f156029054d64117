/*
 * Exposes the activity_download_video layout's ConstraintLayout root and nine required child
 * views, including a RecyclerView list, through final typed fields. Callers get an instance from
 * inflate or bind. inflate creates the tree without attaching it and then calls bind. bind looks
 * up every id in turn and builds the object only when none is missing, otherwise it throws with
 * that id's resource name. Fields are set once and never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

@SuppressWarnings("all")
public final class ActivityDownloadVideoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers that type, and bind casts the given view
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBarEditModel;

  @NonNull
  public final LinearLayout llBarIco;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final RecyclerView rvDownloadVideoList;

  @NonNull
  public final TextView tvDeleted;

  @NonNull
  public final TextView tvSelectedAll;

  @NonNull
  public final View vLine;

  /**
   * Private; called only from bind with views already checked non-null.
   */
  private ActivityDownloadVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llBarEditModel,
      @NonNull LinearLayout llBarIco, @NonNull LinearLayout myToolbar,
      @NonNull RecyclerView rvDownloadVideoList, @NonNull TextView tvDeleted,
      @NonNull TextView tvSelectedAll, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llBarEditModel = llBarEditModel;
    this.llBarIco = llBarIco;
    this.myToolbar = myToolbar;
    this.rvDownloadVideoList = rvDownloadVideoList;
    this.tvDeleted = tvDeleted;
    this.tvSelectedAll = tvSelectedAll;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the XML root's layout parameters are not applied, and the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Telling the inflater not to attach makes it return this layout's root instead of the parent,
    // which is what bind must receive. A parent is still used for layout parameters, and it must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each branch breaks out as soon as one lookup returns null, so the later ids are never
    // searched and id keeps the failing value.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_bar_edit_model;
      LinearLayout llBarEditModel = ViewBindings.findChildViewById(rootView, id);
      if (llBarEditModel == null) {
        break missingId;
      }

      id = R.id.ll_bar_ico;
      LinearLayout llBarIco = ViewBindings.findChildViewById(rootView, id);
      if (llBarIco == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rv_download_video_list;
      // Assigning to RecyclerView casts the result, so a view of another class with this id throws
      // ClassCastException here.
      RecyclerView rvDownloadVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadVideoList == null) {
        break missingId;
      }

      id = R.id.tv_deleted;
      TextView tvDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleted == null) {
        break missingId;
      }

      id = R.id.tv_selected_all;
      TextView tvSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAll == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as a plain View, so the view under v_line can be of any class.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a root of another type fails this cast.
      return new ActivityDownloadVideoBinding((ConstraintLayout) rootView, ivBack, ivEdit,
          llBarEditModel, llBarIco, myToolbar, rvDownloadVideoList, tvDeleted, tvSelectedAll, vLine);
    }
    // The message carries the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
