/*
 * Binds the main fragment layout, a LinearLayout root holding the URL EditText, a search engine
 * spinner, a history RecyclerView and a set of image and container views. inflate creates the tree
 * and calls bind. bind resolves each child by id in a fixed order, stores it in a final public
 * field and throws a NullPointerException naming the first id not found. The root is also exposed
 * as homeFragmentLl, so that field and getRoot refer to one view.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelor.browser.R;

public final class MainFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entiretyInputBox;

  @NonNull
  public final LinearLayout homeFragmentLl;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTxtTurnoff;

  @NonNull
  public final ImageView ivUrlTxtMicrophone;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llJt;

  @NonNull
  public final ImageView pullDownJt;

  @NonNull
  public final RelativeLayout reImgResourxe;

  @NonNull
  public final RecyclerView rvHistoryLog;

  @NonNull
  public final AppCompatSpinner searchEngineSpinner;

  @NonNull
  public final EditText urlTxt;

  @NonNull
  public final View vWww;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MainFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entiretyInputBox, @NonNull LinearLayout homeFragmentLl,
      @NonNull ImageView ivActivity, @NonNull ImageView ivClose, @NonNull ImageView ivScan,
      @NonNull ImageView ivTxtTurnoff, @NonNull ImageView ivUrlTxtMicrophone,
      @NonNull LinearLayout llActivity, @NonNull LinearLayout llJt, @NonNull ImageView pullDownJt,
      @NonNull RelativeLayout reImgResourxe, @NonNull RecyclerView rvHistoryLog,
      @NonNull AppCompatSpinner searchEngineSpinner, @NonNull EditText urlTxt, @NonNull View vWww) {
    this.rootView = rootView;
    this.entiretyInputBox = entiretyInputBox;
    this.homeFragmentLl = homeFragmentLl;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
    this.ivScan = ivScan;
    this.ivTxtTurnoff = ivTxtTurnoff;
    this.ivUrlTxtMicrophone = ivUrlTxtMicrophone;
    this.llActivity = llActivity;
    this.llJt = llJt;
    this.pullDownJt = pullDownJt;
    this.reImgResourxe = reImgResourxe;
    this.rvHistoryLog = rvHistoryLog;
    this.searchEngineSpinner = searchEngineSpinner;
    this.urlTxt = urlTxt;
    this.vWww = vWww;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than the parent; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.main_fragment_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so whichever lookup breaks out leaves its own id here
    // for the error message.
    int id;
    missingId: {
      id = R.id.entirety_input_box;
      // The generic result is cast to the local's type at this assignment, so an id found on a
      // different view class throws ClassCastException rather than yielding null.
      LinearLayout entiretyInputBox = ViewBindings.findChildViewById(rootView, id);
      if (entiretyInputBox == null) {
        break missingId;
      }

      // homeFragmentLl is the root itself. This cast comes after the entirety_input_box check, so
      // a missing input box is reported before a wrong root type would be.
      LinearLayout homeFragmentLl = (LinearLayout) rootView;

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_txt_turnoff;
      ImageView ivTxtTurnoff = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtTurnoff == null) {
        break missingId;
      }

      id = R.id.iv_url_txt_microphone;
      ImageView ivUrlTxtMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlTxtMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_jt;
      LinearLayout llJt = ViewBindings.findChildViewById(rootView, id);
      if (llJt == null) {
        break missingId;
      }

      id = R.id.pull_down_jt;
      ImageView pullDownJt = ViewBindings.findChildViewById(rootView, id);
      if (pullDownJt == null) {
        break missingId;
      }

      id = R.id.re_imgResourxe;
      RelativeLayout reImgResourxe = ViewBindings.findChildViewById(rootView, id);
      if (reImgResourxe == null) {
        break missingId;
      }

      id = R.id.rv_history_log;
      RecyclerView rvHistoryLog = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryLog == null) {
        break missingId;
      }

      id = R.id.search_engine_spinner;
      AppCompatSpinner searchEngineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchEngineSpinner == null) {
        break missingId;
      }

      id = R.id.url_txt;
      EditText urlTxt = ViewBindings.findChildViewById(rootView, id);
      if (urlTxt == null) {
        break missingId;
      }

      id = R.id.v_www;
      // vWww is typed as plain View, so any view class carrying this id is accepted.
      View vWww = ViewBindings.findChildViewById(rootView, id);
      if (vWww == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is passed twice, as rootView
      // and as homeFragmentLl.
      return new MainFragmentLayoutBinding((LinearLayout) rootView, entiretyInputBox, homeFragmentLl,
          ivActivity, ivClose, ivScan, ivTxtTurnoff, ivUrlTxtMicrophone, llActivity, llJt,
          pullDownJt, reImgResourxe, rvHistoryLog, searchEngineSpinner, urlTxt, vWww);
    }
    // Example: if iv_scan is absent, id still equals R.id.iv_scan from the step that broke out, so
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
