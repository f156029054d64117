/*
 * Binds the activity_index01 layout, whose root is a CoordinatorLayout, to typed non-null view
 * fields. inflate builds the tree from that resource and passes its root to bind. bind resolves
 * twenty-four child ids in order under the root, then either builds the binding or throws naming
 * the first id it could not find. clBg is the root itself, so that field and getRoot share one
 * object. Several fields come in pairs with and without a 1 or 01 suffix; each pair comes from two
 * separate ids and so holds two distinct views.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.R;
import com.peltelor.browser.main.MyNestedScrollView;
import com.peltelor.browser.main.MyViewPager;

public final class ActivityIndex01Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Assigned in bind from the root itself rather than by lookup, so it can never cause a
   * missing-id failure.
   */
  @NonNull
  public final CoordinatorLayout clBg;

  @NonNull
  public final LinearLayout entiretyInputBox;

  @NonNull
  public final LinearLayout entiretyInputBox1;

  @NonNull
  public final HorizontalScrollView hs01;

  @NonNull
  public final TabLayout indexTab;

  @NonNull
  public final MyViewPager indexVp;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScan1;

  @NonNull
  public final LinearLayout llHe;

  @NonNull
  public final LinearLayout llJt;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llVp;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final AppBarLayout myBar;

  @NonNull
  public final MyNestedScrollView mySc;

  @NonNull
  public final ImageView pullDownJt;

  @NonNull
  public final RecyclerView rvHistoryLog;

  @NonNull
  public final AppCompatSpinner searchEngineSpinner;

  @NonNull
  public final AppCompatSpinner searchEngineSpinner01;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final EditText urlTxt;

  @NonNull
  public final EditText urlTxt1;

  /**
   * Private, so only bind creates instances. Arguments are stored unchecked because bind has
   * already rejected any missing view.
   */
  private ActivityIndex01Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clBg, @NonNull LinearLayout entiretyInputBox,
      @NonNull LinearLayout entiretyInputBox1, @NonNull HorizontalScrollView hs01,
      @NonNull TabLayout indexTab, @NonNull MyViewPager indexVp, @NonNull ImageView ivScan,
      @NonNull ImageView ivScan1, @NonNull LinearLayout llHe, @NonNull LinearLayout llJt,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llVp, @NonNull LinearLayout llWeather,
      @NonNull AppBarLayout myBar, @NonNull MyNestedScrollView mySc, @NonNull ImageView pullDownJt,
      @NonNull RecyclerView rvHistoryLog, @NonNull AppCompatSpinner searchEngineSpinner,
      @NonNull AppCompatSpinner searchEngineSpinner01, @NonNull TextView tvAdd,
      @NonNull TextView tvHumidity, @NonNull TextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull EditText urlTxt, @NonNull EditText urlTxt1) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.entiretyInputBox = entiretyInputBox;
    this.entiretyInputBox1 = entiretyInputBox1;
    this.hs01 = hs01;
    this.indexTab = indexTab;
    this.indexVp = indexVp;
    this.ivScan = ivScan;
    this.ivScan1 = ivScan1;
    this.llHe = llHe;
    this.llJt = llJt;
    this.llTab = llTab;
    this.llVp = llVp;
    this.llWeather = llWeather;
    this.myBar = myBar;
    this.mySc = mySc;
    this.pullDownJt = pullDownJt;
    this.rvHistoryLog = rvHistoryLog;
    this.searchEngineSpinner = searchEngineSpinner;
    this.searchEngineSpinner01 = searchEngineSpinner01;
    this.tvAdd = tvAdd;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.urlTxt = urlTxt;
    this.urlTxt1 = urlTxt1;
  }

  /**
   * Returns the same object as clBg.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout params are not built for any container.
   */
  @NonNull
  public static ActivityIndex01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityIndex01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the CoordinatorLayout root that bind
    // casts. parent is passed only so the root's layout params fit that container.
    View root = inflater.inflate(R.layout.activity_index01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a missing id throws after the root is already in parent.
    return bind(root);
  }

  /**
   * If only tv_add is absent, the first eighteen lookups succeed and id ends on R.id.tv_add. The
   * message then ends in id/tv_add, and the five ids after it are never checked.
   */
  @NonNull
  public static ActivityIndex01Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the error path, with id naming the
    // failed lookup.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout clBg = (CoordinatorLayout) rootView;

      id = R.id.entirety_input_box;
      LinearLayout entiretyInputBox = ViewBindings.findChildViewById(rootView, id);
      if (entiretyInputBox == null) {
        break missingId;
      }

      id = R.id.entirety_input_box1;
      LinearLayout entiretyInputBox1 = ViewBindings.findChildViewById(rootView, id);
      if (entiretyInputBox1 == null) {
        break missingId;
      }

      id = R.id.hs01;
      HorizontalScrollView hs01 = ViewBindings.findChildViewById(rootView, id);
      if (hs01 == null) {
        break missingId;
      }

      id = R.id.index_tab;
      TabLayout indexTab = ViewBindings.findChildViewById(rootView, id);
      if (indexTab == null) {
        break missingId;
      }

      id = R.id.index_vp;
      // The lookup result is assigned to MyViewPager, so a view with this id of another class
      // fails with ClassCastException here instead of reading as missing. The same holds for mySc
      // and MyNestedScrollView.
      MyViewPager indexVp = ViewBindings.findChildViewById(rootView, id);
      if (indexVp == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scan1;
      ImageView ivScan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScan1 == null) {
        break missingId;
      }

      id = R.id.ll_he;
      LinearLayout llHe = ViewBindings.findChildViewById(rootView, id);
      if (llHe == null) {
        break missingId;
      }

      id = R.id.ll_jt;
      LinearLayout llJt = ViewBindings.findChildViewById(rootView, id);
      if (llJt == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_vp;
      LinearLayout llVp = ViewBindings.findChildViewById(rootView, id);
      if (llVp == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.my_bar;
      AppBarLayout myBar = ViewBindings.findChildViewById(rootView, id);
      if (myBar == null) {
        break missingId;
      }

      id = R.id.my_sc;
      MyNestedScrollView mySc = ViewBindings.findChildViewById(rootView, id);
      if (mySc == null) {
        break missingId;
      }

      id = R.id.pull_down_jt;
      ImageView pullDownJt = ViewBindings.findChildViewById(rootView, id);
      if (pullDownJt == null) {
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

      id = R.id.search_engine_spinner01;
      AppCompatSpinner searchEngineSpinner01 = ViewBindings.findChildViewById(rootView, id);
      if (searchEngineSpinner01 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.url_txt;
      EditText urlTxt = ViewBindings.findChildViewById(rootView, id);
      if (urlTxt == null) {
        break missingId;
      }

      id = R.id.url_txt1;
      EditText urlTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (urlTxt1 == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast already succeeded at the top of the block.
      return new ActivityIndex01Binding((CoordinatorLayout) rootView, clBg, entiretyInputBox,
          entiretyInputBox1, hs01, indexTab, indexVp, ivScan, ivScan1, llHe, llJt, llTab, llVp,
          llWeather, myBar, mySc, pullDownJt, rvHistoryLog, searchEngineSpinner, searchEngineSpinner01,
          tvAdd, tvHumidity, tvTemperature, tvWeather, urlTxt, urlTxt1);
    }
    // getResourceName gives the package:type/entry name of the failed id and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the absence as a NullPointerException carrying that name, so a partly filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
