/*
 * Binds a v_add_bookmark tree rooted at a LinearLayout and keeps one LinearLayout found beneath
 * it. Inflation produces a detached root, which is attached only on request and passed to bind.
 * bind throws, naming the id, if that view is absent.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class VAddBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor; never null, since bind constructs only after the lookup succeeds.
   */
  @NonNull
  public final LinearLayout llAddBookmark;

  private VAddBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddBookmark) {
    this.rootView = rootView;
    this.llAddBookmark = llAddBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent lend its layout params without attaching. The manual addView below needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.v_add_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAddBookmarkBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The lookup searches beneath the root and returns null if ll_add_bookmark is absent. The
    // break then leaves id as R.id.ll_add_bookmark for the message.
    missingId: {
      id = R.id.ll_add_bookmark;
      LinearLayout llAddBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llAddBookmark == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new VAddBookmarkBinding((LinearLayout) rootView, llAddBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
