/*
 * Connects MyScoreActivity's two view fields. bind finds the list and the toolbar by id in source
 * and casts each to its field's type, failing if either id is missing. unbind sets both fields
 * back to null.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class MyScoreActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.MyScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lookscore_lv_myscore, "field 'mActivityScore'");
    target.mActivityScore = finder.castView(view, R.id.lookscore_lv_myscore, "field 'mActivityScore'");
    view = finder.findRequiredView(source, R.id.toolbar_minescore, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_minescore, "field 'mToolBar'");
  }

  @Override public void unbind(T target) {
    target.mActivityScore = null;
    target.mToolBar = null;
  }
}
