/*
 * Serves the fragments of a list held by reference. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged discards every existing page and calls getItem again. saveState returns
 * null, so no stale fragment state is restored.
 */
package com.mimeren.funStreet.weight.custom_viewpager;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 发现界面顶部的类型页，换城市后列表会重建，所以每页都重新取
 */
public class FindTopAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mList;

    public FindTopAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance itself rather than creating a new one.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /** 页随类型重建，不留旧页的状态（切回发现页时旧页已不在） */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
