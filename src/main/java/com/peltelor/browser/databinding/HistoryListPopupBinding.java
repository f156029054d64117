/*
 * Wraps the view tree of the history_list_popup layout and holds the root LinearLayout together
 * with eight child views found by id. inflate builds the tree from the layout resource and always
 * hands it to bind. bind checks that every required child exists and only then calls the private
 * constructor, so a caller that inflates and a caller that already has a tree both pass the same
 * all-or-nothing check. Once built, an instance never changes which views it holds.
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

public final class HistoryListPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private HistoryListPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelect, @NonNull LinearLayout llAdd,
      @NonNull RelativeLayout reImgResourxe, @NonNull TextView tvBuyDate, @NonNull TextView tvTitle,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.llAdd = llAdd;
    this.reImgResourxe = reImgResourxe;
    this.tvBuyDate = tvBuyDate;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a container, so its own
    // layout_ attributes are not applied, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams and the
    // returned view is the inflated root rather than the parent. Attaching is done separately
    // below; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.history_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a null result that breaks out of this block
    // leaves the missing view's id for the error below. Lookups run in declaration order and stop
    // at the first miss: if iv_add is found but iv_image is not, the error names iv_image and
    // iv_select onward are never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.re_imgResourxe;
      RelativeLayout reImgResourxe = ViewBindings.findChildViewById(rootView, id);
      if (reImgResourxe == null) {
        break missingId;
      }

      id = R.id.tv_buyDate;
      TextView tvBuyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDate == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new HistoryListPopupBinding((LinearLayout) rootView, ivAdd, ivImage, ivSelect, llAdd,
          reImgResourxe, tvBuyDate, tvTitle, tvUrl);
    }
    // Reached only through a break, so id is the first missing view's id, resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
