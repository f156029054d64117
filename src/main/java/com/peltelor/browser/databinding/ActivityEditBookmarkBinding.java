/*
 * Binds the edit-bookmark layout's views to typed fields so callers can reach them without looking
 * each one up. A caller gets an instance either from an inflate method or by calling bind on a
 * root view it already holds. The inflate methods inflate the layout and hand its root to bind.
 * bind looks up fourteen child views in a fixed order, then either builds the instance or throws
 * on the first view that is absent. The instance keeps those references and the root, which
 * getRoot returns for attaching to the screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

/**
 * Every field is final and is set once by the private constructor. An instance therefore always
 * refers to the views of the single root that was passed to bind.
 */
public final class ActivityEditBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final ImageView ivArrows;

  @NonNull
  public final ImageView ivArrowsUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivContent;

  @NonNull
  public final ConstraintLayout ivContentUrl;

  @NonNull
  public final ConstraintLayout ivLocation;

  @NonNull
  public final ImageView ivLocationArrows;

  @NonNull
  public final TextView ivName;

  @NonNull
  public final LinearLayout selectLocation;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final LinearLayout urlBox;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and comes from the same view tree.
   */
  private ActivityEditBookmarkBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTitle,
      @NonNull EditText edtUrl, @NonNull ImageView ivArrows, @NonNull ImageView ivArrowsUrl,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ivContent,
      @NonNull ConstraintLayout ivContentUrl, @NonNull ConstraintLayout ivLocation,
      @NonNull ImageView ivLocationArrows, @NonNull TextView ivName,
      @NonNull LinearLayout selectLocation, @NonNull TextView tvCompleted, @NonNull TextView tvUrl,
      @NonNull LinearLayout urlBox) {
    this.rootView = rootView;
    this.edtTitle = edtTitle;
    this.edtUrl = edtUrl;
    this.ivArrows = ivArrows;
    this.ivArrowsUrl = ivArrowsUrl;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.ivContentUrl = ivContentUrl;
    this.ivLocation = ivLocation;
    this.ivLocationArrows = ivLocationArrows;
    this.ivName = ivName;
    this.selectLocation = selectLocation;
    this.tvCompleted = tvCompleted;
    this.tvUrl = tvUrl;
    this.urlBox = urlBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, which is the view a caller attaches to show this layout.
    return rootView;
  }

  @NonNull
  public static ActivityEditBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no parent against which to build the
    // root's layout params; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params built by that parent; attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_edit_bookmark, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of the labeled block straight to the throw. At that point id
    // holds the ID last tried, which is the one that failed. For example, if edt_title and edt_url
    // are found but iv_arrows is not, id is R.id.iv_arrows at the break, so the message names that
    // resource and the later lookups never run.
    missingId: {
      id = R.id.edt_title;
      // findChildViewById searches below rootView and returns null when no view has this ID. The
      // result is assigned to the declared type, so a view of another type under this ID fails
      // with ClassCastException instead of reaching the null branch.
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.edt_url;
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.iv_arrows;
      ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivArrows == null) {
        break missingId;
      }

      id = R.id.iv_arrows_url;
      ImageView ivArrowsUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowsUrl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ConstraintLayout ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_url;
      ConstraintLayout ivContentUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivContentUrl == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ConstraintLayout ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_arrows;
      ImageView ivLocationArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrows == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.select_location;
      LinearLayout selectLocation = ViewBindings.findChildViewById(rootView, id);
      if (selectLocation == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.url_box;
      LinearLayout urlBox = ViewBindings.findChildViewById(rootView, id);
      if (urlBox == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires rootView itself to be a
      // LinearLayout.
      return new ActivityEditBookmarkBinding((LinearLayout) rootView, edtTitle, edtUrl, ivArrows,
          ivArrowsUrl, ivBack, ivContent, ivContentUrl, ivLocation, ivLocationArrows, ivName,
          selectLocation, tvCompleted, tvUrl, urlBox);
    }
    // Runs only after a break, because the block otherwise ends in a return. getResourceName turns
    // the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
