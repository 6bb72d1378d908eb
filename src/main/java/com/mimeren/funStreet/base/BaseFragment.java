package com.mimeren.funStreet.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment: same hooks as BaseActivity. The root view is kept, so the hooks (and the
 * EventBus registrations in them) run once per instance, however often the tab host rebuilds it.
 */
public abstract class BaseFragment extends Fragment implements BaseUiInterface {
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayout(), container, false);
            ButterKnife.bind(this, mRootView);
            initAllMembersView(savedInstanceState);
            initView();
            initData();
            initListener();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    protected abstract void initAllMembersView(Bundle savedInstanceState);
}
