/*
 * Binds the views of the search_layout resource into one object whose public final fields give
 * typed, non-null access to each child. Control flows from inflate to bind to the private
 * constructor. inflate builds the view tree, and bind looks up seventeen child views by ID in a
 * fixed order, stopping at the first absent one. The constructor stores the references it is
 * given. The LinearLayout root is held privately and returned by getRoot, and the same object also
 * fills the public llSearch field.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class SearchLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout; getRoot returns it, and it is the same instance that bind
   * stores in llSearch.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LinearLayout entiretyInputBox;

  @NonNull
  public final RecyclerView histotyLog;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTxtShu;

  @NonNull
  public final ImageView ivTxtTurnoff;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Not found by a lookup: bind casts the root view itself into this field, so it is always the
   * same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llSearchRelevance;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ListView lvWealth;

  @NonNull
  public final RecyclerView searchRelevance;

  @NonNull
  public final LinearLayout tvCancel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final EditText urlTxt;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adContainer,
      @NonNull LinearLayout entiretyInputBox, @NonNull RecyclerView histotyLog,
      @NonNull LinearLayout ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivTxtShu,
      @NonNull ImageView ivTxtTurnoff, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchHistory,
      @NonNull LinearLayout llSearchRelevance, @NonNull LinearLayout llText,
      @NonNull ListView lvWealth, @NonNull RecyclerView searchRelevance,
      @NonNull LinearLayout tvCancel, @NonNull TextView tvDel, @NonNull TextView tvFinish,
      @NonNull EditText urlTxt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.entiretyInputBox = entiretyInputBox;
    this.histotyLog = histotyLog;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivTxtShu = ivTxtShu;
    this.ivTxtTurnoff = ivTxtTurnoff;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.llSearchHistory = llSearchHistory;
    this.llSearchRelevance = llSearchRelevance;
    this.llText = llText;
    this.lvWealth = lvWealth;
    this.searchRelevance = searchRelevance;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvFinish = tvFinish;
    this.urlTxt = urlTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below, which lets bind receive this layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from search_layout. Required children are checked in field
   * order, and the first null lookup ends the search, so no partly filled binding is ever
   * returned.
   */
  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block works like a jump: any break missingId skips the return and falls through
    // to the throw below, with id still holding the last ID tried.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.entirety_input_box;
      LinearLayout entiretyInputBox = ViewBindings.findChildViewById(rootView, id);
      if (entiretyInputBox == null) {
        break missingId;
      }

      id = R.id.histoty_log;
      RecyclerView histotyLog = ViewBindings.findChildViewById(rootView, id);
      if (histotyLog == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_txt_shu;
      ImageView ivTxtShu = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtShu == null) {
        break missingId;
      }

      id = R.id.iv_txt_turnoff;
      ImageView ivTxtTurnoff = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtTurnoff == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // This step has no lookup and does not change id, so a failure reported after this point
      // still names the ID that is actually missing. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_search_relevance;
      LinearLayout llSearchRelevance = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRelevance == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.lv_wealth;
      ListView lvWealth = ViewBindings.findChildViewById(rootView, id);
      if (lvWealth == null) {
        break missingId;
      }

      id = R.id.search_relevance;
      RecyclerView searchRelevance = ViewBindings.findChildViewById(rootView, id);
      if (searchRelevance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      LinearLayout tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.url_txt;
      EditText urlTxt = ViewBindings.findChildViewById(rootView, id);
      if (urlTxt == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is cast again for the
      // private rootView field.
      return new SearchLayoutBinding((LinearLayout) rootView, adContainer, entiretyInputBox,
          histotyLog, ivBack, ivDelete, ivTxtShu, ivTxtTurnoff, llDelete, llSearch,
          llSearchHistory, llSearchRelevance, llText, lvWealth, searchRelevance, tvCancel, tvDel,
          tvFinish, urlTxt);
    }
    // Example: if only url_txt is absent, the sixteen earlier lookups succeed and id equals
    // R.id.url_txt. getResourceName then turns that ID into a name of the form package:id/url_txt,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
