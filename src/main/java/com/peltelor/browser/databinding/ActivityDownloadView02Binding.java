/*
 * Wraps the activity_download_view02 layout: its LinearLayout root plus one required RecyclerView,
 * rv_download_list. inflate creates the tree and calls bind, which constructs the object only
 * after that view is found.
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

@SuppressWarnings("all")
public final class ActivityDownloadView02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDownloadList;

  private ActivityDownloadView02Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDownloadList) {
    this.rootView = rootView;
    this.rvDownloadList = rvDownloadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadView02Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the XML root's layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadView02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays out of the inflater so it returns the layout root rather than the parent; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_download_view02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadView02Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_download_list;
      // The result is cast to RecyclerView, so a view of another class under this id throws
      // ClassCastException instead of being reported missing.
      RecyclerView rvDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadList == null) {
        break missingId;
      }

      // Reached only when rv_download_list was found; the root must be a LinearLayout for this
      // cast.
      return new ActivityDownloadView02Binding((LinearLayout) rootView, rvDownloadList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
