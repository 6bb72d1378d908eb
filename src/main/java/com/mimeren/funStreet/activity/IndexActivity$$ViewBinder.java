/*
 * Binds IndexActivity's tab host, found by the framework id android.R.id.tabhost, into mTabHost,
 * and nulls it again on unbind.
 */
package com.mimeren.funStreet.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.ButterKnife;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The layout must use the framework tabhost id; if the lookup finds nothing, it fails
        // here.
        view = (View) finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
        target.mTabHost = (FragmentTabHost) finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
    }

    @Override
    public void unbind(T target) {
        target.mTabHost = null;
    }
}
