/*
 * Shows an about screen whose only setup is a toolbar installed as the action bar, with a back
 * icon.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_about_ht)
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
        // Installs the toolbar as the support action bar, so action-bar calls on this activity act
        // on it.
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
