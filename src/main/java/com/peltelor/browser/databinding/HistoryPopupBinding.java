/*
 * Binds the history_popup layout, holding its root LinearLayout, a ListView and a second
 * LinearLayout found by id. inflate produces the tree and passes it to bind, which either returns
 * a complete holder or throws naming the first absent view.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class HistoryPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvWealth;

  @NonNull
  public final LinearLayout noHistory;

  private HistoryPopupBinding(@NonNull LinearLayout rootView, @NonNull ListView lvWealth,
      @NonNull LinearLayout noHistory) {
    this.rootView = rootView;
    this.lvWealth = lvWealth;
    this.noHistory = noHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the inflated root; attachment, if asked for, happens
    // afterwards.
    View root = inflater.inflate(R.layout.history_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPopupBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run, lv_wealth first and then no_history, and whichever is first found
    // missing is the one reported below.
    missingId: {
      id = R.id.lv_wealth;
      ListView lvWealth = ViewBindings.findChildViewById(rootView, id);
      if (lvWealth == null) {
        break missingId;
      }

      id = R.id.no_history;
      LinearLayout noHistory = ViewBindings.findChildViewById(rootView, id);
      if (noHistory == null) {
        break missingId;
      }

      return new HistoryPopupBinding((LinearLayout) rootView, lvWealth, noHistory);
    }
    // getResourceName resolves id against the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
