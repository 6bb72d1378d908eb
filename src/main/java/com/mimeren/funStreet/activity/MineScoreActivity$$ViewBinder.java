/*
 * Connects MineScoreActivity's one toolbar field to R.id.toolbar_myscore, throwing if it is
 * missing, and nulls it in unbind.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class MineScoreActivity$$ViewBinder<T extends MineScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_myscore, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_myscore, "field 'mToolBar'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
  }
}
