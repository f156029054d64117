/*
 * Wraps the history_log_item layout, collecting a ConstraintLayout, a ToggleButton and two
 * TextViews found by id along with the root LinearLayout. Both inflate overloads end in bind, so a
 * tree from either path is checked the same way before any holder exists. bind either returns a
 * complete holder or throws, and the holder never changes afterwards.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class HistoryLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ivContent;

  @NonNull
  public final ToggleButton tbItemSelected;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemUrl;

  /**
   * Only bind calls this, after every child has been found, so each field is non-null by
   * construction.
   */
  private HistoryLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ivContent, @NonNull ToggleButton tbItemSelected,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemUrl) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tbItemSelected = tbItemSelected;
    this.tvItemTitle = tvItemTitle;
    this.tvItemUrl = tvItemUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied after inflation instead of being passed to the inflater, which keeps
    // the bound root the inflated LinearLayout rather than the parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.history_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view's id; for example, if
    // tb_item_selected is absent, tv_item_title and tv_item_url are not searched and the exception
    // names tb_item_selected.
    missingId: {
      id = R.id.iv_content;
      // The result is cast to the declared type, so a view with this id of another type throws
      // ClassCastException rather than counting as missing.
      ConstraintLayout ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tb_item_selected;
      ToggleButton tbItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (tbItemSelected == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_url;
      TextView tvItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUrl == null) {
        break missingId;
      }

      // Casting the root means bind also requires the outer view to be a LinearLayout.
      return new HistoryLogItemBinding((LinearLayout) rootView, ivContent, tbItemSelected,
          tvItemTitle, tvItemUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
