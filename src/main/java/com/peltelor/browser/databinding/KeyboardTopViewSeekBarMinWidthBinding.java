/*
 * Binds the keyboard_top_view_seek_bar_min_width resource: a FrameLayout root holding a SeekBar,
 * four TextViews and a LinearLayout, found by the keyboard_top_view_* ids. The inflate overloads
 * parse the layout without attaching it, add it to a parent if asked, and pass the root to bind.
 * bind checks the six ids one at a time in a fixed order. It then either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class KeyboardTopViewSeekBarMinWidthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView keyboardTopViewFirstTxt;

  @NonNull
  public final TextView keyboardTopViewFourthTxt;

  @NonNull
  public final TextView keyboardTopViewSecondTxt;

  @NonNull
  public final SeekBar keyboardTopViewSeekBar;

  @NonNull
  public final TextView keyboardTopViewThirdTxt;

  @NonNull
  public final LinearLayout keyboardTopViewTipContainer;

  /**
   * Parameters follow alphabetical field order (first, fourth, second, seek bar, third, tip
   * container), not first/second/third/fourth order. Four of them are TextViews, so swapping two
   * in bind's call would still compile and bind a field to the wrong text view.
   */
  private KeyboardTopViewSeekBarMinWidthBinding(@NonNull FrameLayout rootView,
      @NonNull TextView keyboardTopViewFirstTxt, @NonNull TextView keyboardTopViewFourthTxt,
      @NonNull TextView keyboardTopViewSecondTxt, @NonNull SeekBar keyboardTopViewSeekBar,
      @NonNull TextView keyboardTopViewThirdTxt,
      @NonNull LinearLayout keyboardTopViewTipContainer) {
    this.rootView = rootView;
    this.keyboardTopViewFirstTxt = keyboardTopViewFirstTxt;
    this.keyboardTopViewFourthTxt = keyboardTopViewFourthTxt;
    this.keyboardTopViewSecondTxt = keyboardTopViewSecondTxt;
    this.keyboardTopViewSeekBar = keyboardTopViewSeekBar;
    this.keyboardTopViewThirdTxt = keyboardTopViewThirdTxt;
    this.keyboardTopViewTipContainer = keyboardTopViewTipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardTopViewSeekBarMinWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardTopViewSeekBarMinWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the FrameLayout root rather than the parent; the
    // parent still lets the inflater build LayoutParams for that root.
    View root = inflater.inflate(R.layout.keyboard_top_view_seek_bar_min_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardTopViewSeekBarMinWidthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: with the seek bar missing, the first three TextView lookups succeed and id is
    // left at R.id.keyboard_top_view_seek_bar. The message names that id even if the third text or
    // the tip container is missing too.
    missingId: {
      id = R.id.keyboard_top_view_first_txt;
      TextView keyboardTopViewFirstTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewFirstTxt == null) {
        break missingId;
      }

      id = R.id.keyboard_top_view_fourth_txt;
      TextView keyboardTopViewFourthTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewFourthTxt == null) {
        break missingId;
      }

      id = R.id.keyboard_top_view_second_txt;
      TextView keyboardTopViewSecondTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewSecondTxt == null) {
        break missingId;
      }

      id = R.id.keyboard_top_view_seek_bar;
      // The view under this id must be a SeekBar or a subclass of it. A view of another class
      // under this id fails this assignment with ClassCastException instead of yielding null.
      SeekBar keyboardTopViewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewSeekBar == null) {
        break missingId;
      }

      id = R.id.keyboard_top_view_third_txt;
      TextView keyboardTopViewThirdTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewThirdTxt == null) {
        break missingId;
      }

      id = R.id.keyboard_top_view_tip_container;
      LinearLayout keyboardTopViewTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewTipContainer == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a root that is not a FrameLayout.
      return new KeyboardTopViewSeekBarMinWidthBinding((FrameLayout) rootView,
          keyboardTopViewFirstTxt, keyboardTopViewFourthTxt, keyboardTopViewSecondTxt,
          keyboardTopViewSeekBar, keyboardTopViewThirdTxt, keyboardTopViewTipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
