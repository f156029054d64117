/*
 * Runs a three-page introduction in a ViewPager. Three indicator buttons highlight the current
 * page and jump to a page when tapped, and they are hidden on the last page. The start button on
 * the last page acts only on its first tap. It fires background requests for content replacement
 * info and tools, then fetches default tools and stores any that are not yet saved as navigation
 * entries keyed "1_" plus the tool id. When that callback finishes, or if setting up the request
 * throws, init records that the first boot is over and replaces this screen with MainActivity.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;
import com.peltelor.browser.bean.dto.ToolsListEntityService;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.PrivacyAgreementDialog;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public class GuideActivity extends AppCompatActivity {

    private static final String TAG = GuideActivity.class.getSimpleName();
    // 存放引导页的指示按钮
    private final List<ImageButton> imageButtons = new ArrayList<>();

    /**
     * Navigation storage, used to look up and insert the default tool entries.
     */
    private NavigationDatasource datasource;

    /**
     * One-shot guard, cleared on the first tap of the final page's button so that further taps do
     * not start the requests again.
     */
    private boolean is = true;

    /**
     * Dismissed in onDestroy when non-null, so a shown dialog does not outlive the activity.
     */
    private PrivacyAgreementDialog privacyAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        datasource = Injection.providerNavigationDatasource(GuideActivity.this);

        // 用来存放引导页的View
        List<View> list = new ArrayList<>();
        // 获取布局填充器
        LayoutInflater lf = getLayoutInflater();
        // 根据给出的布局文件实例化为一个View对象
        View g1, g2, g3;
        {
            // Pages 1 and 2 are image layouts with their own drawables; page 3's layout holds the
            // start button wired below.
            g1 = lf.inflate(R.layout.guide_base_layout, null, false);
            ImageView i1 = g1.findViewById(R.id.iv);
            i1.setImageResource(R.drawable.guide_01);
        }
        {
            g2 = getLayoutInflater().inflate(R.layout.guide_base_layout2, null, false);
            ImageView iv2 = g2.findViewById(R.id.iv);
            iv2.setImageResource(R.drawable.guide_02);
        }
        {
            g3 = getLayoutInflater().inflate(R.layout.guide_with_btn, null, false);
        }
        ViewPager viewPager = findViewById(R.id.introductory_viewPager);
        list.add(g1);
        list.add(g2);
        list.add(g3);

        ImageButton ib_01 = findViewById(R.id.ib_01);
        ImageButton ib_02 = findViewById(R.id.ib_02);
        ImageButton ib_03 = findViewById(R.id.ib_03);

        imageButtons.add(ib_01);
        imageButtons.add(ib_02);
        imageButtons.add(ib_03);

        // Highlights the first indicator before any page-change event arrives.
        setSelectedImageButton(0);

        IntroductoryAdapter mPagerAdapter = new IntroductoryAdapter(list);
        viewPager.setAdapter(mPagerAdapter);

        for (int i = 0; i < imageButtons.size(); i++) {
            // Copies the loop index so each lambda jumps to its own page.
            int finalI = i;
            imageButtons.get(i).setOnClickListener(v -> {
               viewPager.setCurrentItem(finalI);
            });
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d(TAG, "--- onPageScrolled ---" + i);
            }

            @Override
            public void onPageSelected(int i) {

                // The last page hides the indicators with GONE. Other pages go through
                // setSelectedImageButton, which restores visibility and moves the highlight; with
                // three buttons, index 2 hides them and index 1 highlights ib_02.
                if (i == imageButtons.size()-1) {
                    visibilityView(View.GONE);
                } else {
                    setSelectedImageButton(i);
                }

                Log.d(TAG, " --- onPageSelected ---" + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.d(TAG, "--- onPageScrollStateChanged ---" + i);
            }
        });

        g3.findViewById(R.id.btn).setOnClickListener(v -> {
            if(!is){
                return;
            }
            is = false;
            try {
                // update replace
                Http.getContentReplaceInfo();

                String random = tool.getDeviceId(GuideActivity.this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
                // The callback ignores the returned tool list.
                Http.getTools(random, new Consumer<List<ToolsListEntityService.ToolsEntity>>() {
                    @Override
                    public void accept(List<ToolsListEntityService.ToolsEntity> toolsEntities) {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                String random = tool.getDeviceId(GuideActivity.this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
                Http.getToolDefault(random, new Consumer<List<ToolsListEntityService.ToolItem>>() {
                    @Override
                    public void accept(List<ToolsListEntityService.ToolItem> toolsEntities) {

                        // Each default tool's "1_" + id key is looked up, and a new entry is
                        // inserted only when the lookup returns null, so rerunning this adds no
                        // duplicates. Inserts run on the io scheduler, and nothing waits for them
                        // before init.
                        for (int i = 0; i < toolsEntities.size(); i++) {
                            ToolsListEntityService.ToolItem tool = toolsEntities.get(i);
                            NavigationEntity navigationEntity = datasource.find_value("1_"+tool.getId());
                            if(navigationEntity == null){
                                NavigationEntity insert = new NavigationEntity(tool.getName(), tool.getUrl(), tool.getIcon(), ("1_" + tool.getId()), 0, new Date());
                                datasource.insert(insert).subscribeOn(Schedulers.io()).subscribe();
                            }
                        }

                        init();
                    }
                });
            }catch (Exception e){
                // If building or sending the request throws, onboarding still finishes, since
                // otherwise init is called only from the callback.
                init();
            }
        });

    }

    /**
     * Through tool.updateUi, records that the first boot is over, finishes this activity and
     * starts MainActivity.
     */
    private void init(){
        tool.updateUi(GuideActivity.this,()->{
            Setting.makeAppNotFirstBoot(getBaseContext());
            finish();
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (privacyAgreement != null) {
            privacyAgreement.dismiss();
        }
    }

    /**
     * The last index makes the indicators INVISIBLE and returns without touching their
     * backgrounds. Any other index shows them, resets all of them to the normal background and
     * gives the chosen one the selected background.
     */
    private void setSelectedImageButton(int index) {
        if (index == imageButtons.size() - 1) {
            visibilityView(View.INVISIBLE);
            return;
        } else {
            visibilityView(View.VISIBLE);
        }
        Drawable selected = getDrawable(R.drawable.viewpage_selected_bg);
        Drawable normal = getDrawable(R.drawable.viewpage_normal_bg);
        for (ImageButton b : imageButtons) {
            b.setBackground(normal);
        }
        imageButtons.get(index).setBackground(selected);
    }

    private void visibilityView(int visibility) {
        for (ImageButton b : imageButtons) {
            b.setVisibility(visibility);
        }
    }

    /**
     * Serves the three prebuilt page views. instantiateItem adds the view for a position to the
     * container and returns it as the page key, destroyItem removes it again, and isViewFromObject
     * matches views by identity.
     */
    class IntroductoryAdapter extends PagerAdapter {
        private List<View> list;

        public IntroductoryAdapter(List<View> data) {
            this.list = data;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * 将当前页面加入容器并返回
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
