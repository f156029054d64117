/*
 * Binds the cpu_item_combox layout, whose LinearLayout root holds four TextViews and an ImageView
 * that are looked up by ID. The bottomInfoContainer field is not a separate child: bind fills it
 * with the root itself, so it and getRoot refer to one object. inflate builds the tree and passes
 * it to bind, which either returns a complete binding or throws naming the first absent ID.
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

public final class CpuItemComboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottom00firstText;

  @NonNull
  public final ImageView bottomContainerAdlogo;

  @NonNull
  public final TextView bottomContainerMislike;

  @NonNull
  public final TextView bottomContainerPitLocation;

  @NonNull
  public final TextView bottomFirstText;

  /**
   * The same LinearLayout as rootView, not a descendant, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout bottomInfoContainer;

  @NonNull
  public final TextView bottomSecondText;

  private CpuItemComboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottom00firstText, @NonNull ImageView bottomContainerAdlogo,
      @NonNull TextView bottomContainerMislike, @NonNull TextView bottomContainerPitLocation,
      @NonNull TextView bottomFirstText, @NonNull LinearLayout bottomInfoContainer,
      @NonNull TextView bottomSecondText) {
    this.rootView = rootView;
    this.bottom00firstText = bottom00firstText;
    this.bottomContainerAdlogo = bottomContainerAdlogo;
    this.bottomContainerMislike = bottomContainerMislike;
    this.bottomContainerPitLocation = bottomContainerPitLocation;
    this.bottomFirstText = bottomFirstText;
    this.bottomInfoContainer = bottomInfoContainer;
    this.bottomSecondText = bottomSecondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it when requested and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.cpu_item_combox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemComboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one so the failure path
    // reports the exact missing child. For instance, a layout lacking bottom_container_mislike
    // stops after two children are found and reports that ID.
    missingId: {
      id = R.id.bottom_00first_text;
      TextView bottom00firstText = ViewBindings.findChildViewById(rootView, id);
      if (bottom00firstText == null) {
        break missingId;
      }

      id = R.id.bottom_container_adlogo;
      ImageView bottomContainerAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerAdlogo == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike;
      TextView bottomContainerMislike = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerMislike == null) {
        break missingId;
      }

      id = R.id.bottom_container_PitLocation;
      TextView bottomContainerPitLocation = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerPitLocation == null) {
        break missingId;
      }

      id = R.id.bottom_first_text;
      TextView bottomFirstText = ViewBindings.findChildViewById(rootView, id);
      if (bottomFirstText == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched. This cast runs
      // before the bottom_second_text lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even when that last child is also missing.
      LinearLayout bottomInfoContainer = (LinearLayout) rootView;

      id = R.id.bottom_second_text;
      TextView bottomSecondText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSecondText == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once as bottomInfoContainer.
      return new CpuItemComboxBinding((LinearLayout) rootView, bottom00firstText,
          bottomContainerAdlogo, bottomContainerMislike, bottomContainerPitLocation,
          bottomFirstText, bottomInfoContainer, bottomSecondText);
    }
    // id still holds the ID of the lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
