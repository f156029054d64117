/*
 * Holds a tab_list_item tree whose root must be a FrameLayout, plus typed references to four views
 * beneath it. Both inflate overloads end in bind. bind looks up each child id in a fixed order and
 * builds the holder only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find. Instances share no state and keep only the views of the tree they were built
 * from.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class TabListItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view is assigned once, by the constructor, from a lookup that bind has already
   * checked against null.
   */
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final LinearLayout llDeleted;

  @NonNull
  public final TextView tvDownload;

  private TabListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bgView,
      @NonNull ImageView ivIco, @NonNull LinearLayout llDeleted, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivIco = ivIco;
    this.llDeleted = llDeleted;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params, with false keeping the root detached. Attaching is
    // done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Any break skips the return and falls through to the throw. For example, with bg_view found
    // but iv_ico absent, id is R.id.iv_ico on exit, and ll_deleted is never searched.
    missingId: {
      id = R.id.bg_view;
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.ll_deleted;
      LinearLayout llDeleted = ViewBindings.findChildViewById(rootView, id);
      if (llDeleted == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new TabListItemBinding((FrameLayout) rootView, bgView, ivIco, llDeleted, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
