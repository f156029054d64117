/*
 * Holds typed references to the views of the index_popup_layout resource, a ConstraintLayout root
 * and 29 child views, so callers reach them as fields instead of looking them up by id. Either
 * inflate overload parses the layout and hands the root to bind, and bind can also be called
 * directly on a view tree that already exists. bind looks the ids up one after another and then
 * does one of two things: it builds the binding through the private constructor, or it throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so an instance never changes which views it points to.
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
 * 首页更多布局
 */
public final class IndexPopupLayoutBinding implements ViewBinding {
  /**
   * The root of the layout, kept as the ConstraintLayout that bind cast it to; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PC版图标
   */
  @NonNull
  public final ImageView ivDesktop;

  /**
   * 无痕模式图标
   */
  @NonNull
  public final ImageView ivIncognitoMode;

  /**
   * 夜间模式标识
   */
  @NonNull
  public final ImageView ivNight;

  /**
   * 不显示图片标识
   */
  @NonNull
  public final ImageView ivNotImg;

  /**
   * 标签标识
   */
  @NonNull
  public final ImageView ivTabForward;

  /**
   * 横向线
   */
  @NonNull
  public final LinearLayout line2;

  /**
   * 横向线
   */
  @NonNull
  public final LinearLayout line3;

  /**
   * Bound from R.id.line4. line2, line3 and line4 share the LinearLayout type, so in the
   * constructor call nothing but argument position keeps them apart.
   */
  @NonNull
  public final LinearLayout line4;

  /**
   * 关于
   */
  @NonNull
  public final LinearLayout llAbout;

  /**
   * 书签
   */
  @NonNull
  public final LinearLayout llBook;

  /**
   * 检查更新
   */
  @NonNull
  public final LinearLayout llCheckUpdate;

  /**
   * 源码地址
   */
  @NonNull
  public final LinearLayout llCodeSource;

  /**
   * PC版
   */
  @NonNull
  public final LinearLayout llDesktop;

  /**
   * 下载管理
   */
  @NonNull
  public final LinearLayout llDownloadManage;

  /**
   * 历史
   */
  @NonNull
  public final LinearLayout llHistory;

  /**
   * 无痕模式
   */
  @NonNull
  public final LinearLayout llIncognitoMode;

  /**
   * 锁定屏幕
   */
  @NonNull
  public final LinearLayout llLockScreen;

  /**
   * 夜间模式
   */
  @NonNull
  public final LinearLayout llNight;

  /**
   * 不显示图片
   */
  @NonNull
  public final LinearLayout llNotImg;

  /**
   * 打印/输出PDF
   */
  @NonNull
  public final LinearLayout llPrint;

  /**
   * 网页识别
   */
  @NonNull
  public final LinearLayout llRecognition;

  /**
   * 标签
   */
  @NonNull
  public final LinearLayout llTab;

  /**
   * 文字尺寸
   */
  @NonNull
  public final LinearLayout llTextSize;

  /**
   * 视频下载
   */
  @NonNull
  public final LinearLayout llVideoDownload;

  /**
   * 小窗口播放
   */
  @NonNull
  public final LinearLayout llWindowPlay;

  /**
   * PC版文字标识
   */
  @NonNull
  public final TextView tvDesktop;

  /**
   * 无痕模式文字标识
   */
  @NonNull
  public final TextView tvIncognitoMode;

  /**
   * 夜间模式文字
   */
  @NonNull
  public final TextView tvNight;

  /**
   * 不显示图片文字
   */
  @NonNull
  public final TextView tvNotImg;

  private IndexPopupLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDesktop,
      @NonNull ImageView ivIncognitoMode, @NonNull ImageView ivNight, @NonNull ImageView ivNotImg,
      @NonNull ImageView ivTabForward, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout line4, @NonNull LinearLayout llAbout, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llCodeSource,
      @NonNull LinearLayout llDesktop, @NonNull LinearLayout llDownloadManage,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llIncognitoMode,
      @NonNull LinearLayout llLockScreen, @NonNull LinearLayout llNight,
      @NonNull LinearLayout llNotImg, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llRecognition, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTextSize, @NonNull LinearLayout llVideoDownload,
      @NonNull LinearLayout llWindowPlay, @NonNull TextView tvDesktop,
      @NonNull TextView tvIncognitoMode, @NonNull TextView tvNight, @NonNull TextView tvNotImg) {
    // The argument list in bind must stay in the same order as these parameters. Most of them are
    // LinearLayout (20 of 29), so a swapped pair would still compile and bind a field to the wrong
    // view.
    this.rootView = rootView;
    this.ivDesktop = ivDesktop;
    this.ivIncognitoMode = ivIncognitoMode;
    this.ivNight = ivNight;
    this.ivNotImg = ivNotImg;
    this.ivTabForward = ivTabForward;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llAbout = llAbout;
    this.llBook = llBook;
    this.llCheckUpdate = llCheckUpdate;
    this.llCodeSource = llCodeSource;
    this.llDesktop = llDesktop;
    this.llDownloadManage = llDownloadManage;
    this.llHistory = llHistory;
    this.llIncognitoMode = llIncognitoMode;
    this.llLockScreen = llLockScreen;
    this.llNight = llNight;
    this.llNotImg = llNotImg;
    this.llPrint = llPrint;
    this.llRecognition = llRecognition;
    this.llTab = llTab;
    this.llTextSize = llTextSize;
    this.llVideoDownload = llVideoDownload;
    this.llWindowPlay = llWindowPlay;
    this.tvDesktop = tvDesktop;
    this.tvIncognitoMode = tvIncognitoMode;
    this.tvNight = tvNight;
    this.tvNotImg = tvNotImg;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the inflater has no ViewGroup to
   * build LayoutParams from, so the root's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static IndexPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching LayoutParams for the root, but
    // attachToRoot is always false here. Attaching, if asked for, is done by hand below, so the
    // returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.index_popup_layout, parent, false);
    // attachToParent true with a null parent reaches addView on null, so a caller that asks to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the cast at the end fails with ClassCastException unless the root is a
   * ConstraintLayout. That root must also contain all 29 ids, which are checked in the fixed order
   * below.
   */
  @NonNull
  public static IndexPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if only tv_not_img is missing, the first 28 lookups succeed and id is left at
    // R.id.tv_not_img. The break then skips the constructor, so control falls to the code after
    // the block.
    missingId: {
      id = R.id.iv_desktop;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. The variable's declared type sets the cast of the result, so a view of another
      // class under this id fails here with ClassCastException.
      ImageView ivDesktop = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktop == null) {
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

      id = R.id.iv_tab_forward;
      ImageView ivTabForward = ViewBindings.findChildViewById(rootView, id);
      if (ivTabForward == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_code_source;
      LinearLayout llCodeSource = ViewBindings.findChildViewById(rootView, id);
      if (llCodeSource == null) {
        break missingId;
      }

      id = R.id.ll_desktop;
      LinearLayout llDesktop = ViewBindings.findChildViewById(rootView, id);
      if (llDesktop == null) {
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

      id = R.id.ll_lock_screen;
      LinearLayout llLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (llLockScreen == null) {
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

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_recognition;
      LinearLayout llRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llRecognition == null) {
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

      id = R.id.ll_window_play;
      LinearLayout llWindowPlay = ViewBindings.findChildViewById(rootView, id);
      if (llWindowPlay == null) {
        break missingId;
      }

      id = R.id.tv_desktop;
      TextView tvDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktop == null) {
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

      // Reached only when all 29 lookups returned views. rootView is cast here, after the lookups,
      // so a missing child is reported before a wrong root type would be.
      return new IndexPopupLayoutBinding((ConstraintLayout) rootView, ivDesktop, ivIncognitoMode,
          ivNight, ivNotImg, ivTabForward, line2, line3, line4, llAbout, llBook, llCheckUpdate,
          llCodeSource, llDesktop, llDownloadManage, llHistory, llIncognitoMode, llLockScreen,
          llNight, llNotImg, llPrint, llRecognition, llTab, llTextSize, llVideoDownload,
          llWindowPlay, tvDesktop, tvIncognitoMode, tvNight, tvNotImg);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/name string, such as com.peltelor.browser:id/ll_print.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so nothing forces callers to handle it.
    // When several ids are missing, only the first in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
