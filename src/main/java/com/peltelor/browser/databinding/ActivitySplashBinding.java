/*
 * Holds typed references to the views of the activity_splash layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and call bind, which finds three
 * required children by id. If any is absent, bind throws a NullPointerException naming the first
 * one it missed.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout container bound from adsRl; this class only keeps the reference and adds
   * nothing to it.
   */
  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final RelativeLayout appLogo;

  @NonNull
  public final ImageView bottomIcon;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adsRl,
      @NonNull RelativeLayout appLogo, @NonNull ImageView bottomIcon) {
    this.rootView = rootView;
    this.adsRl = adsRl;
    this.appLogo = appLogo;
    this.bottomIcon = bottomIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself reaches bind; parent, when given, only
    // shapes its layout params before the optional addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the id tried, so the error below names
    // the right view.
    missingId: {
      id = R.id.adsRl;
      RelativeLayout adsRl = ViewBindings.findChildViewById(rootView, id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.appLogo;
      RelativeLayout appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, adsRl, appLogo, bottomIcon);
    }
    // With appLogo absent, the message ends in id/appLogo and bottomIcon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
