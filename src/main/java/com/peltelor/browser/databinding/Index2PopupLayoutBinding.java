/*
 * Gives typed access to the ten required child views of the index2_popup_layout resource. The
 * views are held in final fields that the private constructor sets once. inflate builds the layout
 * from the resource and passes its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks the views up in a fixed order and throws on the first one it cannot find,
 * naming it by its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class Index2PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDesktop;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llCodeSource;

  @NonNull
  public final LinearLayout llDesktop;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llWindowPlay;

  @NonNull
  public final TextView tvDesktop;

  private Index2PopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDesktop, @NonNull LinearLayout line2,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llCodeSource,
      @NonNull LinearLayout llDesktop, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llWindowPlay, @NonNull TextView tvDesktop) {
    this.rootView = rootView;
    this.ivDesktop = ivDesktop;
    this.line2 = line2;
    this.llCheckUpdate = llCheckUpdate;
    this.llCodeSource = llCodeSource;
    this.llDesktop = llDesktop;
    this.llFeedback = llFeedback;
    this.llSetting = llSetting;
    this.llTab = llTab;
    this.llWindowPlay = llWindowPlay;
    this.tvDesktop = tvDesktop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Index2PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Index2PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to create layout parameters for the root. Attaching
    // happens below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.index2_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Index2PopupLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this block to the throw below. For example, if ll_setting is
    // absent, the six lookups before it succeed and the error names ll_setting; any missing views
    // after it are not checked.
    missingId: {
      id = R.id.iv_desktop;
      ImageView ivDesktop = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktop == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_code_source;
      LinearLayout llCodeSource = ViewBindings.findChildViewById(rootView, id);
      if (llCodeSource == null) {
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

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_window_play;
      LinearLayout llWindowPlay = ViewBindings.findChildViewById(rootView, id);
      if (llWindowPlay == null) {
        break missingId;
      }

      id = R.id.tv_desktop;
      TextView tvDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktop == null) {
        break missingId;
      }

      // Runs only after all ten views were found. The root must be a ConstraintLayout, or the cast
      // throws a ClassCastException.
      return new Index2PopupLayoutBinding((ConstraintLayout) rootView, ivDesktop, line2,
          llCheckUpdate, llCodeSource, llDesktop, llFeedback, llSetting, llTab, llWindowPlay,
          tvDesktop);
    }
    // Converts the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
