/*
 * Binds the layout_icon_node resource: a LinearLayout root with three ImageViews, one
 * ConstraintLayout and one TextView, found by the iv_* and tv_download ids. The inflate overloads
 * parse the layout and hand its root to bind. bind looks up the five ids in a fixed order and then
 * either builds the binding or throws a NullPointerException naming the first missing one. The
 * fields are final, so each binding keeps the same views for its whole life.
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

/**
 * 树形结构节点
 */
public final class LayoutIconNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 箭头
   */
  @NonNull
  public final ImageView ivArrows;

  /**
   * 内容
   */
  @NonNull
  public final ConstraintLayout ivContent;

  /**
   * 文件夹
   */
  @NonNull
  public final ImageView ivFolder;

  /**
   * 星标
   */
  @NonNull
  public final ImageView ivStar;

  /**
   * 名字
   */
  @NonNull
  public final TextView tvDownload;

  /**
   * Private and called only from bind, so all five view fields hold views that bind has already
   * checked for null.
   */
  private LayoutIconNodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrows,
      @NonNull ConstraintLayout ivContent, @NonNull ImageView ivFolder, @NonNull ImageView ivStar,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivArrows = ivArrows;
    this.ivContent = ivContent;
    this.ivFolder = ivFolder;
    this.ivStar = ivStar;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root is returned rather than the parent. When
    // attachToParent is true, the next lines add the root and need a non-null parent.
    View root = inflater.inflate(R.layout.layout_icon_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrows;
      ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivArrows == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // The view under iv_content must be a ConstraintLayout or a subclass of it. A view of any
      // other class there fails this assignment with ClassCastException.
      ConstraintLayout ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups. If the root type is wrong
      // and a child is also missing, the missing id is what gets reported.
      return new LayoutIconNodeBinding((LinearLayout) rootView, ivArrows, ivContent, ivFolder,
          ivStar, tvDownload);
    }
    // With several ids missing, this names only the earliest in lookup order; for example, with
    // iv_star and tv_download both absent, the message names iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
