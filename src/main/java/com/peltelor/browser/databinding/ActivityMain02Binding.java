/*
 * Gives typed access to the activity_main_02 layout: fifteen required child views, held in final
 * fields alongside the LinearLayout root. Either inflate overload builds the tree and passes it to
 * bind. bind checks the ids in the order the fields are declared and breaks out at the first one
 * the tree lacks. It then turns that id into a resource name for the exception, so a binding is
 * constructed only when all fifteen views are present.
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

public final class ActivityMain02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indexMenu;

  @NonNull
  public final ImageView ivIndexMenu;

  @NonNull
  public final ImageView ivMainFiction;

  @NonNull
  public final ImageView ivMainIndex;

  @NonNull
  public final ImageView ivMainVideo;

  @NonNull
  public final LinearLayout llMainFiction;

  @NonNull
  public final LinearLayout llMainIndex;

  @NonNull
  public final LinearLayout llMainVideo;

  /**
   * ll_tab and v_line are also bound by the Main2 binding through the same shared R.id constants.
   * Each lookup searches only below the root it is given, so it cannot pick up a view from the
   * other layout.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvIndexMenu;

  @NonNull
  public final TextView tvMainFiction;

  @NonNull
  public final TextView tvMainIndex;

  @NonNull
  public final TextView tvMainVideo;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vp;

  /**
   * The argument order must match the call at the end of bind. Several neighbouring parameters
   * share a type, so a swap would still compile and silently bind the wrong views.
   */
  private ActivityMain02Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout indexMenu,
      @NonNull ImageView ivIndexMenu, @NonNull ImageView ivMainFiction,
      @NonNull ImageView ivMainIndex, @NonNull ImageView ivMainVideo,
      @NonNull LinearLayout llMainFiction, @NonNull LinearLayout llMainIndex,
      @NonNull LinearLayout llMainVideo, @NonNull LinearLayout llTab, @NonNull TextView tvIndexMenu,
      @NonNull TextView tvMainFiction, @NonNull TextView tvMainIndex, @NonNull TextView tvMainVideo,
      @NonNull View vLine, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.indexMenu = indexMenu;
    this.ivIndexMenu = ivIndexMenu;
    this.ivMainFiction = ivMainFiction;
    this.ivMainIndex = ivMainIndex;
    this.ivMainVideo = ivMainVideo;
    this.llMainFiction = llMainFiction;
    this.llMainIndex = llMainIndex;
    this.llMainVideo = llMainVideo;
    this.llTab = llTab;
    this.tvIndexMenu = tvIndexMenu;
    this.tvMainFiction = tvMainFiction;
    this.tvMainIndex = tvMainIndex;
    this.tvMainVideo = tvMainVideo;
    this.vLine = vLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflated root carries no layout parameters from a container until one
   * is set or it is added somewhere.
   */
  @NonNull
  public static ActivityMain02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, not a parent, is what lets bind search its children and
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_main_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs. If bind then
    // throws, the partly bound view stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMain02Binding bind(@NonNull View rootView) {
    // Left at the last id tried, so the labeled block's exit path knows which lookup failed.
    int id;
    // Fifteen lookups follow, each breaking out of this block on null. With several ids absent,
    // the message names only the earliest in this order, starting from index_menu.
    missingId: {
      id = R.id.index_menu;
      LinearLayout indexMenu = ViewBindings.findChildViewById(rootView, id);
      if (indexMenu == null) {
        break missingId;
      }

      id = R.id.iv_index_menu;
      ImageView ivIndexMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexMenu == null) {
        break missingId;
      }

      id = R.id.iv_main_fiction;
      ImageView ivMainFiction = ViewBindings.findChildViewById(rootView, id);
      if (ivMainFiction == null) {
        break missingId;
      }

      id = R.id.iv_main_index;
      ImageView ivMainIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIndex == null) {
        break missingId;
      }

      id = R.id.iv_main_video;
      ImageView ivMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainVideo == null) {
        break missingId;
      }

      id = R.id.ll_main_fiction;
      LinearLayout llMainFiction = ViewBindings.findChildViewById(rootView, id);
      if (llMainFiction == null) {
        break missingId;
      }

      id = R.id.ll_main_index;
      LinearLayout llMainIndex = ViewBindings.findChildViewById(rootView, id);
      if (llMainIndex == null) {
        break missingId;
      }

      id = R.id.ll_main_video;
      LinearLayout llMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (llMainVideo == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_index_menu;
      TextView tvIndexMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexMenu == null) {
        break missingId;
      }

      id = R.id.tv_main_fiction;
      TextView tvMainFiction = ViewBindings.findChildViewById(rootView, id);
      if (tvMainFiction == null) {
        break missingId;
      }

      id = R.id.tv_main_index;
      TextView tvMainIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMainIndex == null) {
        break missingId;
      }

      id = R.id.tv_main_video;
      TextView tvMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVideo == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The unchecked cast to LinearLayout comes
      // after them, so a root of another class passes every child check and then throws
      // ClassCastException.
      return new ActivityMain02Binding((LinearLayout) rootView, indexMenu, ivIndexMenu,
          ivMainFiction, ivMainIndex, ivMainVideo, llMainFiction, llMainIndex, llMainVideo, llTab,
          tvIndexMenu, tvMainFiction, tvMainIndex, tvMainVideo, vLine, vp);
    }
    // getResourceName gives the package:type/entry form, for example "Missing required view with
    // ID: com.peltelor.browser:id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
