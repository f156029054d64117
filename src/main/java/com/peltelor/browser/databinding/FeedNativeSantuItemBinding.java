/*
 * Holds typed references to the views of the feed_native_santu_item layout: a RelativeLayout root
 * plus thirteen descendants made up of text views, image views and containers. inflate builds the
 * tree and hands it to bind. bind resolves each descendant by id in a fixed order and stops at the
 * first one that is absent, so a binding it returns has every field non-null. rlTemplate1 and the
 * private rootView refer to the same root object.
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

public final class FeedNativeSantuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appDownloadContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAdlogo;

  @NonNull
  public final ImageView ivBaidulogo;

  /**
   * Declared as a TextView even though it shares the iv prefix of the image fields; bind looks it
   * up and casts it as text.
   */
  @NonNull
  public final TextView ivBrandname;

  @NonNull
  public final TextView ivDesc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView nativePermission;

  @NonNull
  public final TextView nativePrivacy;

  @NonNull
  public final TextView nativePublisher;

  @NonNull
  public final TextView nativeVersion;

  /**
   * Not a child view: bind stores the root view itself in this field.
   */
  @NonNull
  public final RelativeLayout rlTemplate1;

  /**
   * Private, so instances come only from bind, which has already checked every view passed here.
   */
  private FeedNativeSantuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appDownloadContainer, @NonNull TextView appName,
      @NonNull LinearLayout container, @NonNull ImageView ivAdlogo, @NonNull ImageView ivBaidulogo,
      @NonNull TextView ivBrandname, @NonNull TextView ivDesc, @NonNull ImageView ivIcon,
      @NonNull TextView ivTitle, @NonNull TextView nativePermission,
      @NonNull TextView nativePrivacy, @NonNull TextView nativePublisher,
      @NonNull TextView nativeVersion, @NonNull RelativeLayout rlTemplate1) {
    this.rootView = rootView;
    this.appDownloadContainer = appDownloadContainer;
    this.appName = appName;
    this.container = container;
    this.ivAdlogo = ivAdlogo;
    this.ivBaidulogo = ivBaidulogo;
    this.ivBrandname = ivBrandname;
    this.ivDesc = ivDesc;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.nativePermission = nativePermission;
    this.nativePrivacy = nativePrivacy;
    this.nativePublisher = nativePublisher;
    this.nativeVersion = nativeVersion;
    this.rlTemplate1 = rlTemplate1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeSantuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeSantuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, while parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.feed_native_santu_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeSantuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On success the block returns. Control reaches the code after it only through a break, with
    // id still holding the id whose lookup came back null.
    missingId: {
      id = R.id.app_download_container;
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      RelativeLayout appDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadContainer == null) {
        break missingId;
      }

      // Example: if app_download_container is found but app_name is not, id equals R.id.app_name
      // at the break. The message names app_name, and the eleven later lookups never run.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_adlogo;
      ImageView ivAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdlogo == null) {
        break missingId;
      }

      id = R.id.iv_baidulogo;
      ImageView ivBaidulogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBaidulogo == null) {
        break missingId;
      }

      id = R.id.iv_brandname;
      TextView ivBrandname = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandname == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      TextView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.native_permission;
      TextView nativePermission = ViewBindings.findChildViewById(rootView, id);
      if (nativePermission == null) {
        break missingId;
      }

      id = R.id.native_privacy;
      TextView nativePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (nativePrivacy == null) {
        break missingId;
      }

      id = R.id.native_publisher;
      TextView nativePublisher = ViewBindings.findChildViewById(rootView, id);
      if (nativePublisher == null) {
        break missingId;
      }

      id = R.id.native_version;
      TextView nativeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeVersion == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. A root that is not a RelativeLayout
      // throws ClassCastException at this cast instead of a missing-view error.
      RelativeLayout rlTemplate1 = (RelativeLayout) rootView;

      return new FeedNativeSantuItemBinding((RelativeLayout) rootView, appDownloadContainer,
          appName, container, ivAdlogo, ivBaidulogo, ivBrandname, ivDesc, ivIcon, ivTitle,
          nativePermission, nativePrivacy, nativePublisher, nativeVersion, rlTemplate1);
    }
    // getResourceName turns the integer id into its readable package:type/name form for the
    // message, ending in app_name in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
