/*
 * Binds the about screen's views to typed fields: a back container, a title text, a bar container,
 * rows named official, privacy and user agreement, an app version text and a divider. inflate
 * builds the layout detached, attaches it to the parent only when asked and hands the root to
 * bind. bind resolves the eight children by id in declaration order. It returns a binding only
 * when all eight are present; otherwise it throws with the first missing id's resource name.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llOfficial;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAppVision;

  @NonNull
  public final View vLine;

  /**
   * Reachable only through bind, so every argument is a child already found under rootView.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull TextView ivTitle, @NonNull LinearLayout llBarComponents,
      @NonNull LinearLayout llOfficial, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llUserAgreement, @NonNull TextView tvAppVision, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llOfficial = llOfficial;
    this.llPrivacy = llPrivacy;
    this.llUserAgreement = llUserAgreement;
    this.tvAppVision = tvAppVision;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so parent-dependent layout params on the layout's root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout params while leaving the
    // actual attach to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Callers passing true must supply a parent; a null parent here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order and stop at the first miss; for example, if ll_privacy is absent,
    // id holds R.id.ll_privacy when control leaves the block.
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

      id = R.id.ll_official;
      LinearLayout llOfficial = ViewBindings.findChildViewById(rootView, id);
      if (llOfficial == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_vision;
      TextView tvAppVision = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVision == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as a plain View, so any kind of view carrying this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, ivBack, ivTitle, llBarComponents,
          llOfficial, llPrivacy, llUserAgreement, tvAppVision, vLine);
    }
    // getResourceName yields a package:type/entry string such as com.peltelor.browser:id/v_line
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
