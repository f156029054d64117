/*
 * Holds typed references to the views of the cpu_item_video2 layout, so callers read fields
 * instead of repeating id lookups. Either inflate method builds the view tree and passes its root
 * to bind, and bind can also be called on a tree that was inflated elsewhere. bind looks up
 * nineteen child views by id in a fixed order, and the first one not found stops the search with
 * an exception that names that id. The root itself must be a ConstraintLayout, and it fills both
 * rootView and videoContainer. Every field is final and is set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mobads.sdk.api.CpuVideoView;
import com.peltelor.browser.R;
import com.peltelor.browser.main.tools.CustomProgressButton;

public final class CpuItemVideo2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it is given, so
   * a root that is not a ConstraintLayout throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVer;

  @NonNull
  public final TextView bottom00firstText;

  @NonNull
  public final ImageView bottomContainerAdlogo;

  @NonNull
  public final TextView bottomContainerMislike;

  @NonNull
  public final TextView bottomContainerMislike2;

  @NonNull
  public final TextView bottomContainerPitLocation;

  @NonNull
  public final TextView bottomFirstText;

  @NonNull
  public final LinearLayout bottomInfoContainer;

  @NonNull
  public final TextView bottomSecondText;

  @NonNull
  public final LinearLayout ccc;

  @NonNull
  public final CpuVideoView cpuVideoContainer;

  @NonNull
  public final CustomProgressButton download;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final ImageView mobAdIcon2x;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView textView;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null;
   * arguments are matched by position, so their order must follow the parameter list.
   */
  private CpuItemVideo2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVer, @NonNull TextView bottom00firstText,
      @NonNull ImageView bottomContainerAdlogo, @NonNull TextView bottomContainerMislike,
      @NonNull TextView bottomContainerMislike2, @NonNull TextView bottomContainerPitLocation,
      @NonNull TextView bottomFirstText, @NonNull LinearLayout bottomInfoContainer,
      @NonNull TextView bottomSecondText, @NonNull LinearLayout ccc,
      @NonNull CpuVideoView cpuVideoContainer, @NonNull CustomProgressButton download,
      @NonNull RelativeLayout downloadContainer, @NonNull ImageView mobAdIcon2x,
      @NonNull TextView permission, @NonNull TextView privacy, @NonNull TextView publisher,
      @NonNull TextView textView, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVer = appVer;
    this.bottom00firstText = bottom00firstText;
    this.bottomContainerAdlogo = bottomContainerAdlogo;
    this.bottomContainerMislike = bottomContainerMislike;
    this.bottomContainerMislike2 = bottomContainerMislike2;
    this.bottomContainerPitLocation = bottomContainerPitLocation;
    this.bottomFirstText = bottomFirstText;
    this.bottomInfoContainer = bottomInfoContainer;
    this.bottomSecondText = bottomSecondText;
    this.ccc = ccc;
    this.cpuVideoContainer = cpuVideoContainer;
    this.download = download;
    this.downloadContainer = downloadContainer;
    this.mobAdIcon2x = mobAdIcon2x;
    this.permission = permission;
    this.privacy = privacy;
    this.publisher = publisher;
    this.textView = textView;
    this.videoContainer = videoContainer;
  }

  /**
   * Returns ConstraintLayout instead of View, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes do not become LayoutParams; use the
   * three-argument form when the containing ViewGroup is known.
   */
  @NonNull
  public static CpuItemVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that LayoutInflater returns the layout's root rather than
   * parent, which is what bind needs; parent only supplies LayoutParams, and the root is added to
   * it afterwards only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static CpuItemVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_item_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never inflates; it works on any existing tree and either returns a binding with all twenty-one
   * fields set or throws, never a partial result.
   */
  @NonNull
  public static CpuItemVideo2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.app_name;
      // findChildViewById returns the match cast to the declared type, so a view of another class
      // under app_name throws ClassCastException here instead of taking the missing-view path.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_ver;
      TextView appVer = ViewBindings.findChildViewById(rootView, id);
      if (appVer == null) {
        break missingId;
      }

      id = R.id.bottom_00first_text;
      TextView bottom00firstText = ViewBindings.findChildViewById(rootView, id);
      if (bottom00firstText == null) {
        break missingId;
      }

      id = R.id.bottom_container_adlogo;
      ImageView bottomContainerAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerAdlogo == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike;
      TextView bottomContainerMislike = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerMislike == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike2;
      TextView bottomContainerMislike2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerMislike2 == null) {
        break missingId;
      }

      id = R.id.bottom_container_PitLocation;
      TextView bottomContainerPitLocation = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerPitLocation == null) {
        break missingId;
      }

      id = R.id.bottom_first_text;
      TextView bottomFirstText = ViewBindings.findChildViewById(rootView, id);
      if (bottomFirstText == null) {
        break missingId;
      }

      id = R.id.bottom_info_container;
      LinearLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.bottom_second_text;
      TextView bottomSecondText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSecondText == null) {
        break missingId;
      }

      id = R.id.ccc;
      LinearLayout ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.cpu_video_container;
      CpuVideoView cpuVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpuVideoContainer == null) {
        break missingId;
      }

      id = R.id.download;
      CustomProgressButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_container;
      RelativeLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.mob_adIcon_2x;
      ImageView mobAdIcon2x = ViewBindings.findChildViewById(rootView, id);
      if (mobAdIcon2x == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Assigned without a null check because the root cannot be missing; this cast and the one in
      // the constructor call act on the same object.
      ConstraintLayout videoContainer = (ConstraintLayout) rootView;

      return new CpuItemVideo2Binding((ConstraintLayout) rootView, appName, appVer,
          bottom00firstText, bottomContainerAdlogo, bottomContainerMislike, bottomContainerMislike2,
          bottomContainerPitLocation, bottomFirstText, bottomInfoContainer, bottomSecondText, ccc,
          cpuVideoContainer, download, downloadContainer, mobAdIcon2x, permission, privacy,
          publisher, textView, videoContainer);
    }
    // Reached only by a break. getResourceName turns the int into a name of the form
    // package:id/entry; for example, if app_name is found but app_ver is not, id still holds
    // R.id.app_ver and the message ends in id/app_ver. Later views are never checked, so only the
    // first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
