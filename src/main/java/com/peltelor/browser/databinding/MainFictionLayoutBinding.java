/*
 * Binds the main fiction layout. Its LinearLayout root doubles as the llSearch field and must
 * contain a FrameLayout with id novel_container. inflate builds the tree and passes it to bind,
 * which resolves that one child. bind throws a NullPointerException naming the id when the child
 * is missing; otherwise it returns a binding whose getRoot and llSearch are the same view.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class MainFictionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FrameLayout novelContainer;

  private MainFictionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull FrameLayout novelContainer) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.novelContainer = novelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFictionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFictionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the root itself; parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.main_fiction_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFictionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llSearch is the root itself, so no lookup is done. This cast runs before the child check,
      // so a root that is not a LinearLayout fails with ClassCastException first.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.novel_container;
      // id is set just before the only lookup that can break, so it is always assigned when the
      // error path reads it.
      FrameLayout novelContainer = ViewBindings.findChildViewById(rootView, id);
      if (novelContainer == null) {
        break missingId;
      }

      return new MainFictionLayoutBinding((LinearLayout) rootView, llSearch, novelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
