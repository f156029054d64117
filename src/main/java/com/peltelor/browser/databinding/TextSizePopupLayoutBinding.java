/*
 * Binds a text_size_popup_layout tree rooted at a LinearLayout and keeps a TextView, a
 * LinearLayout and a RecyclerView found beneath it. Inflation and binding are split so an existing
 * root can be passed straight to bind. bind checks each lookup before moving on, and either
 * returns a complete holder or throws with the missing id's resource name.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class TextSizePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final views set once by the constructor. Because bind throws before constructing when
   * any lookup is null, none of them is null.
   */
  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RecyclerView rvTextSizeList;

  private TextSizePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView affirmButton, @NonNull LinearLayout llStar,
      @NonNull RecyclerView rvTextSizeList) {
    this.rootView = rootView;
    this.affirmButton = affirmButton;
    this.llStar = llStar;
    this.rvTextSizeList = rvTextSizeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. The root is then added to parent manually only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.text_size_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizePopupLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Order matters for the error reported. If affirm_button is absent, the block exits at once
    // with id = R.id.affirm_button, and ll_star and rv_text_size_list are never looked up.
    missingId: {
      id = R.id.affirm_button;
      TextView affirmButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmButton == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.rv_text_size_list;
      RecyclerView rvTextSizeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTextSizeList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new TextSizePopupLayoutBinding((LinearLayout) rootView, affirmButton, llStar,
          rvTextSizeList);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
