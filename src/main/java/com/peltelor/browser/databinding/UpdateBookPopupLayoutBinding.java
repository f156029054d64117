/*
 * Binds an update_book_popup_layout tree rooted at a LinearLayout and keeps seven views beneath
 * it: one ImageView, four LinearLayouts and two TextViews. Both inflate overloads pass a detached
 * root to bind, attaching it first only on request. bind resolves the seven ids in a fixed order
 * and throws on the first null. A constructed instance therefore holds every view.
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

public final class UpdateBookPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is public final and set once in the constructor, from lookups bind has
   * confirmed non-null.
   */
  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLocality;

  @NonNull
  public final LinearLayout llMerge;

  @NonNull
  public final LinearLayout llOnLine;

  @NonNull
  public final TextView tvCancel;

  /**
   * R.id.tv_download is also bound by TabListItemBinding. Each lookup is limited to its own root,
   * so the two bindings get separate views.
   */
  @NonNull
  public final TextView tvDownload;

  private UpdateBookPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContinue, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llLocality, @NonNull LinearLayout llMerge,
      @NonNull LinearLayout llOnLine, @NonNull TextView tvCancel, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivContinue = ivContinue;
    this.llCancel = llCancel;
    this.llLocality = llLocality;
    this.llMerge = llMerge;
    this.llOnLine = llOnLine;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBookPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBookPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only provides layout params. A true flag then needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.update_book_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBookPopupLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookup order is iv_continue, ll_cancel, ll_locality, ll_merge, ll_on_line, tv_cancel,
    // tv_download. If the first four succeed and ll_on_line is absent, id is R.id.ll_on_line on
    // exit, and the two TextViews are never looked up.
    missingId: {
      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_locality;
      LinearLayout llLocality = ViewBindings.findChildViewById(rootView, id);
      if (llLocality == null) {
        break missingId;
      }

      id = R.id.ll_merge;
      LinearLayout llMerge = ViewBindings.findChildViewById(rootView, id);
      if (llMerge == null) {
        break missingId;
      }

      id = R.id.ll_on_line;
      LinearLayout llOnLine = ViewBindings.findChildViewById(rootView, id);
      if (llOnLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new UpdateBookPopupLayoutBinding((LinearLayout) rootView, ivContinue, llCancel,
          llLocality, llMerge, llOnLine, tvCancel, tvDownload);
    }
    // Runs only after a break, so id names the first missing view, which getResourceName turns
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
