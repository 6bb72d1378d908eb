/*
 * Binds the collect screen's list view and toolbar to the activity's fields by id. bind fetches
 * each required view from the source and casts it. unbind sets both fields back to null to drop
 * the references.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id makes findRequiredView fail with a message naming mCollectListView.
        View view = (View) finder.findRequiredView(source, R.id.collect_lv_collect, "field 'mCollectListView'");
        target.mCollectListView = (ListView) finder.castView(view, R.id.collect_lv_collect, "field 'mCollectListView'");
        View view2 = (View) finder.findRequiredView(source, R.id.toolbar_collect, "field 'mToolBar'");
        target.mToolBar = (Toolbar) finder.castView(view2, R.id.toolbar_collect, "field 'mToolBar'");
    }

    @Override
    public void unbind(T target) {
        target.mCollectListView = null;
        target.mToolBar = null;
    }
}
