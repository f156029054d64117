/*
 * Binds the about popup's views to typed fields: an icon container, cancel and confirm buttons,
 * and title, description and version texts. inflate builds the layout detached, adds it to the
 * parent only on request and then passes the root to bind. bind looks up all six children by id
 * and builds the binding only if every one is found; otherwise it throws, naming the first missing
 * id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class AboutPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ivIco;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersions;

  /**
   * Private, so instances come only from bind, which has already checked that each field is a
   * non-null view under rootView.
   */
  private AboutPopupLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ivIco,
      @NonNull Button tvCancel, @NonNull Button tvConfirm, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle, @NonNull TextView tvVersions) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
    this.tvVersions = tvVersions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent supplies layout params without
    // adding the view; the explicit addView below then attaches it.
    View root = inflater.inflate(R.layout.about_popup_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which skips the constructor.
    missingId: {
      id = R.id.iv_ico;
      LinearLayout ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_versions;
      TextView tvVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvVersions == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new AboutPopupLayoutBinding((ConstraintLayout) rootView, ivIco, tvCancel, tvConfirm,
          tvDescribe, tvTitle, tvVersions);
    }
    // Resolves the id to its full resource name, for example com.peltelor.browser:id/tv_title, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
