/*
 * Binds the activity_hot_bot_layout layout to typed, non-null view references. inflate builds the
 * view tree from that resource and hands its root to bind. bind looks up each required child id
 * under the root, then either packs all of them into a new instance or throws, naming the first id
 * that is absent. All fields are final and set once, so callers read views straight from the
 * fields and from getRoot. bind can also be called directly on a tree inflated elsewhere, provided
 * its root is a LinearLayout.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;

public final class ActivityHotBotLayoutBinding implements ViewBinding {
  /**
   * The root view itself, exposed through getRoot. bind does not look it up by id; it casts the
   * view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barBg;

  /**
   * head1 to head7, llHead1 to llHead7 and text1 to text7 form three runs of seven views each,
   * matched by numeric suffix. The constructor and bind list them in the same suffix order.
   */
  @NonNull
  public final View head1;

  @NonNull
  public final View head2;

  @NonNull
  public final View head3;

  @NonNull
  public final View head4;

  @NonNull
  public final View head5;

  @NonNull
  public final View head6;

  @NonNull
  public final View head7;

  @NonNull
  public final HorizontalScrollView hsLl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHead1;

  @NonNull
  public final LinearLayout llHead2;

  @NonNull
  public final LinearLayout llHead3;

  @NonNull
  public final LinearLayout llHead4;

  @NonNull
  public final LinearLayout llHead5;

  @NonNull
  public final LinearLayout llHead6;

  @NonNull
  public final LinearLayout llHead7;

  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only caller. bind has already rejected every missing view before
   * reaching it, which is why each argument is stored without a check.
   */
  private ActivityHotBotLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barBg,
      @NonNull View head1, @NonNull View head2, @NonNull View head3, @NonNull View head4,
      @NonNull View head5, @NonNull View head6, @NonNull View head7,
      @NonNull HorizontalScrollView hsLl, @NonNull ImageView ivBack, @NonNull LinearLayout llHead1,
      @NonNull LinearLayout llHead2, @NonNull LinearLayout llHead3, @NonNull LinearLayout llHead4,
      @NonNull LinearLayout llHead5, @NonNull LinearLayout llHead6, @NonNull LinearLayout llHead7,
      @NonNull LinearLayout myToolbar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.barBg = barBg;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.head6 = head6;
    this.head7 = head7;
    this.hsLl = hsLl;
    this.ivBack = ivBack;
    this.llHead1 = llHead1;
    this.llHead2 = llHead2;
    this.llHead3 = llHead3;
    this.llHead4 = llHead4;
    this.llHead5 = llHead5;
    this.llHead6 = llHead6;
    this.llHead7 = llHead7;
    this.myToolbar = myToolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.viewpager = viewpager;
  }

  /**
   * Returns the exact view given to bind, narrowing ViewBinding's View return type to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout params are not built for any container.
   */
  @NonNull
  public static ActivityHotBotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityHotBotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and that root is what bind expects. Passing parent still lets the inflater build
    // the root's layout params for that container.
    View root = inflater.inflate(R.layout.activity_hot_bot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing id throws only once the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, barBg first and viewpager last, and stops at the first one not
   * found. If head3 is absent: barBg, head1 and head2 pass, id is left holding R.id.head3, the
   * message ends in id/head3, and later ids are never checked.
   */
  @NonNull
  public static ActivityHotBotLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control falls to the error path
    // below with id still set to the failed lookup.
    missingId: {
      id = R.id.bar_bg;
      LinearLayout barBg = ViewBindings.findChildViewById(rootView, id);
      if (barBg == null) {
        break missingId;
      }

      id = R.id.head1;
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

      id = R.id.head5;
      View head5 = ViewBindings.findChildViewById(rootView, id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.head6;
      View head6 = ViewBindings.findChildViewById(rootView, id);
      if (head6 == null) {
        break missingId;
      }

      id = R.id.head7;
      View head7 = ViewBindings.findChildViewById(rootView, id);
      if (head7 == null) {
        break missingId;
      }

      id = R.id.hs_ll;
      HorizontalScrollView hsLl = ViewBindings.findChildViewById(rootView, id);
      if (hsLl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_head5;
      LinearLayout llHead5 = ViewBindings.findChildViewById(rootView, id);
      if (llHead5 == null) {
        break missingId;
      }

      id = R.id.ll_head6;
      LinearLayout llHead6 = ViewBindings.findChildViewById(rootView, id);
      if (llHead6 == null) {
        break missingId;
      }

      id = R.id.ll_head7;
      LinearLayout llHead7 = ViewBindings.findChildViewById(rootView, id);
      if (llHead7 == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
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

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of another type fails with ClassCastException
      // even when every child id was found.
      return new ActivityHotBotLayoutBinding((LinearLayout) rootView, barBg, head1, head2, head3,
          head4, head5, head6, head7, hsLl, ivBack, llHead1, llHead2, llHead3, llHead4, llHead5,
          llHead6, llHead7, myToolbar, text1, text2, text3, text4, text5, text6, text7, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException carrying that name, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
