/*
 * Holds typed references into ocr_popup_layout, a LinearLayout root with three LinearLayout
 * children, a TextView, a ProgressBar and a ScrollView. inflate creates the tree and bind looks up
 * all six children by id before constructing. getRoot returns the root given to bind, which is
 * itself never looked up by id. If any child is absent, bind throws a NullPointerException that
 * names the first one missing, in lookup order.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class OcrPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout ocrClose;

  @NonNull
  public final TextView ocrText;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ScrollView tvScroll;

  /**
   * copy, llStar and ocrClose share the type LinearLayout, so only their position in this
   * parameter list ties each field to its id.
   */
  private OcrPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copy,
      @NonNull LinearLayout llStar, @NonNull LinearLayout ocrClose, @NonNull TextView ocrText,
      @NonNull ProgressBar progressBar4, @NonNull ScrollView tvScroll) {
    this.rootView = rootView;
    this.copy = copy;
    this.llStar = llStar;
    this.ocrClose = ocrClose;
    this.ocrText = ocrText;
    this.progressBar4 = progressBar4;
    this.tvScroll = tvScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but no automatic attach; the addView below runs only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.ocr_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so the error path can name the child that failed; for example,
    // if ocr_text is missing, the later progressBar4 and tv_scroll lookups are skipped.
    missingId: {
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ocr_close;
      LinearLayout ocrClose = ViewBindings.findChildViewById(rootView, id);
      if (ocrClose == null) {
        break missingId;
      }

      id = R.id.ocr_text;
      TextView ocrText = ViewBindings.findChildViewById(rootView, id);
      if (ocrText == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.tv_scroll;
      // The variable type drives the lookup's cast, so a view under tv_scroll that is not a
      // ScrollView throws ClassCastException here rather than reaching the missing-id message.
      ScrollView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type throws
      // ClassCastException at this point.
      return new OcrPopupLayoutBinding((LinearLayout) rootView, copy, llStar, ocrClose, ocrText,
          progressBar4, tvScroll);
    }
    // Turns the failing int id into its resource name, giving, for example, a message ending in
    // id/ocr_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
