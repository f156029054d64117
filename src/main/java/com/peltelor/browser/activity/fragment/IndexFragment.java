/*
 * Hosts the browser's home tab. It is a two-page pager: a HomeFragment and a
 * HomeNavigationFragment opened on a routed portal address, with one bottom image button per page.
 * onCreateView collects the buttons, and onViewCreated builds the page list, attaches the adapter
 * and links buttons and pages both ways, so a click selects a page and a page change moves the
 * highlight. As a TabItem it keeps only links to neighbouring tabs, and it reports no web view,
 * URL or favicon of its own.
 */
package com.peltelor.browser.activity.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;
import com.peltelor.browser.interf.TabItem;
import com.peltelor.browser.vm.MainViewModel;
import com.ycbjie.webviewlib.view.X5WebView;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends Fragment implements TabItem {
    private final static String TAG = IndexFragment.class.getSimpleName();
    /**
     * Neighbouring tabs in the browser's tab chain; null means there is none on that side, which
     * is exactly what canGoBackward and canGoForward test.
     */
    private TabItem backwardTab;
    private TabItem forwardTab;
    /**
     * Page list read by the adapter by index; page i must match button i in imageButtons, so the
     * order in initFragments and the order the buttons are added in onCreateView have to agree.
     */
    public ArrayList<Fragment> fragments;
    private ViewPager viewpager;
    //底部导航按钮集合，之后可以添加,需要手动添加加在到这里
    private final List<ImageButton> imageButtons = new ArrayList<>();
    private MainViewModel mainViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.index_fragment, container, false);
        viewpager = fragmentView.findViewById(R.id.index_viewPager);
        //添加对应的底部导航图片是按钮
        ImageButton ib_01 = fragmentView.findViewById(R.id.ib_01);
        ImageButton ib_02 = fragmentView.findViewById(R.id.ib_02);
        // Cleared first because the fragment can outlive its view; a recreated view would
        // otherwise append a second pair of buttons and indexes would no longer match pages.
        imageButtons.clear();
        imageButtons.add(ib_01);
        imageButtons.add(ib_02);

        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the adapter is set, since getItem and getCount read fragments as soon as
        // the pager asks for pages.
        initFragments();
        viewpager.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        // The pager starts on page 0 and the page change listener is only added below, so the
        // first highlight is set by hand here.
        setSelectedImageButton(0);
        for (int i = 0; i < imageButtons.size(); i++)
        {
            // Copied into an effectively final local so each lambda captures its own index: the
            // first button selects page 0, the second page 1.
            int finalI = i;
            imageButtons.get(i).setOnClickListener(v -> viewpager.setCurrentItem(finalI));
        }

        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.d(TAG, "--- onPageScrolled ---" + position);
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedImageButton(position);
                Log.d(TAG, " --- onPageSelected ---" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "--- onPageScrollStateChanged ---" + state);
            }
        });
    }

    private class MPagerAdapter extends FragmentPagerAdapter {

        public MPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, and
            // gets back the instance built in initFragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    private void initFragments(){
        // 在fragments中实例化所有要使用的Fragment
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new HomeNavigationFragment(com.peltelor.browser.Config.route("https://portal.example?qd=Appindex")));
    }

    /**
     * Paints every button with the normal background, then the one at check_id with the selected
     * one; check_id must be a valid index, 0 or 1 here, or get throws.
     */
    private void setSelectedImageButton(int check_id) {
        visibilityView(View.VISIBLE);
        Drawable selected_bg = getResources().getDrawable(R.drawable.index_viewpage_selected_bg);
        Drawable normal_bg = getResources().getDrawable(R.drawable.index_viewpage_normal_bg);
        for (ImageButton temp : imageButtons) {
            temp.setBackground(normal_bg);
        }
        imageButtons.get(check_id).setBackground(selected_bg);
    }

    private void visibilityView(int visibility){
        for (ImageButton temp : imageButtons) {
            temp.setVisibility(visibility);
        }
    }


    @Override
    public TabItem getForwardTab() {
        return forwardTab;
    }

    @Override
    public TabItem getBackwardTab() {
        return backwardTab;
    }

    @Override
    public TabItem setForwardTab(TabItem item) {
        forwardTab = item;
        return item;
    }

    @Override
    public TabItem setBackwardTab(TabItem item) {
        backwardTab = item;
        return item;
    }

    /**
     * True once setBackwardTab has stored a non-null tab.
     */
    @Override
    public boolean canGoBackward() {
        return backwardTab != null;
    }

    @Override
    public boolean canGoForward() {
        return forwardTab != null;
    }

    /**
     * Never navigates within this tab; callers always get false.
     */
    @Override
    public boolean backward() {
        return false;
    }

    @Override
    public boolean forward() {
        return false;
    }

    @Override
    public boolean refresh() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        return false;
    }

    @Override
    public String pageTitle() {
        return "主页";
    }

    /**
     * The home tab reports no URL; callers must accept null here, as they must for getWebView and
     * getFavicon.
     */
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public X5WebView getWebView() {
        return null;
    }

    /**
     * Returns this fragment itself as the tab's content.
     */
    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @Override
    public Bitmap getFavicon() {
        return null;
    }
}
