/*
 * Binds the toolbar of the dolphin-name screen. bind finds the required view by id in the source
 * and casts it into mToolBar, and unbind sets that field back to null.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class DolphinNameActivity$$ViewBinder<T extends DolphinNameActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.toolbar_dolphin, "field 'mToolBar'");
        target.mToolBar = (Toolbar) finder.castView(view, R.id.toolbar_dolphin, "field 'mToolBar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolBar = null;
    }
}
