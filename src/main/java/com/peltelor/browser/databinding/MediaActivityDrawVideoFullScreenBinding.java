/*
 * Binds the full-screen video layout, whose RelativeLayout root must contain two FrameLayouts with
 * the ids draw_style1_frame and draw_style1_frame2. inflate creates the tree and passes it to
 * bind. bind resolves both frames in that order and throws a NullPointerException naming the first
 * one missing. Otherwise it returns a binding exposing the frames as fields and the root through
 * getRoot.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class MediaActivityDrawVideoFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout drawStyle1Frame;

  @NonNull
  public final FrameLayout drawStyle1Frame2;

  private MediaActivityDrawVideoFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout drawStyle1Frame, @NonNull FrameLayout drawStyle1Frame2) {
    this.rootView = rootView;
    this.drawStyle1Frame = drawStyle1Frame;
    this.drawStyle1Frame2 = drawStyle1Frame2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityDrawVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityDrawVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the RelativeLayout root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.media_activity_draw_video_full_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityDrawVideoFullScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the missing frame.
    int id;
    missingId: {
      id = R.id.draw_style1_frame;
      FrameLayout drawStyle1Frame = ViewBindings.findChildViewById(rootView, id);
      if (drawStyle1Frame == null) {
        break missingId;
      }

      id = R.id.draw_style1_frame2;
      FrameLayout drawStyle1Frame2 = ViewBindings.findChildViewById(rootView, id);
      if (drawStyle1Frame2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MediaActivityDrawVideoFullScreenBinding((RelativeLayout) rootView,
          drawStyle1Frame, drawStyle1Frame2);
    }
    // Example: with only draw_style1_frame2 missing, id holds R.id.draw_style1_frame2 and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
