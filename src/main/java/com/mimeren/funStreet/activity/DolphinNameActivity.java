/*
 * A screen with only a toolbar. initView clears the toolbar's title, installs it as the support
 * action bar and gives it a back-arrow icon. Data and listener setup are empty, and onClick has no
 * cases.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;

public class DolphinNameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_dolphin) Toolbar mToolBar;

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
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dolphin_name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
