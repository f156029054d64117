/*
 * Binds the download_manager layout to typed view fields. inflate builds the view tree, attaches
 * it to a parent when asked, then passes it to bind. bind finds five child views by ID and builds
 * the holder. Callers then reach the two buttons, the path field, the progress bar and the result
 * text through public fields. getRoot returns the LinearLayout root.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class DownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btndown;

  @NonNull
  public final Button btnstop;

  @NonNull
  public final EditText editpath;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textresult;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DownloadManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btndown,
      @NonNull Button btnstop, @NonNull EditText editpath, @NonNull ProgressBar progressBar,
      @NonNull TextView textresult) {
    this.rootView = rootView;
    this.btndown = btndown;
    this.btnstop = btnstop;
    this.editpath = editpath;
    this.progressBar = progressBar;
    this.textresult = textresult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied to the returned
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so root is the layout's own view rather than the parent.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadManagerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it was looking for,
    // which skips the return. If btnstop is absent, for example, id stays R.id.btnstop.
    missingId: {
      id = R.id.btndown;
      Button btndown = ViewBindings.findChildViewById(rootView, id);
      if (btndown == null) {
        break missingId;
      }

      id = R.id.btnstop;
      Button btnstop = ViewBindings.findChildViewById(rootView, id);
      if (btnstop == null) {
        break missingId;
      }

      id = R.id.editpath;
      EditText editpath = ViewBindings.findChildViewById(rootView, id);
      if (editpath == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textresult;
      TextView textresult = ViewBindings.findChildViewById(rootView, id);
      if (textresult == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new DownloadManagerBinding((LinearLayout) rootView, btndown, btnstop, editpath,
          progressBar, textresult);
    }
    // The message gives the resource name for the missing ID, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
