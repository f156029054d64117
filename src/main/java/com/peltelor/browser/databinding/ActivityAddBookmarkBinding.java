/*
 * Binds the add-bookmark screen's views to typed fields: title and URL edit fields, a back image
 * and a completed text. inflate builds the layout unattached, adds it to the parent only on
 * request and then calls bind. bind finds the four children by id in order and returns a binding
 * only if all of them exist; otherwise it throws with the first missing id's name.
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

public final class ActivityAddBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCompleted;

  /**
   * Private, so construction goes through bind and its per-view null checks.
   */
  private ActivityAddBookmarkBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTitle,
      @NonNull EditText edtUrl, @NonNull ImageView ivBack, @NonNull TextView tvCompleted) {
    this.rootView = rootView;
    this.edtTitle = edtTitle;
    this.edtUrl = edtUrl;
    this.ivBack = ivBack;
    this.tvCompleted = tvCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the view is added explicitly
    // afterward.
    View root = inflater.inflate(R.layout.activity_add_bookmark, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out here with id left at that view's id, so the error below reports
    // the right one.
    missingId: {
      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.edt_url;
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ActivityAddBookmarkBinding((LinearLayout) rootView, edtTitle, edtUrl, ivBack,
          tvCompleted);
    }
    // Turns the numeric id into a name like com.peltelor.browser:id/edt_url for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
