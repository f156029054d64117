/*
 * Holds typed references into qr_share_layout, a ConstraintLayout root containing a Button, a
 * second ConstraintLayout, two ImageViews, a LinearLayout and a TextView. inflate creates the tree
 * and hands it to bind, which looks up all six children by id. The holder is built only after
 * every lookup has found its view. getRoot returns the root, which is cast rather than looked up
 * and is a different object from the nested cl.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class QrShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  private QrShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivQr, @NonNull ImageView ivTitle,
      @NonNull LinearLayout ll, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cl = cl;
    this.ivQr = ivQr;
    this.ivTitle = ivTitle;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrShareLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched, so a break leaves it pointing at the first missing child;
    // for example, if iv_qr is absent, iv_title, ll and tv are never searched.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // cl comes from the lookup below the root, so it is a nested ConstraintLayout; the root
      // cannot satisfy this id even if it carries it.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root of the wrong type
      // throws ClassCastException here.
      return new QrShareLayoutBinding((ConstraintLayout) rootView, btnShare, cl, ivQr, ivTitle, ll,
          tv);
    }
    // getResourceName turns the failing int id into a readable name, so a missing btn_share gives
    // a message ending in id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
