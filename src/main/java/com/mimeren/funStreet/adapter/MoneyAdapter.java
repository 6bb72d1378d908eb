/*
 * Pages through the caller's fragment list and labels the pages from a fixed two-title array.
 */
package com.mimeren.funStreet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的优惠券两页：未使用、已使用
 */
public class MoneyAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;
    /**
     * Only two titles exist, so the list must hold at most two fragments or getPageTitle goes out
     * of bounds.
     */
    private String[] titles = {"未使用", "已使用"};

    public MoneyAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
