/*
 * Binds the activity_recommend layout, an input form with four text fields, a back control, a
 * loading image, a title, and confirm and submit controls. The inflate overloads create the tree
 * and pass it to bind, or a caller can pass an existing root straight to bind. bind finds each of
 * the ten ids in a set order and builds the holder only when none is missing. Otherwise it throws
 * a NullPointerException that names the first id it could not find.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityRecommendBinding implements ViewBinding {
  /**
   * Top of the form's layout, handed out through getRoot; it is the root given to bind after a
   * LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edType;

  @NonNull
  public final EditText edUrl;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final LinearLayout tvSubmit;

  /**
   * Reached only from bind, after all ten lookups have returned views, so none of the public
   * fields can be null.
   */
  private ActivityRecommendBinding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull EditText edType, @NonNull EditText edUrl, @NonNull EditText etContent,
      @NonNull LinearLayout ivBack, @NonNull ImageView ivLoading, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull TextView tvConfirm,
      @NonNull LinearLayout tvSubmit) {
    this.rootView = rootView;
    this.edName = edName;
    this.edType = edType;
    this.edUrl = edUrl;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.tvConfirm = tvConfirm;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, which only uses parent for
    // layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The block labeled missingId is left early by the first failed lookup. Because id is assigned
    // before each lookup, it still identifies the failed view once control lands after the block.
    missingId: {
      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_type;
      EditText edType = ViewBindings.findChildViewById(rootView, id);
      if (edType == null) {
        break missingId;
      }

      id = R.id.ed_url;
      EditText edUrl = ViewBindings.findChildViewById(rootView, id);
      if (edUrl == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Here iv_back and tv_submit are LinearLayout containers, not image or text views. A view
      // with one of these ids but a different class would fail the cast at assignment.
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      LinearLayout tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All views were found; building the holder still fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityRecommendBinding((LinearLayout) rootView, edName, edType, edUrl, etContent,
          ivBack, ivLoading, ivTitle, llBarComponents, tvConfirm, tvSubmit);
    }
    // For example, if ed_name and ed_type both exist but ed_url does not, id holds R.id.ed_url and
    // that resource's full name is appended to the message. Views later in the order are not
    // checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
