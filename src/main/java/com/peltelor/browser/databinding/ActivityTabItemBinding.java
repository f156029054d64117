/*
 * Holds typed references to the views of the activity_tab_item layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind also
 * accepts an already inflated view and checks five required children by id. It builds the object
 * only when all five are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so the
   * caller must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvDrag;

  /**
   * A LinearLayout despite the tv prefix, so a TextView under tv_save would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout tvSave;

  private ActivityTabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull TextView ivTitle, @NonNull LinearLayout llBarComponents,
      @NonNull RecyclerView rvDrag, @NonNull LinearLayout tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.rvDrag = rvDrag;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects; adding it to
    // parent happens afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // id always holds the id last tried, so after a break it identifies the view that was not
    // found.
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

      id = R.id.rv_drag;
      RecyclerView rvDrag = ViewBindings.findChildViewById(rootView, id);
      if (rvDrag == null) {
        break missingId;
      }

      id = R.id.tv_save;
      LinearLayout tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view handed to bind is not a LinearLayout.
      return new ActivityTabItemBinding((LinearLayout) rootView, ivBack, ivTitle, llBarComponents,
          rvDrag, tvSave);
    }
    // If only rv_drag is absent, the message ends in id/rv_drag, because ivBack, ivTitle and
    // llBarComponents were already found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
