/*
 * Binds the activity_desktop layout's root and its seven required child views to typed final
 * fields. The inflate overloads create the tree and defer to bind. bind checks each id in field
 * order and constructs the object only when all are found, so no field is ever null. ivBack is
 * typed as a LinearLayout here, so the view with id iv_back in this layout has to be one.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

@SuppressWarnings("all")
public final class ActivityDesktopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llComputer;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final ImageView select01;

  @NonNull
  public final ImageView select02;

  /**
   * Private; bind is the only caller, and it calls this only after all lookups succeed.
   */
  private ActivityDesktopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull TextView ivTitle, @NonNull LinearLayout llBarComponents,
      @NonNull LinearLayout llComputer, @NonNull LinearLayout llPhone, @NonNull ImageView select01,
      @NonNull ImageView select02) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llComputer = llComputer;
    this.llPhone = llPhone;
    this.select01 = select01;
    this.select02 = select02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesktopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; a non-null
    // parent only supplies layout parameters here. addView then attaches the root manually, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_desktop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesktopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The result is cast to LinearLayout on assignment, so a view of a different class under
      // iv_back throws ClassCastException instead of reaching the missing-id branch.
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_bar_components;
      LinearLayout llBarComponents = ViewBindings.findChildViewById(rootView, id);
      if (llBarComponents == null) {
        break missingId;
      }

      id = R.id.ll_computer;
      LinearLayout llComputer = ViewBindings.findChildViewById(rootView, id);
      if (llComputer == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.select01;
      ImageView select01 = ViewBindings.findChildViewById(rootView, id);
      if (select01 == null) {
        break missingId;
      }

      id = R.id.select02;
      ImageView select02 = ViewBindings.findChildViewById(rootView, id);
      if (select02 == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned non-null views.
      return new ActivityDesktopBinding((LinearLayout) rootView, ivBack, ivTitle, llBarComponents,
          llComputer, llPhone, select01, select02);
    }
    // id still holds the last id tried, which is the first absent one in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
