/*
 * Holds typed references into privacy_agreement_show_layout, a LinearLayout root with six
 * TextViews, an ImageView, a LinearLayout and a ScrollView. Both inflate overloads call bind,
 * which resolves all nine children by id in a fixed order and builds the holder only if every one
 * is present. Once an instance exists, callers can use any public field without a null check.
 * getRoot returns the root itself, which bind takes by cast and never looks up.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class PrivacyAgreementShowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final ScrollView tvScroll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  /**
   * affirmButton, cancelButton, tvContent, tvPrivacy, tvTitle and tvUser are all TextView, so the
   * order of arguments alone keeps each field bound to the right id.
   */
  private PrivacyAgreementShowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView affirmButton, @NonNull TextView cancelButton,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect, @NonNull TextView tvContent,
      @NonNull TextView tvPrivacy, @NonNull ScrollView tvScroll, @NonNull TextView tvTitle,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.affirmButton = affirmButton;
    this.cancelButton = cancelButton;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.tvContent = tvContent;
    this.tvPrivacy = tvPrivacy;
    this.tvScroll = tvScroll;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAgreementShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAgreementShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches; attaching happens below
    // on request, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_agreement_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAgreementShowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding its id, so the message names the first
    // child missing in this order; if iv_select and tv_user are both missing, only iv_select is
    // reported.
    missingId: {
      id = R.id.affirm_button;
      TextView affirmButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // A view under tv_scroll that is not a ScrollView fails here with ClassCastException rather
      // than taking the missing-id path.
      id = R.id.tv_scroll;
      ScrollView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root cast is last, so a root that is not a LinearLayout fails only after all nine
      // children have been found.
      return new PrivacyAgreementShowLayoutBinding((LinearLayout) rootView, affirmButton,
          cancelButton, ivSelect, llSelect, tvContent, tvPrivacy, tvScroll, tvTitle, tvUser);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name, for example
    // a message ending in id/tv_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
