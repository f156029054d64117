/*
 * Gives typed access to the views of the activity_bookmark layout. Both inflate overloads build
 * the tree from R.layout.activity_bookmark and hand its root to bind. bind looks up fourteen child
 * views by id and passes them, with the root, to the private constructor. A binding exists only
 * when every lookup succeeded, so each public field is non-null and final for the object's
 * lifetime. A layout missing any of these ids makes bind throw instead of returning a binding.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class ActivityBookmarkBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose root element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBottom;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ActionMenuView itemMenu;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView ivMove;

  @NonNull
  public final ImageView ivSearch;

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
  public final RecyclerView rvBookmark;

  @NonNull
  public final TextView tvSelectedAll;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor itself just stores references and checks nothing.
   */
  private ActivityBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBottom, @NonNull EditText edtSearch,
      @NonNull ActionMenuView itemMenu, @NonNull LinearLayout ivBack, @NonNull TextView ivDelete,
      @NonNull TextView ivMove, @NonNull ImageView ivSearch, @NonNull TextView ivTitle,
      @NonNull LinearLayout llBarComponents, @NonNull LinearLayout llBarEditModel,
      @NonNull LinearLayout llBarEdtSearch, @NonNull LinearLayout llBarIco,
      @NonNull RecyclerView rvBookmark, @NonNull TextView tvSelectedAll) {
    this.rootView = rootView;
    this.bottomBottom = bottomBottom;
    this.edtSearch = edtSearch;
    this.itemMenu = itemMenu;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivSearch = ivSearch;
    this.ivTitle = ivTitle;
    this.llBarComponents = llBarComponents;
    this.llBarEditModel = llBarEditModel;
    this.llBarEdtSearch = llBarEdtSearch;
    this.llBarIco = llBarIco;
    this.rvBookmark = rvBookmark;
    this.tvSelectedAll = tvSelectedAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent then only supplies layout params,
    // and inflate returns the layout's own root instead of parent, which is what bind needs to
    // find the children and cast the root.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // naming the first view not found, in the order listed. Later ids are then never checked.
    missingId: {
      id = R.id.bottom_bottom;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException rather than breaking out.
      LinearLayout bottomBottom = ViewBindings.findChildViewById(rootView, id);
      if (bottomBottom == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.item_menu;
      ActionMenuView itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_move;
      TextView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.rv_bookmark;
      RecyclerView rvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmark == null) {
        break missingId;
      }

      id = R.id.tv_selected_all;
      TextView tvSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAll == null) {
        break missingId;
      }

      return new ActivityBookmarkBinding((LinearLayout) rootView, bottomBottom, edtSearch,
          itemMenu, ivBack, ivDelete, ivMove, ivSearch, ivTitle, llBarComponents, llBarEditModel,
          llBarEdtSearch, llBarIco, rvBookmark, tvSelectedAll);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
