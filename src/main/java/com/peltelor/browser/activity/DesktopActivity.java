/*
 * Settings screen for choosing between mobile and desktop page mode. The two check marks follow
 * Setting.loadDesktop. Tapping the option that is not current flips the stored flag through
 * Setting.inverseDesktop and pushes the new value into the AppConfigViewModel config.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.peltelor.browser.R;
import com.peltelor.browser.bean.AppConfigEntity;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.vm.AppConfigViewModel;

public class DesktopActivity extends AppCompatActivity {
    private static final String TAG = "DesktopActivity";
    private ImageView select01, select02;
    private AppConfigViewModel appConfigVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop);
        appConfigVm = new ViewModelProvider(DesktopActivity.this).get(AppConfigViewModel.class);
        boolean loadDesktop = Setting.loadDesktop(this);//false：移动端，true：桌面端
        findViewById(R.id.iv_back).setOnClickListener(v->{
            onBackPressed();
        });
        select01 = findViewById(R.id.select01);
        select02 = findViewById(R.id.select02);
        // False shows select01 (mobile) and true shows select02 (desktop).
        if (!loadDesktop) {
            select01.setVisibility(View.VISIBLE);
            select02.setVisibility(View.GONE);
        }else{
            select01.setVisibility(View.GONE);
            select02.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.ll_phone).setOnClickListener(v->{
            select01.setVisibility(View.VISIBLE);
            select02.setVisibility(View.GONE);
            // 仅在当前为桌面端时切换
            if (Setting.loadDesktop(this)) {
                desktop();
            }
        });
        findViewById(R.id.ll_computer).setOnClickListener(v->{
            select01.setVisibility(View.GONE);
            select02.setVisibility(View.VISIBLE);
            // 仅在当前为移动端时切换
            if (!Setting.loadDesktop(this)) {
                desktop();
            }
        });
    }
    /**
     * inverseDesktop toggles the stored flag instead of setting it, so both click handlers call
     * this only when the stored mode differs from the tapped one; tapping the current option
     * changes nothing. The toggled value is written into the view model's current config, which
     * must already hold a value.
     */
    private void desktop() {
        boolean loadDesktop = Setting.inverseDesktop(this);
        AppConfigEntity value = appConfigVm.getConfig().getValue();
        value.setLoadDesktop(loadDesktop);
        appConfigVm.setConfig(value);
    }


}
