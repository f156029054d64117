/*
 * Holds typed references to the views of the index1_popup_layout resource, so callers can use them
 * without repeated id lookups. Callers get an instance from inflate, which builds the layout from
 * the resource and hands its root to bind, or from bind directly with a root that was already
 * inflated. bind looks up each of the nineteen required child views in a fixed order. It stops at
 * the first view it cannot find and throws an error naming that view's resource. The references
 * are final and set once in the private constructor, so a binding keeps pointing at the views it
 * was built from.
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

public final class Index1PopupLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind; it is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddBook;

  @NonNull
  public final ImageView ivIncognitoMode;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivNotImg;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llDownloadManage;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llIncognitoMode;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llNotImg;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTextSize;

  @NonNull
  public final LinearLayout llVideoDownload;

  @NonNull
  public final TextView tvIncognitoMode;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNotImg;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found before it calls this constructor.
   */
  private Index1PopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddBook, @NonNull ImageView ivIncognitoMode, @NonNull ImageView ivNight,
      @NonNull ImageView ivNotImg, @NonNull LinearLayout line2, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llDownloadManage, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llIncognitoMode, @NonNull LinearLayout llNight,
      @NonNull LinearLayout llNotImg, @NonNull LinearLayout llShare, @NonNull LinearLayout llStar,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTextSize,
      @NonNull LinearLayout llVideoDownload, @NonNull TextView tvIncognitoMode,
      @NonNull TextView tvNight, @NonNull TextView tvNotImg) {
    this.rootView = rootView;
    this.ivAddBook = ivAddBook;
    this.ivIncognitoMode = ivIncognitoMode;
    this.ivNight = ivNight;
    this.ivNotImg = ivNotImg;
    this.line2 = line2;
    this.llBook = llBook;
    this.llDownloadManage = llDownloadManage;
    this.llHistory = llHistory;
    this.llIncognitoMode = llIncognitoMode;
    this.llNight = llNight;
    this.llNotImg = llNotImg;
    this.llShare = llShare;
    this.llStar = llStar;
    this.llTab = llTab;
    this.llTextSize = llTextSize;
    this.llVideoDownload = llVideoDownload;
    this.tvIncognitoMode = tvIncognitoMode;
    this.tvNight = tvNight;
    this.tvNotImg = tvNotImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Index1PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Index1PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater can build layout
    // parameters for the root from it. Attaching is done separately below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.index1_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so lookups and failures behave exactly as when bind is
    // called directly.
    return bind(root);
  }

  @NonNull
  public static Index1PopupLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after a failed lookup it still holds that id, which
    // is what the error after the block reports.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw. Because the lookups run in a fixed order, only the first
    // missing view is reported. For example, if ll_history is absent, the seven lookups before it
    // succeed, id is left at R.id.ll_history and the message names that id.
    missingId: {
      id = R.id.iv_add_book;
      ImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_incognito_mode;
      ImageView ivIncognitoMode = ViewBindings.findChildViewById(rootView, id);
      if (ivIncognitoMode == null) {
        break missingId;
      }

      id = R.id.iv_night;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.iv_not_img;
      ImageView ivNotImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNotImg == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_download_manage;
      LinearLayout llDownloadManage = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadManage == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_incognito_mode;
      LinearLayout llIncognitoMode = ViewBindings.findChildViewById(rootView, id);
      if (llIncognitoMode == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = ViewBindings.findChildViewById(rootView, id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_not_img;
      LinearLayout llNotImg = ViewBindings.findChildViewById(rootView, id);
      if (llNotImg == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_text_size;
      LinearLayout llTextSize = ViewBindings.findChildViewById(rootView, id);
      if (llTextSize == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      LinearLayout llVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDownload == null) {
        break missingId;
      }

      id = R.id.tv_incognito_mode;
      TextView tvIncognitoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvIncognitoMode == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_not_img;
      TextView tvNotImg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotImg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast requires the layout root
      // to be a ConstraintLayout; any other root type fails here with a ClassCastException instead
      // of the missing-view error.
      return new Index1PopupLayoutBinding((ConstraintLayout) rootView, ivAddBook, ivIncognitoMode,
          ivNight, ivNotImg, line2, llBook, llDownloadManage, llHistory, llIncognitoMode, llNight,
          llNotImg, llShare, llStar, llTab, llTextSize, llVideoDownload, tvIncognitoMode, tvNight,
          tvNotImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
