/*
 * A screen whose only wired view is a toolbar. initView installs it as the support action bar with
 * an empty title and a navigation icon. The other init hooks and the click handler do nothing.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;

public class StyleActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_style) Toolbar mToolBar;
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
        // The icon is set after setSupportActionBar, so it applies to the toolbar now acting as
        // the action bar.
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_style;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
