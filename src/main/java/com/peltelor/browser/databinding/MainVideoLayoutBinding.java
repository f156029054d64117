/*
 * Binds the main video layout, a LinearLayout root with a search input box, a horizontal scroll
 * area, a TabLayout, a ViewPager and several image, text and container views. inflate builds the
 * tree and calls bind. bind fills each final field by id lookup in a fixed order, reuses the root
 * as llSearch and throws a NullPointerException naming the first missing id. After that, callers
 * read the views through the fields and getRoot.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.R;

public final class MainVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entiretyInputBox;

  @NonNull
  public final HorizontalScrollView hsLl;

  @NonNull
  public final ImageView ivTxtShu;

  @NonNull
  public final ImageView ivTxtTurnoff;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final ViewPager rv;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout tvCancel;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final EditText urlTxt;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private MainVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entiretyInputBox, @NonNull HorizontalScrollView hsLl,
      @NonNull ImageView ivTxtShu, @NonNull ImageView ivTxtTurnoff,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llVideo, @NonNull ViewPager rv,
      @NonNull TabLayout tablayout, @NonNull LinearLayout tvCancel, @NonNull TextView tvS,
      @NonNull EditText urlTxt) {
    this.rootView = rootView;
    this.entiretyInputBox = entiretyInputBox;
    this.hsLl = hsLl;
    this.ivTxtShu = ivTxtShu;
    this.ivTxtTurnoff = ivTxtTurnoff;
    this.llSearch = llSearch;
    this.llVideo = llVideo;
    this.rv = rv;
    this.tablayout = tablayout;
    this.tvCancel = tvCancel;
    this.tvS = tvS;
    this.urlTxt = urlTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; parent is passed only for layout
    // params.
    View root = inflater.inflate(R.layout.main_video_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVideoLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.entirety_input_box;
      LinearLayout entiretyInputBox = ViewBindings.findChildViewById(rootView, id);
      if (entiretyInputBox == null) {
        break missingId;
      }

      id = R.id.hs_ll;
      HorizontalScrollView hsLl = ViewBindings.findChildViewById(rootView, id);
      if (hsLl == null) {
        break missingId;
      }

      id = R.id.iv_txt_shu;
      ImageView ivTxtShu = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtShu == null) {
        break missingId;
      }

      id = R.id.iv_txt_turnoff;
      ImageView ivTxtTurnoff = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtTurnoff == null) {
        break missingId;
      }

      // llSearch is the root itself, cast only after the first four lookups; a missing
      // entirety_input_box, hs_ll, iv_txt_shu or iv_txt_turnoff is reported before a wrong root
      // type.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv must be a ViewPager; a different class under this id throws ClassCastException at this
      // assignment.
      ViewPager rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tv_cancel is bound as a LinearLayout, so the view under that id must be a LinearLayout or
      // a subclass.
      LinearLayout tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.url_txt;
      EditText urlTxt = ViewBindings.findChildViewById(rootView, id);
      if (urlTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is passed both as rootView and as
      // llSearch.
      return new MainVideoLayoutBinding((LinearLayout) rootView, entiretyInputBox, hsLl, ivTxtShu,
          ivTxtTurnoff, llSearch, llVideo, rv, tablayout, tvCancel, tvS, urlTxt);
    }
    // Example: if tablayout is absent, id equals R.id.tablayout, and the message carries that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
