/*
 * Holds the activity_download_log layout's LinearLayout root and eleven required descendants,
 * including a ViewPager, as final typed fields. inflate builds the tree detached, optionally adds
 * it to a parent, and hands it to bind. bind resolves the ids one by one, and the private
 * constructor runs only after all eleven resolve, so every field stays non-null for the object's
 * lifetime. getRoot returns the same view that bind was given.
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
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;

@SuppressWarnings("all")
public final class ActivityDownloadLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvDeleted;

  @NonNull
  public final TextView tvSelectedAll;

  /**
   * Declared as a plain View, so a view of any class under v_line is accepted; no narrower cast
   * applies.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; its arguments arrive from bind already checked non-null, in the same order as the
   * fields.
   */
  private ActivityDownloadLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llBarEditModel,
      @NonNull LinearLayout llBarIco, @NonNull LinearLayout myToolbar, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tvDeleted, @NonNull TextView tvSelectedAll,
      @NonNull View vLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llBarEditModel = llBarEditModel;
    this.llBarIco = llBarIco;
    this.myToolbar = myToolbar;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvDeleted = tvDeleted;
    this.tvSelectedAll = tvSelectedAll;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout parameters are not
    // applied and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root instead of the parent; a
    // non-null parent contributes only layout parameters. Setting attachToParent to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_download_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. Lookups run
    // in field order, so if both tv_01 and viewPager are missing, only tv_01 is reported.
    missingId: {
      id = R.id.iv_back;
      // The lookup's result is cast to the declared type, so a view of the wrong class under an id
      // throws ClassCastException rather than being treated as missing.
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

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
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
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root cast requires a LinearLayout.
      return new ActivityDownloadLogBinding((LinearLayout) rootView, ivBack, ivEdit,
          llBarEditModel, llBarIco, myToolbar, tv01, tv02, tvDeleted, tvSelectedAll, vLine,
          viewPager);
    }
    // Because id was overwritten before every lookup, it names the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
