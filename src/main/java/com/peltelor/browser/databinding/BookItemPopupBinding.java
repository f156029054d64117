/*
 * Gives typed access to the eleven views of the book_item_popup layout that bind requires: five
 * image views, two LinearLayouts, the RelativeLayout re_imgResourxe and three text views, all
 * under a LinearLayout root. The tree may come from inflate or from elsewhere. Either way, bind
 * walks the ids in the order written and either returns a fully populated binding or throws,
 * naming the first absent id. The binding keeps no other state and cannot be pointed at another
 * tree.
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

public final class BookItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView jt;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llText;

  /**
   * Typed as RelativeLayout; bind assigns the view found under re_imgResourxe, which must be of
   * that class.
   */
  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private BookItemPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivImage, @NonNull ImageView ivSelect,
      @NonNull ImageView jt, @NonNull LinearLayout llAdd, @NonNull LinearLayout llText,
      @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.jt = jt;
    this.llAdd = llAdd;
    this.llText = llText;
    this.reImgResourxe = reImgResourxe;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the return value the layout root, not parent; parent, if
    // any, only supplies layout params here. addView below runs only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.book_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemPopupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      // Lookups search the descendants of rootView, not rootView itself; a class mismatch under an
      // id throws ClassCastException on assignment instead of reaching the missing-id path.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.jt;
      ImageView jt = ViewBindings.findChildViewById(rootView, id);
      if (jt == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.re_imgResourxe;
      RelativeLayout reImgResourxe = ViewBindings.findChildViewById(rootView, id);
      if (reImgResourxe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new BookItemPopupBinding((LinearLayout) rootView, ivAdd, ivBack, ivImage, ivSelect, jt,
          llAdd, llText, reImgResourxe, tvName, tvTitle, tvUrl);
    }
    // Example: if ll_text exists but re_imgResourxe does not, id holds R.id.re_imgResourxe, and
    // the message ends with the name getResourceName returns for it, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
