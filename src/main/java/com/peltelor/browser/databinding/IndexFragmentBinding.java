/*
 * Binds the index_fragment layout, whose root is a FrameLayout, to typed references for its two
 * image buttons, its ViewPager and a LinearLayout. inflate creates the layout from the resource
 * and passes the root to bind. bind looks up the four views in order and throws, naming the first
 * missing one, instead of returning a partial binding.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;

public final class IndexFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ib01;

  @NonNull
  public final ImageButton ib02;

  @NonNull
  public final ViewPager indexViewPager;

  @NonNull
  public final LinearLayout llIbList;

  private IndexFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ib01,
      @NonNull ImageButton ib02, @NonNull ViewPager indexViewPager,
      @NonNull LinearLayout llIbList) {
    this.rootView = rootView;
    this.ib01 = ib01;
    this.ib02 = ib02;
    this.indexViewPager = indexViewPager;
    this.llIbList = llIbList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no container layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done explicitly below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.index_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the throw after the block can name the one that
    // failed. For example, it reports R.id.index_viewPager when both buttons exist but the pager
    // does not.
    int id;
    missingId: {
      id = R.id.ib_01;
      ImageButton ib01 = ViewBindings.findChildViewById(rootView, id);
      if (ib01 == null) {
        break missingId;
      }

      id = R.id.ib_02;
      ImageButton ib02 = ViewBindings.findChildViewById(rootView, id);
      if (ib02 == null) {
        break missingId;
      }

      id = R.id.index_viewPager;
      ViewPager indexViewPager = ViewBindings.findChildViewById(rootView, id);
      if (indexViewPager == null) {
        break missingId;
      }

      id = R.id.ll_ib_list;
      LinearLayout llIbList = ViewBindings.findChildViewById(rootView, id);
      if (llIbList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout fails this
      // cast with a ClassCastException.
      return new IndexFragmentBinding((FrameLayout) rootView, ib01, ib02, indexViewPager,
          llIbList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
