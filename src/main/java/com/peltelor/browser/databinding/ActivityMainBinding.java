/*
 * Binds the views of the activity_main layout to typed fields so callers reach the web view,
 * address field, progress bar and bottom buttons without their own lookups. Both inflate methods
 * build the view tree and then call bind; bind can also be given a root that was inflated
 * elsewhere. bind resolves every required id in a fixed order and builds the holder only when all
 * of them are found. If any is missing, it throws with the name of the first missing id. getRoot
 * returns the top LinearLayout, which is the view to put on screen.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;
import com.ycbjie.webviewlib.view.X5WebView;
import com.ycbjie.webviewlib.widget.WebProgress;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBtnBottom;

  @NonNull
  public final LinearLayout forwardBtnBottom;

  @NonNull
  public final ImageButton ivClear;

  @NonNull
  public final ImageButton ivTabBack;

  @NonNull
  public final ImageButton ivTabForward;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final LinearLayout refreshBtnBottom;

  @NonNull
  public final LinearLayout setingBtnBottom;

  @NonNull
  public final EditText urlTxt;

  @NonNull
  public final X5WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which passes arguments only after
   * each lookup has returned non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backBtnBottom, @NonNull LinearLayout forwardBtnBottom,
      @NonNull ImageButton ivClear, @NonNull ImageButton ivTabBack,
      @NonNull ImageButton ivTabForward, @NonNull LinearLayout linearLayout,
      @NonNull WebProgress progress, @NonNull LinearLayout refreshBtnBottom,
      @NonNull LinearLayout setingBtnBottom, @NonNull EditText urlTxt, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.backBtnBottom = backBtnBottom;
    this.forwardBtnBottom = forwardBtnBottom;
    this.ivClear = ivClear;
    this.ivTabBack = ivTabBack;
    this.ivTabForward = ivTabForward;
    this.linearLayout = linearLayout;
    this.progress = progress;
    this.refreshBtnBottom = refreshBtnBottom;
    this.setingBtnBottom = setingBtnBottom;
    this.urlTxt = urlTxt;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here. The
    // addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true, or that call throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit. Each null lookup breaks out with id still holding the id
    // that failed, so the code after the block can report exactly which view was absent.
    missingId: {
      id = R.id.back_btn_bottom;
      LinearLayout backBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (backBtnBottom == null) {
        break missingId;
      }

      id = R.id.forward_btn_bottom;
      LinearLayout forwardBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtnBottom == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageButton ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_tab_back;
      ImageButton ivTabBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBack == null) {
        break missingId;
      }

      id = R.id.iv_tab_forward;
      ImageButton ivTabForward = ViewBindings.findChildViewById(rootView, id);
      if (ivTabForward == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      WebProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_btn_bottom;
      LinearLayout refreshBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtnBottom == null) {
        break missingId;
      }

      id = R.id.seting_btn_bottom;
      LinearLayout setingBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (setingBtnBottom == null) {
        break missingId;
      }

      id = R.id.url_txt;
      EditText urlTxt = ViewBindings.findChildViewById(rootView, id);
      if (urlTxt == null) {
        break missingId;
      }

      id = R.id.web_view;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a different root type fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, backBtnBottom, forwardBtnBottom,
          ivClear, ivTabBack, ivTabForward, linearLayout, progress, refreshBtnBottom,
          setingBtnBottom, urlTxt, webView);
    }
    // Reached only through a break. For example, if back_btn_bottom is found but
    // forward_btn_bottom is not, id holds R.id.forward_btn_bottom and its full resource name goes
    // into the message. Only the first absent view in lookup order is named, even if later ones
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
