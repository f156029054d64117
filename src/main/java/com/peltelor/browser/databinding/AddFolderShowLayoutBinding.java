/*
 * Binds the views of the add_folder_show_layout layout: an EditText it_txt, a LinearLayout ll, two
 * Buttons tv_cancel and tv_confirm, and a TextView tv_download, all under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind checks the five ids in the order written and
 * either constructs the binding or throws on the first id it cannot find.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class AddFolderShowLayoutBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the neighbouring bindings, this root is a ConstraintLayout,
   * and bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText itTxt;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvDownload;

  private AddFolderShowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText itTxt,
      @NonNull LinearLayout ll, @NonNull Button tvCancel, @NonNull Button tvConfirm,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.itTxt = itTxt;
    this.ll = ll;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFolderShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFolderShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on passing false here; attaching,
    // when requested, happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_folder_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFolderShowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.it_txt;
      EditText itTxt = ViewBindings.findChildViewById(rootView, id);
      if (itTxt == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Typed as Button, so a view with this id of any other class fails the assignment cast with
      // ClassCastException.
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout, or this cast throws after all five
      // lookups have passed.
      return new AddFolderShowLayoutBinding((ConstraintLayout) rootView, itTxt, ll, tvCancel,
          tvConfirm, tvDownload);
    }
    // Example: a tree lacking tv_download but holding the other four ids ends here with id set to
    // R.id.tv_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
