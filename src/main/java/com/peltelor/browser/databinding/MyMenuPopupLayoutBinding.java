/*
 * Wraps an inflated my_menu_popup_layout tree whose root is a ConstraintLayout and holds typed
 * references to its text, image, progress bar and plain view children, so callers don't have to
 * repeat lookups. Both inflate overloads end in bind, which finds each required child by id and
 * then builds the immutable holder. getRoot hands back the same root that bind received. A missing
 * child stops binding with a NullPointerException that names the absent id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class MyMenuPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout myMenu;

  @NonNull
  public final ProgressBar pbSpeed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viTest;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned
   * non-null.
   */
  private MyMenuPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affirmButton, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout myMenu, @NonNull ProgressBar pbSpeed, @NonNull TextView tvName,
      @NonNull View viTest) {
    this.rootView = rootView;
    this.affirmButton = affirmButton;
    this.ivImg = ivImg;
    this.myMenu = myMenu;
    this.pbSpeed = pbSpeed;
    this.tvName = tvName;
    this.viTest = viTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMenuPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMenuPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params that suit it, but the inflater itself
    // never attaches; adding happens below only on request, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_menu_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMenuPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the first child
    // not found in this order; for example, with iv_img absent the message ends in id/iv_img and
    // later children are never searched.
    missingId: {
      id = R.id.affirm_button;
      TextView affirmButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmButton == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // myMenu is the root itself, taken by cast because the lookup searches only below the root;
      // a root of another type fails here with ClassCastException.
      ConstraintLayout myMenu = (ConstraintLayout) rootView;

      id = R.id.pb_speed;
      ProgressBar pbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vi_test;
      View viTest = ViewBindings.findChildViewById(rootView, id);
      if (viTest == null) {
        break missingId;
      }

      return new MyMenuPopupLayoutBinding((ConstraintLayout) rootView, affirmButton, ivImg,
          myMenu, pbSpeed, tvName, viTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
