/*
 * Binds AboutActivity's toolbar field to its view on bind and clears it on unbind, so no view
 * reference is kept afterwards.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and it quotes the field description in
    // the error.
    view = finder.findRequiredView(source, R.id.toolbar_about_ht, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_about_ht, "field 'mToolBar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolBar = null;
  }
}
