/*
 * Holds typed references into an inflated navagation_popup_layout tree rooted at a LinearLayout:
 * four head views, a close LinearLayout, four more LinearLayouts, four TextViews and a ViewPager.
 * Callers inflate through either overload or pass an existing tree to bind. Every path ends in
 * bind, which finds all fourteen children before the constructor runs, so every public field is
 * non-null once an instance exists. getRoot returns the root passed to bind, which is never looked
 * up by id.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;

public final class NavagationPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View head1;

  @NonNull
  public final View head2;

  @NonNull
  public final View head3;

  @NonNull
  public final View head4;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llHead1;

  @NonNull
  public final LinearLayout llHead2;

  @NonNull
  public final LinearLayout llHead3;

  @NonNull
  public final LinearLayout llHead4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes the root plus the fourteen children in the order bind finds them; several share a type
   * (View, LinearLayout, TextView), so arguments swapped within a type would still compile, and
   * only this order keeps each field tied to its id.
   */
  private NavagationPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull View head1,
      @NonNull View head2, @NonNull View head3, @NonNull View head4,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llHead1, @NonNull LinearLayout llHead2,
      @NonNull LinearLayout llHead3, @NonNull LinearLayout llHead4, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.llClose = llClose;
    this.llHead1 = llHead1;
    this.llHead2 = llHead2;
    this.llHead3 = llHead3;
    this.llHead4 = llHead4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own, with no parent, so the root's layout params come from the layout alone
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root take params sized for that parent without being added
    // twice; the manual addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.navagation_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagationPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path below with id still set to the lookup
    // that failed, skipping every later lookup; for example, if ll_head3 and text2 are both
    // absent, only ll_head3 is reported.
    missingId: {
      id = R.id.head1;
      // The lookup's result type is inferred from the variable, so a view of an unrelated class
      // under one of these ids throws ClassCastException at the assignment instead of taking the
      // missing-id path.
      View head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      View head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      View head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head4;
      View head4 = ViewBindings.findChildViewById(rootView, id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_head1;
      LinearLayout llHead1 = ViewBindings.findChildViewById(rootView, id);
      if (llHead1 == null) {
        break missingId;
      }

      id = R.id.ll_head2;
      LinearLayout llHead2 = ViewBindings.findChildViewById(rootView, id);
      if (llHead2 == null) {
        break missingId;
      }

      id = R.id.ll_head3;
      LinearLayout llHead3 = ViewBindings.findChildViewById(rootView, id);
      if (llHead3 == null) {
        break missingId;
      }

      id = R.id.ll_head4;
      LinearLayout llHead4 = ViewBindings.findChildViewById(rootView, id);
      if (llHead4 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The last lookup; getting past it means all fourteen children were found.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new NavagationPopupLayoutBinding((LinearLayout) rootView, head1, head2, head3, head4,
          llClose, llHead1, llHead2, llHead3, llHead4, text1, text2, text3, text4, viewpager);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing text2 gives
    // a message ending in id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
