/*
 * Binds a user_logout_popup_layout tree rooted at a LinearLayout and keeps one LinearLayout and
 * four TextViews found beneath it. The inflate overloads inflate detached, attach on request and
 * hand the root to bind. bind checks the five ids in order and throws naming the first one it
 * cannot find. A built instance never has a null view.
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

public final class UserLogoutPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five view fields are written once by the constructor, after bind has checked every lookup.
   */
  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvContentAssist;

  @NonNull
  public final TextView tvSubmit;

  /**
   * R.id.tv_title also appears in ToolItemBinding. Lookups here search only beneath this binding's
   * root.
   */
  @NonNull
  public final TextView tvTitle;

  private UserLogoutPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubmit, @NonNull TextView tvCause,
      @NonNull TextView tvContentAssist, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSubmit = llSubmit;
    this.tvCause = tvCause;
    this.tvContentAssist = tvContentAssist;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLogoutPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLogoutPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. It is added to parent below only when the flag is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_logout_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLogoutPopupLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Order is ll_submit, tv_cause, tv_content_assist, tv_submit, tv_title. If tv_cause is the
    // only absent view, the block exits with id = R.id.tv_cause, and the last three ids are not
    // searched.
    missingId: {
      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_content_assist;
      TextView tvContentAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAssist == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserLogoutPopupLayoutBinding((LinearLayout) rootView, llSubmit, tvCause,
          tvContentAssist, tvSubmit, tvTitle);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
