/*
 * Binds the item_history_label_layout resource: a LinearLayout root holding an ImageView and a
 * TextView, found by iv_delete and tv_content. The inflate overloads parse the layout and pass its
 * root to bind. bind looks both ids up in that order and then either builds the binding or throws
 * a NullPointerException naming the first missing id.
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

/**
 * 历史标签
 */
public final class ItemHistoryLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 删除
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * 内容
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Private, and bind is its only caller, so both view fields always hold the non-null views bind
   * found.
   */
  private ItemHistoryLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLabelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both ids are missing, only iv_delete is reported, because its lookup comes first.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new ItemHistoryLabelLayoutBinding((LinearLayout) rootView, ivDelete, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
