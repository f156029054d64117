/*
 * Gives typed access to the views of the activity_clear_cache layout. The inflate overloads build
 * the tree from R.layout.activity_clear_cache and pass its root to bind. bind resolves seventeen
 * child views by id and then calls the private constructor with them. bind throws on the first id
 * it cannot find, so a returned binding never has an unset field, and its final fields keep the
 * same views for its lifetime.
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

public final class ActivityClearCacheBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  /**
   * The numbered ivSelect, llSelect and tv fields come in sets of four, each resolved by a
   * separate id. The binding keeps them as independent references with no link between matching
   * numbers.
   */
  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llSelect1;

  @NonNull
  public final LinearLayout llSelect2;

  @NonNull
  public final LinearLayout llSelect3;

  @NonNull
  public final LinearLayout llSelect4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Declared as a plain View, so bind accepts any widget class under R.id.v_line.
   */
  @NonNull
  public final View vLine;

  /**
   * Argument order follows the lookup order in bind. The compiler does not tell apart parameters
   * of the same type, such as the four ImageViews, so reordering them would silently swap views.
   */
  private ActivityClearCacheBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull ImageView ivSelect4, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llSelect1, @NonNull LinearLayout llSelect2,
      @NonNull LinearLayout llSelect3, @NonNull LinearLayout llSelect4, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llClear = llClear;
    this.llSelect1 = llSelect1;
    this.llSelect2 = llSelect2;
    this.llSelect3 = llSelect3;
    this.llSelect4 = llSelect4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the layout's root, which bind needs. Attachment happens afterwards only if
    // requested.
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCacheBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup so that a break leaves id on the first missing view.
    // None of the later lookups run after a miss.
    missingId: {
      id = R.id.iv_back;
      // The generic lookup casts to the declared type on assignment, so a view of the wrong class
      // under an id throws ClassCastException instead of reaching the missing-id path.
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select1;
      ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select2;
      ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select3;
      ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select4;
      ImageView ivSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect4 == null) {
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

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_select1;
      LinearLayout llSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = R.id.ll_select2;
      LinearLayout llSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = R.id.ll_select3;
      LinearLayout llSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect3 == null) {
        break missingId;
      }

      id = R.id.ll_select4;
      LinearLayout llSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityClearCacheBinding((LinearLayout) rootView, ivBack, ivSelect1, ivSelect2,
          ivSelect3, ivSelect4, ivTitle, llBarComponents, llClear, llSelect1, llSelect2, llSelect3,
          llSelect4, tv1, tv2, tv3, tv4, vLine);
    }
    // Reached only by a break; the numeric id is turned into its full resource name so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
