/*
 * Gives typed access to the five child views of the activity_communit layout, including a
 * WebProgress and an X5WebView from com.ycbjie.webviewlib. The inflate overloads create the tree
 * from R.layout.activity_communit and hand its root to bind. bind finds each child by id and
 * builds the binding only if all five are present; otherwise it throws with the missing id's name.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;
import com.ycbjie.webviewlib.view.X5WebView;
import com.ycbjie.webviewlib.widget.WebProgress;

public final class ActivityCommunitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final X5WebView webView;

  /**
   * Reached only from bind, so every argument has already been found and is non-null.
   */
  private ActivityCommunitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull TextView ivTitle, @NonNull LinearLayout llBarComponents,
      @NonNull WebProgress progress, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. The parent,
    // when given, only contributes layout params, and the attach below is optional.
    View root = inflater.inflate(R.layout.activity_communit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it on the first missing view for the message
    // built after the block.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_bar_components;
      LinearLayout llBarComponents = ViewBindings.findChildViewById(rootView, id);
      if (llBarComponents == null) {
        break missingId;
      }

      id = R.id.progress;
      WebProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The assignment casts to X5WebView, so a different view class under R.id.web_view throws
      // ClassCastException, not the missing-view exception.
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommunitBinding((LinearLayout) rootView, ivBack, ivTitle, llBarComponents,
          progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
