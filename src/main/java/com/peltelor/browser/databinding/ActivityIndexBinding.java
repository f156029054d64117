/*
 * Wraps the views of the activity_index layout so callers reach fourteen of its child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child in a fixed order, then either
 * returns a fully populated instance or throws, naming the first id it could not find. Every field
 * is assigned once in the private constructor, and getRoot returns the same LinearLayout that bind
 * received, so an instance never changes after it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.R;

public final class ActivityIndexBinding implements ViewBinding {
  /**
   * Kept private so the top-level view is reached only through getRoot; every public field is a
   * child found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entiretyInputBox;

  @NonNull
  public final HorizontalScrollView hsLl;

  @NonNull
  public final TabLayout indexTab;

  @NonNull
  public final ViewPager indexVp;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llJt;

  @NonNull
  public final ImageView pullDownJt;

  @NonNull
  public final RecyclerView rvHistoryLog;

  @NonNull
  public final AppCompatSpinner searchEngineSpinner;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final EditText urlTxt;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entiretyInputBox, @NonNull HorizontalScrollView hsLl,
      @NonNull TabLayout indexTab, @NonNull ViewPager indexVp, @NonNull ImageView ivScan,
      @NonNull LinearLayout llIndex, @NonNull LinearLayout llJt, @NonNull ImageView pullDownJt,
      @NonNull RecyclerView rvHistoryLog, @NonNull AppCompatSpinner searchEngineSpinner,
      @NonNull TextView tvHumidity, @NonNull TextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull EditText urlTxt) {
    this.rootView = rootView;
    this.entiretyInputBox = entiretyInputBox;
    this.hsLl = hsLl;
    this.indexTab = indexTab;
    this.indexVp = indexVp;
    this.ivScan = ivScan;
    this.llIndex = llIndex;
    this.llJt = llJt;
    this.pullDownJt = pullDownJt;
    this.rvHistoryLog = rvHistoryLog;
    this.searchEngineSpinner = searchEngineSpinner;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.urlTxt = urlTxt;
  }

  /**
   * Returns the view handed to bind, typed as LinearLayout because bind casts it to that type
   * before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * root. Attaching happens afterward through addView, so parent must be non-null whenever
   * attachToParent is true, or that call throws NullPointerException.
   */
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Each lookup result is cast to the declared local type through the generic return of
   * findChildViewById. A view that has the right id but an incompatible class therefore fails with
   * ClassCastException, not with the missing-view message below.
   */
  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The success path returns from inside this labeled block, so the throw after it is reached
    // only through a break.
    missingId: {
      id = R.id.entirety_input_box;
      LinearLayout entiretyInputBox = ViewBindings.findChildViewById(rootView, id);
      if (entiretyInputBox == null) {
        break missingId;
      }

      id = R.id.hs_ll;
      HorizontalScrollView hsLl = ViewBindings.findChildViewById(rootView, id);
      // Example: if entirety_input_box is found but hs_ll is not, the break leaves id equal to
      // R.id.hs_ll, so the message names hs_ll and the remaining twelve lookups never run.
      if (hsLl == null) {
        break missingId;
      }

      id = R.id.index_tab;
      TabLayout indexTab = ViewBindings.findChildViewById(rootView, id);
      if (indexTab == null) {
        break missingId;
      }

      id = R.id.index_vp;
      ViewPager indexVp = ViewBindings.findChildViewById(rootView, id);
      if (indexVp == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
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

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityIndexBinding((LinearLayout) rootView, entiretyInputBox, hsLl, indexTab,
          indexVp, ivScan, llIndex, llJt, pullDownJt, rvHistoryLog, searchEngineSpinner, tvHumidity,
          tvTemperature, tvWeather, urlTxt);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message is readable without the R class.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path. The exception is unchecked, so callers of inflate or bind
    // need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
