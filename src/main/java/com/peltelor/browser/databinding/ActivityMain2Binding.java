/*
 * Binds the activity_main_2 layout: thirteen required child views, including a
 * FragmentContainerView and several LinearLayout and ImageView groups, kept in final fields next
 * to the LinearLayout root. inflate builds the tree without attaching it during inflation and
 * passes it to bind. bind looks up each id in a fixed order, breaks out at the first that is
 * absent and throws with that id's resource name. Only a complete set of views reaches the private
 * constructor, so every field is non-null on any instance.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTabBack;

  @NonNull
  public final ImageView ivTabForward;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabBack;

  @NonNull
  public final LinearLayout llTabForward;

  @NonNull
  public final LinearLayout llTabHomepage;

  @NonNull
  public final LinearLayout llTabMore;

  @NonNull
  public final LinearLayout llTabStack;

  /**
   * Holds the container view itself. Nothing in this class adds, finds or replaces fragments
   * inside it.
   */
  @NonNull
  public final FragmentContainerView mainFl;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final View vLine;

  /**
   * Private and called only from bind with arguments already checked for null. Positional order
   * must stay aligned with that call, because many parameters share the LinearLayout and ImageView
   * types.
   */
  private ActivityMain2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivTabBack, @NonNull ImageView ivTabForward,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTabBack,
      @NonNull LinearLayout llTabForward, @NonNull LinearLayout llTabHomepage,
      @NonNull LinearLayout llTabMore, @NonNull LinearLayout llTabStack,
      @NonNull FragmentContainerView mainFl, @NonNull TextView tvTab, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivRefresh = ivRefresh;
    this.ivTabBack = ivTabBack;
    this.ivTabForward = ivTabForward;
    this.llTab = llTab;
    this.llTabBack = llTabBack;
    this.llTabForward = llTabForward;
    this.llTabHomepage = llTabHomepage;
    this.llTabMore = llTabMore;
    this.llTabStack = llTabStack;
    this.mainFl = mainFl;
    this.tvTab = tvTab;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so layout parameters for the root come only from
   * whatever later adds it to a container.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind must
    // receive both for its lookups and for the LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Tracks the id under test, so a break leaves it naming the missing view.
    int id;
    // Thirteen null-checked lookups follow, run in order. With more than one view absent, only the
    // earliest, beginning with iv_more, appears in the exception.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_tab_back;
      ImageView ivTabBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBack == null) {
        break missingId;
      }

      id = R.id.iv_tab_forward;
      ImageView ivTabForward = ViewBindings.findChildViewById(rootView, id);
      if (ivTabForward == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_back;
      LinearLayout llTabBack = ViewBindings.findChildViewById(rootView, id);
      if (llTabBack == null) {
        break missingId;
      }

      id = R.id.ll_tab_forward;
      LinearLayout llTabForward = ViewBindings.findChildViewById(rootView, id);
      if (llTabForward == null) {
        break missingId;
      }

      id = R.id.ll_tab_homepage;
      LinearLayout llTabHomepage = ViewBindings.findChildViewById(rootView, id);
      if (llTabHomepage == null) {
        break missingId;
      }

      id = R.id.ll_tab_more;
      LinearLayout llTabMore = ViewBindings.findChildViewById(rootView, id);
      if (llTabMore == null) {
        break missingId;
      }

      id = R.id.ll_tab_stack;
      LinearLayout llTabStack = ViewBindings.findChildViewById(rootView, id);
      if (llTabStack == null) {
        break missingId;
      }

      id = R.id.main_fl;
      FragmentContainerView mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every argument here passed its null check. The LinearLayout cast is the last check left
      // and fails with ClassCastException if the layout root is another class.
      return new ActivityMain2Binding((LinearLayout) rootView, ivMore, ivRefresh, ivTabBack,
          ivTabForward, llTab, llTabBack, llTabForward, llTabHomepage, llTabMore, llTabStack,
          mainFl, tvTab, vLine);
    }
    // For example, a missing main_fl reports "Missing required view with ID:
    // com.peltelor.browser:id/main_fl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
