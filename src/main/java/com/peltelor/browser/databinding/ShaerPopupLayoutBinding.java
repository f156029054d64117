/*
 * Binds the shaer_popup_layout resource, whose ConstraintLayout root holds eleven required child
 * views. Seven are LinearLayouts, and the rest are an ImageView, two TextViews and a TableLayout.
 * Calls flow from inflate to bind to the private constructor: inflate builds the tree, bind finds
 * each child by ID in a fixed order, and the constructor stores the references in final public
 * fields. Any missing child aborts bind with a NullPointerException naming the first absent ID, so
 * a partly filled binding never exists.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ShaerPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llRimet;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final LinearLayout shareWb;

  @NonNull
  public final LinearLayout shareWework;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  /**
   * The view with ID tv_img is a TableLayout, so code using this field gets TableLayout methods,
   * not TextView ones.
   */
  @NonNull
  public final TableLayout tvImg;

  @NonNull
  public final LinearLayout tvSendDesktop;

  /**
   * Private: bind is the only caller and passes views it has already checked for null.
   */
  private ShaerPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContinue, @NonNull LinearLayout llCopy, @NonNull LinearLayout llQqShare,
      @NonNull LinearLayout llRimet, @NonNull LinearLayout llWxShare, @NonNull LinearLayout shareWb,
      @NonNull LinearLayout shareWework, @NonNull TextView tvCancel, @NonNull TextView tvDownload,
      @NonNull TableLayout tvImg, @NonNull LinearLayout tvSendDesktop) {
    this.rootView = rootView;
    this.ivContinue = ivContinue;
    this.llCopy = llCopy;
    this.llQqShare = llQqShare;
    this.llRimet = llRimet;
    this.llWxShare = llWxShare;
    this.shareWb = shareWb;
    this.shareWework = shareWework;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvImg = tvImg;
    this.tvSendDesktop = tvSendDesktop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShaerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShaerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's ConstraintLayout root instead
    // of the parent. Any attaching happens by hand just below.
    View root = inflater.inflate(R.layout.shaer_popup_layout, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShaerPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break missingId skips the return and lands on the throw below, carrying whatever ID was
    // assigned last.
    missingId: {
      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_qq_share;
      LinearLayout llQqShare = ViewBindings.findChildViewById(rootView, id);
      if (llQqShare == null) {
        break missingId;
      }

      id = R.id.ll_rimet;
      LinearLayout llRimet = ViewBindings.findChildViewById(rootView, id);
      if (llRimet == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = ViewBindings.findChildViewById(rootView, id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.share_wb;
      LinearLayout shareWb = ViewBindings.findChildViewById(rootView, id);
      if (shareWb == null) {
        break missingId;
      }

      id = R.id.share_wework;
      LinearLayout shareWework = ViewBindings.findChildViewById(rootView, id);
      if (shareWework == null) {
        break missingId;
      }

      // tv_cancel is resolved only within this root, so a view with the same ID elsewhere in the
      // window is not picked up here.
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

      id = R.id.tv_img;
      TableLayout tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_send_desktop;
      LinearLayout tvSendDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDesktop == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ShaerPopupLayoutBinding((ConstraintLayout) rootView, ivContinue, llCopy,
          llQqShare, llRimet, llWxShare, shareWb, shareWework, tvCancel, tvDownload, tvImg,
          tvSendDesktop);
    }
    // Example: if ll_rimet is absent, the lookups for iv_continue, ll_copy and ll_qq_share succeed
    // and id is left as R.id.ll_rimet. The later IDs are never tried, so only that first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
