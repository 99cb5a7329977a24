/*
 * Pages a fixed list of fragments in a ViewPager and labels each page from a titles array indexed
 * by the same position.
 */
package com.zenvania.xingshanle.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager的Fragment适配器，titles为各页标题
 */
public class MyFragementAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    public MyFragementAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must be at least as long as the fragment list, since getCount comes
        // from the fragments alone.
        return mTitles[position];
    }
}
