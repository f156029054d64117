/*
 * Wraps the lock binding popup layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the submit container and three text views by id and stores them in final fields
 * for direct access. It checks them in a fixed order and throws NullPointerException on the first
 * one that is absent, so a returned binding always has every field set.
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

public final class LockBindingPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvContentAssist;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private LockBindingPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubmit, @NonNull TextView tvContentAssist,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSubmit = llSubmit;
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
  public static LockBindingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockBindingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself rather than the
    // parent; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.lock_binding_popup_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockBindingPopupLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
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

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LockBindingPopupLayoutBinding((LinearLayout) rootView, llSubmit, tvContentAssist,
          tvSubmit, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
