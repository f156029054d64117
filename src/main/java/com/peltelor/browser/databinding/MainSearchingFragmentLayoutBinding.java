/*
 * Binds the main searching fragment layout. The LinearLayout root holds a head ConstraintLayout, a
 * search box with its URL EditText, clear and QR icons, a network image, a WebProgress view and
 * the flWebViewParent FrameLayout. inflate builds the tree and forwards it to bind. bind resolves
 * the eight children by id in declaration order and throws a NullPointerException naming the first
 * one missing. The resulting binding exposes them as final fields, and getRoot returns the root.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;
import com.ycbjie.webviewlib.widget.WebProgress;

public final class MainSearchingFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebViewParent;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView networkImg;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final EditText searchingFragmentEdtUrl;

  private MainSearchingFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebViewParent, @NonNull ConstraintLayout head,
      @NonNull ImageView ivClear, @NonNull ImageView ivQr, @NonNull ImageView networkImg,
      @NonNull WebProgress progress, @NonNull LinearLayout searchBox,
      @NonNull EditText searchingFragmentEdtUrl) {
    this.rootView = rootView;
    this.flWebViewParent = flWebViewParent;
    this.head = head;
    this.ivClear = ivClear;
    this.ivQr = ivQr;
    this.networkImg = networkImg;
    this.progress = progress;
    this.searchBox = searchBox;
    this.searchingFragmentEdtUrl = searchingFragmentEdtUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.main_searching_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSearchingFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.fl_web_view_parent;
      FrameLayout flWebViewParent = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewParent == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.network_img;
      ImageView networkImg = ViewBindings.findChildViewById(rootView, id);
      if (networkImg == null) {
        break missingId;
      }

      id = R.id.progress;
      // If the id is found on a view that is not a WebProgress, the implicit cast at this
      // assignment throws ClassCastException.
      WebProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchingFragment_edt_url;
      EditText searchingFragmentEdtUrl = ViewBindings.findChildViewById(rootView, id);
      if (searchingFragmentEdtUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a LinearLayout, the
      // type getRoot promises.
      return new MainSearchingFragmentLayoutBinding((LinearLayout) rootView, flWebViewParent, head,
          ivClear, ivQr, networkImg, progress, searchBox, searchingFragmentEdtUrl);
    }
    // Example: with search_box absent, the first five lookups pass, and id holds R.id.search_box
    // when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
