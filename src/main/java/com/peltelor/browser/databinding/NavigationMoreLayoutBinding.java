/*
 * Binds navigation_more_layout, a LinearLayout root that holds a RecyclerView with id
 * rv_history_log. bind takes the root itself as homeFragmentLl, so that field and getRoot return
 * the same object, and it looks up only the RecyclerView by id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class NavigationMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeFragmentLl;

  @NonNull
  public final RecyclerView rvHistoryLog;

  private NavigationMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeFragmentLl, @NonNull RecyclerView rvHistoryLog) {
    this.rootView = rootView;
    this.homeFragmentLl = homeFragmentLl;
    this.rvHistoryLog = rvHistoryLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it is attached only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    LinearLayout homeFragmentLl = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the missing-id check is reached.
    int id;
    missingId: {
      id = R.id.rv_history_log;
      RecyclerView rvHistoryLog = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryLog == null) {
        break missingId;
      }

      return new NavigationMoreLayoutBinding((LinearLayout) rootView, homeFragmentLl,
          rvHistoryLog);
    }
    // Reached only when rv_history_log is absent, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
