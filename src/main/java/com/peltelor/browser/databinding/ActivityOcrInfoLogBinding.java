/*
 * Binds the activity_ocr_info_log layout into one holder with its search field, action menu,
 * toolbar bars and the text area inside a scroll view. Callers either inflate the layout through
 * the inflate overloads, which finish in bind, or hand bind a root they already have. bind looks
 * up twelve ids one after another and constructs the holder only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id not found. All fields are final,
 * so one binding always refers to the same set of views.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityOcrInfoLogBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the top of the layout; bind casts whatever root it receives to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ActionMenuView itemMenu;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llBarComponents;

  @NonNull
  public final LinearLayout llBarEditModel;

  @NonNull
  public final LinearLayout llBarEdtSearch;

  @NonNull
  public final LinearLayout llBarIco;

  @NonNull
  public final TextView ocrText;

  @NonNull
  public final ScrollView tvScroll;

  @NonNull
  public final TextView tvSelectedAll;

  /**
   * Only bind calls this, after checking that every view is present, so each public field is
   * non-null for the binding's whole life.
   */
  private ActivityOcrInfoLogBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ActionMenuView itemMenu, @NonNull LinearLayout ivBack, @NonNull TextView ivCopy,
      @NonNull TextView ivTitle, @NonNull LinearLayout llBarComponents,
      @NonNull LinearLayout llBarEditModel, @NonNull LinearLayout llBarEdtSearch,
      @NonNull LinearLayout llBarIco, @NonNull TextView ocrText, @NonNull ScrollView tvScroll,
      @NonNull TextView tvSelectedAll) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.itemMenu = itemMenu;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llBarEditModel = llBarEditModel;
    this.llBarEdtSearch = llBarEdtSearch;
    this.llBarIco = llBarIco;
    this.ocrText = ocrText;
    this.tvScroll = tvScroll;
    this.tvSelectedAll = tvSelectedAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrInfoLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrInfoLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; passing parent with false still lets it create
    // matching layout params. attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ocr_info_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrInfoLogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up, so when a lookup returns null and breaks
    // out, id names that failed view for the error below.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.item_menu;
      // The lookup's result is cast to the declared field type at assignment. A view that has this
      // id but is not an ActionMenuView throws ClassCastException here instead of reaching the
      // missing-view message.
      ActionMenuView itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      TextView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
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

      id = R.id.ll_bar_edit_model;
      LinearLayout llBarEditModel = ViewBindings.findChildViewById(rootView, id);
      if (llBarEditModel == null) {
        break missingId;
      }

      id = R.id.ll_bar_edt_search;
      LinearLayout llBarEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (llBarEdtSearch == null) {
        break missingId;
      }

      id = R.id.ll_bar_ico;
      LinearLayout llBarIco = ViewBindings.findChildViewById(rootView, id);
      if (llBarIco == null) {
        break missingId;
      }

      id = R.id.ocr_text;
      TextView ocrText = ViewBindings.findChildViewById(rootView, id);
      if (ocrText == null) {
        break missingId;
      }

      id = R.id.tv_scroll;
      ScrollView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      id = R.id.tv_selected_all;
      TextView tvSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAll == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityOcrInfoLogBinding((LinearLayout) rootView, edtSearch, itemMenu, ivBack,
          ivCopy, ivTitle, llBarComponents, llBarEditModel, llBarEdtSearch, llBarIco, ocrText,
          tvScroll, tvSelectedAll);
    }
    // Converts the failing numeric id into its full resource name for the message. Lookups stop at
    // the first gap, so a layout missing both edt_search and item_menu reports only edt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
