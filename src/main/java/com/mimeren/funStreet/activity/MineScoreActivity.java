/*
 * Score screen that sets up a toolbar with an empty title and a back-arrow icon as its action bar.
 * Nothing else is shown or loaded.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;

public class MineScoreActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_myscore)
    Toolbar mToolBar;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Needs mToolBar to be bound already, because all three calls use it.
     */
    @Override
    public void initView() {

        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine_score;
    }

    @Override
    public void onClick(View v) {

        // The switch has no cases, so clicks do nothing.
        switch (v.getId()) {

        }
    }
}
