/*
 * Wraps the cpu_hot_item layout so callers can reach its five named child views through typed
 * final fields instead of repeated ID lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind resolves every child once and returns a binding only when all of them are
 * present, so the fields and getRoot always refer to that same tree.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class CpuHotItemBinding implements ViewBinding {
  /**
   * The same view the caller passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemHotlevel;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayout itemLlTitle;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemTitle;

  private CpuHotItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemHotlevel,
      @NonNull ImageView itemIcon, @NonNull LinearLayout itemLlTitle, @NonNull TextView itemRank,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemHotlevel = itemHotlevel;
    this.itemIcon = itemIcon;
    this.itemLlTitle = itemLlTitle;
    this.itemRank = itemRank;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but a given parent still supplies the root's layout
    // params. addView below does the attaching, so the same root is returned either way; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cpu_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuHotItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first missing child breaks out with
    // id naming it. For example, if item_hotlevel is found but item_icon is absent, id holds
    // item_icon's ID, the error names it, and the later children are not searched.
    missingId: {
      id = R.id.item_hotlevel;
      TextView itemHotlevel = ViewBindings.findChildViewById(rootView, id);
      if (itemHotlevel == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_ll_title;
      LinearLayout itemLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLlTitle == null) {
        break missingId;
      }

      id = R.id.item_rank;
      TextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new CpuHotItemBinding((RelativeLayout) rootView, itemHotlevel, itemIcon, itemLlTitle,
          itemRank, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name of the missing ID, resolved through
    // the root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
