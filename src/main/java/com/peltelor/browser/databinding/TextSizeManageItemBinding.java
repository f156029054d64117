/*
 * Holds a text_size_manage_item tree rooted at a LinearLayout, together with three views beneath
 * it: an ActionMenuView, an ImageView and a TextView. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the children in order and throws on the first absent id, so
 * a built instance never carries a null view.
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
import androidx.appcompat.widget.ActionMenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class TextSizeManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled only by the private constructor, which bind reaches after all three lookups return
   * non-null.
   */
  @NonNull
  public final ActionMenuView itemMenu;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTextName;

  private TextSizeManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ActionMenuView itemMenu, @NonNull ImageView ivCheck, @NonNull TextView tvTextName) {
    this.rootView = rootView;
    this.itemMenu = itemMenu;
    this.ivCheck = ivCheck;
    this.tvTextName = tvTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached at this point. When the flag is true it is added to parent before
    // bind runs, which requires a non-null parent.
    View root = inflater.inflate(R.layout.text_size_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeManageItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run item_menu, iv_check, tv_text_name. If only tv_text_name is absent, the first two
    // succeed, id ends as R.id.tv_text_name, and the message names that entry.
    missingId: {
      id = R.id.item_menu;
      ActionMenuView itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_text_name;
      TextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      return new TextSizeManageItemBinding((LinearLayout) rootView, itemMenu, ivCheck, tvTextName);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
