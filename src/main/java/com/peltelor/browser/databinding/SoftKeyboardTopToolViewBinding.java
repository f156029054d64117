/*
 * Binds the soft_keyboard_top_tool_view resource: a FrameLayout root with five TextViews, a
 * SeekBar and a LinearLayout container, all required. inflate builds the tree and passes its root
 * to bind, which resolves the seven children by ID in a fixed order. Only then does bind build the
 * binding through the private constructor. The first child found missing stops the process with a
 * NullPointerException naming that ID.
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

public final class SoftKeyboardTopToolViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView keyboardTopViewFirstTxt;

  @NonNull
  public final TextView keyboardTopViewFourthTxt;

  @NonNull
  public final TextView keyboardTopViewSecondTxt;

  /**
   * A separate view from keyboardTopViewSecondTxt, bound from its own ID,
   * keyboard_top_view_second_txt1.
   */
  @NonNull
  public final TextView keyboardTopViewSecondTxt1;

  /**
   * Exposed as a SeekBar, so callers can read and set its progress directly through this field.
   */
  @NonNull
  public final SeekBar keyboardTopViewSeekBar;

  @NonNull
  public final TextView keyboardTopViewThirdTxt;

  @NonNull
  public final LinearLayout keyboardTopViewTipContainer;

  /**
   * Private: instances come only from bind after every view has been found.
   */
  private SoftKeyboardTopToolViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView keyboardTopViewFirstTxt, @NonNull TextView keyboardTopViewFourthTxt,
      @NonNull TextView keyboardTopViewSecondTxt, @NonNull TextView keyboardTopViewSecondTxt1,
      @NonNull SeekBar keyboardTopViewSeekBar, @NonNull TextView keyboardTopViewThirdTxt,
      @NonNull LinearLayout keyboardTopViewTipContainer) {
    this.rootView = rootView;
    this.keyboardTopViewFirstTxt = keyboardTopViewFirstTxt;
    this.keyboardTopViewFourthTxt = keyboardTopViewFourthTxt;
    this.keyboardTopViewSecondTxt = keyboardTopViewSecondTxt;
    this.keyboardTopViewSecondTxt1 = keyboardTopViewSecondTxt1;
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
  public static SoftKeyboardTopToolViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftKeyboardTopToolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's FrameLayout root rather than the parent,
    // which only supplies layout params.
    View root = inflater.inflate(R.layout.soft_keyboard_top_tool_view, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftKeyboardTopToolViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw with id holding the ID
    // that failed.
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

      id = R.id.keyboard_top_view_second_txt1;
      TextView keyboardTopViewSecondTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopViewSecondTxt1 == null) {
        break missingId;
      }

      id = R.id.keyboard_top_view_seek_bar;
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new SoftKeyboardTopToolViewBinding((FrameLayout) rootView, keyboardTopViewFirstTxt,
          keyboardTopViewFourthTxt, keyboardTopViewSecondTxt, keyboardTopViewSecondTxt1,
          keyboardTopViewSeekBar, keyboardTopViewThirdTxt, keyboardTopViewTipContainer);
    }
    // Example: if keyboard_top_view_seek_bar is absent, the four text lookups before it succeed
    // and id is left as R.id.keyboard_top_view_seek_bar. That ID's resource name then goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
