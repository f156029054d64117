/*
 * Feeds a ViewPager from two lists set together: fragments for the pages and titles for the tabs.
 * titles needs at least as many entries as fragments, or getPageTitle fails.
 */
package com.peltelor.browser.main.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the news feed: one ItemFragment per channel, titled for the TabLayout.
 */
public class ItemPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ItemPageAdapter(@NonNull FragmentManager fm) {
        // Only the page on screen is moved to resumed. The pages kept beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page reports as removed, so after setData the pager destroys its current pages and
        // calls getItem again for each position.
        return POSITION_NONE;
    }
}
