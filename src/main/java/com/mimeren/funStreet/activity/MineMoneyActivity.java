/*
 * Screen with two tabs over a ViewPager, whose pages are UnUsedFragment and UsedFragment. initView
 * sets up the back-arrow toolbar, builds the fragment list, gives it to a MoneyAdapter and links
 * the TabLayout to the pager. Data and listener setup are empty.
 */
package com.mimeren.funStreet.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.MoneyAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.fragment.UnUsedFragment;
import com.mimeren.funStreet.fragment.UsedFragment;

import java.util.ArrayList;
import java.util.List;

public class MineMoneyActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Page list handed to MoneyAdapter. The order of adds sets the page order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MoneyAdapter moneyAdapter;
    @Bind(R.id.tab_tablayout_minemoneyactivity)
    TabLayout tab_tablayout_minemoneyactivity;
    @Bind(R.id.container_vp_minemoneyactivity)
    ViewPager container_vp_minemoneyactivity;
    @Bind(R.id.toolbar_my_ticket)
    Toolbar mToolBar;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);

        // Page 0 is UnUsedFragment and page 1 is UsedFragment, so the tabs appear in that order.
        fragmentList.add(new UnUsedFragment());
        fragmentList.add(new UsedFragment());

        // Logs the page count, which is 2 after the two adds above.
        Log.e("AAA",""+fragmentList.size());

        moneyAdapter = new MoneyAdapter(getSupportFragmentManager(), fragmentList);
        container_vp_minemoneyactivity.setAdapter(moneyAdapter);
        // Parses a fixed hex colour for the underline under the selected tab.
        tab_tablayout_minemoneyactivity.setSelectedTabIndicatorColor(Color.parseColor("#f3cb00"));
        // Runs after the adapter is set, so the tabs are built from the adapter's two pages, and
        // selecting a tab moves the pager.
        tab_tablayout_minemoneyactivity.setupWithViewPager(container_vp_minemoneyactivity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine_money;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:

                break;
        }
    }
}
