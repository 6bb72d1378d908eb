/*
 * Connects StyleActivity's one toolbar field to the view with its id in the given source. unbind
 * clears that field again, and bind fails if the id is missing.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class StyleActivity$$ViewBinder<T extends StyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_style, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_style, "field 'mToolBar'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
  }
}
