/*
 * Holds typed references to the views of the activity_uc_main_pager layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout and pass the root to bind, which
 * also accepts an already inflated view. bind looks up sixteen required children in a fixed order
 * and builds the object only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The binding stores the references but wires nothing between them.
 * For example, it does not connect the tab row to the pager, fill the list or spinner, or set any
 * text or listeners.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.R;

public final class ActivityUcMainPagerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, already typed as a CoordinatorLayout so callers need
   * no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout entiretyInputBox;

  @NonNull
  public final HorizontalScrollView hsLl;

  @NonNull
  public final FrameLayout idUcNewsHeaderPager;

  /**
   * The tab row and indexVp are stored as separate references; nothing here links them, so
   * selecting a tab moves the pager only if the caller connects the two.
   */
  @NonNull
  public final TabLayout indexTab;

  @NonNull
  public final ViewPager indexVp;

  @NonNull
  public final ImageView ivGithub;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llJt;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final ImageView pullDownJt;

  /**
   * No adapter or layout manager is set on this list here; the caller supplies both before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView rvHistoryLog;

  /**
   * Typed as AppCompatSpinner, so a plain Spinner under search_engine_spinner fails the cast in
   * bind; its entries and selection listener come from the caller.
   */
  @NonNull
  public final AppCompatSpinner searchEngineSpinner;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  /**
   * Only the EditText reference is kept; reading its text, handling the keyboard action or
   * watching input is left to the caller.
   */
  @NonNull
  public final EditText urlTxt;

  /**
   * Private, so every instance comes from bind, and each of the sixteen view fields is non-null
   * once built.
   */
  private ActivityUcMainPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout entiretyInputBox, @NonNull HorizontalScrollView hsLl,
      @NonNull FrameLayout idUcNewsHeaderPager, @NonNull TabLayout indexTab,
      @NonNull ViewPager indexVp, @NonNull ImageView ivGithub, @NonNull ImageView ivScan,
      @NonNull LinearLayout llJt, @NonNull TextView newsTitleTv, @NonNull ImageView pullDownJt,
      @NonNull RecyclerView rvHistoryLog, @NonNull AppCompatSpinner searchEngineSpinner,
      @NonNull TextView tvHumidity, @NonNull TextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull EditText urlTxt) {
    this.rootView = rootView;
    this.entiretyInputBox = entiretyInputBox;
    this.hsLl = hsLl;
    this.idUcNewsHeaderPager = idUcNewsHeaderPager;
    this.indexTab = indexTab;
    this.indexVp = indexVp;
    this.ivGithub = ivGithub;
    this.ivScan = ivScan;
    this.llJt = llJt;
    this.newsTitleTv = newsTitleTv;
    this.pullDownJt = pullDownJt;
    this.rvHistoryLog = rvHistoryLog;
    this.searchEngineSpinner = searchEngineSpinner;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.urlTxt = urlTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUcMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is attached
    // nowhere until the caller, for example through setContentView, puts it on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the CoordinatorLayout
    // root that bind needs rather than parent; parent only provides layout params here.
    View root = inflater.inflate(R.layout.activity_uc_main_pager, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, and it runs only when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUcMainPagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the single error path after the block, and id still holds the
    // id last tried, so the message names the right view.
    missingId: {
      id = R.id.entirety_input_box;
      LinearLayout entiretyInputBox = ViewBindings.findChildViewById(rootView, id);
      if (entiretyInputBox == null) {
        break missingId;
      }

      id = R.id.hs_ll;
      HorizontalScrollView hsLl = ViewBindings.findChildViewById(rootView, id);
      if (hsLl == null) {
        break missingId;
      }

      id = R.id.id_uc_news_header_pager;
      FrameLayout idUcNewsHeaderPager = ViewBindings.findChildViewById(rootView, id);
      if (idUcNewsHeaderPager == null) {
        break missingId;
      }

      id = R.id.index_tab;
      // Expects the Material TabLayout type; a view of another class under index_tab fails with a
      // ClassCastException here instead of the missing-view error.
      TabLayout indexTab = ViewBindings.findChildViewById(rootView, id);
      if (indexTab == null) {
        break missingId;
      }

      id = R.id.index_vp;
      ViewPager indexVp = ViewBindings.findChildViewById(rootView, id);
      if (indexVp == null) {
        break missingId;
      }

      id = R.id.iv_github;
      ImageView ivGithub = ViewBindings.findChildViewById(rootView, id);
      if (ivGithub == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_jt;
      LinearLayout llJt = ViewBindings.findChildViewById(rootView, id);
      if (llJt == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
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

      // Lookups go in alphabetical id order, so when both search_engine_spinner and url_txt are
      // absent only search_engine_spinner is reported.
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

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout,
      // even when all sixteen children were found.
      return new ActivityUcMainPagerBinding((CoordinatorLayout) rootView, entiretyInputBox, hsLl,
          idUcNewsHeaderPager, indexTab, indexVp, ivGithub, ivScan, llJt, newsTitleTv, pullDownJt,
          rvHistoryLog, searchEngineSpinner, tvHumidity, tvTemperature, tvWeather, urlTxt);
    }
    // getResourceName turns the stored id into the package:id/entry form, so a missing tv_weather
    // gives a message ending in id/tv_weather, and url_txt, checked after it, is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
