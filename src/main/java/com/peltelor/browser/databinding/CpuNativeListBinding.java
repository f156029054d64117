/*
 * Binds the cpu_native_list layout, whose RelativeLayout root holds two Buttons, an EditText, a
 * TextView, two LinearLayouts, a TabLayout and a ViewPager. inflate creates the tree and hands the
 * root to bind, which looks up the eight children by id in declaration order and stops at the
 * first absent one. That stop raises a NullPointerException carrying the resource name of the id
 * tried last, so a returned binding always has every field set.
 */
package com.peltelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.R;

public final class CpuNativeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final LinearLayout cpuDataContainer;

  @NonNull
  public final EditText editSubid;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSubid;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called only from bind with every lookup already checked; all fields are final and never
   * reassigned.
   */
  private CpuNativeListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRequest,
      @NonNull Button btnShow, @NonNull LinearLayout cpuDataContainer,
      @NonNull EditText editSubid, @NonNull LinearLayout llRequest, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSubid, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.btnShow = btnShow;
    this.cpuDataContainer = cpuDataContainer;
    this.editSubid = editSubid;
    this.llRequest = llRequest;
    this.tabLayout = tabLayout;
    this.tvSubid = tvSubid;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuNativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, the call fails at addView; inflation itself
   * always keeps attachToRoot false so that bind receives the layout root.
   */
  @NonNull
  public static CpuNativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_native_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuNativeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.btn_request;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btn_show;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.cpuDataContainer;
      LinearLayout cpuDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpuDataContainer == null) {
        break missingId;
      }

      id = R.id.edit_subid;
      EditText editSubid = ViewBindings.findChildViewById(rootView, id);
      if (editSubid == null) {
        break missingId;
      }

      id = R.id.ll_request;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The lookup result is cast to each declared type, so a view of another class under
      // tab_layout throws ClassCastException rather than reaching the missing-id path.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_subid;
      TextView tvSubid = ViewBindings.findChildViewById(rootView, id);
      if (tvSubid == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a differently typed root fails here, after all eight
      // lookups have succeeded.
      return new CpuNativeListBinding((RelativeLayout) rootView, btnRequest, btnShow,
          cpuDataContainer, editSubid, llRequest, tabLayout, tvSubid, viewpager);
    }
    // For example, with btn_request present but btn_show absent, id holds R.id.btn_show here and
    // the message ends in id/btn_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
