/*
 * Shows a list of saved items under a toolbar with a back arrow. initData fills the list with
 * placeholder text rows before handing it to the adapter. No data is loaded from elsewhere, and
 * onClick has no cases.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.CollectListViewAdapter;
import com.mimeren.funStreet.base.BaseActivity;

import java.util.ArrayList;

/**
 * 收藏页面
 */

public class CollectActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_collect)
    Toolbar mToolBar;
    @Bind(R.id.collect_lv_collect)
    ListView mCollectListView;

    private ArrayList<String> mList = new ArrayList<>();
    private CollectListViewAdapter mAdapter;

    @Override
    public void initData() {

        // The bound is inclusive, so i runs from 0 through 5 and six rows are added.
        for (int i = 0; i <= 5; i++) {
            mList.add("哈哈哈哈哈哈");
        }
        // The adapter receives the list already filled, so no change notification is needed
        // afterwards.
        mAdapter = new CollectListViewAdapter(this, mList);
        mCollectListView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
