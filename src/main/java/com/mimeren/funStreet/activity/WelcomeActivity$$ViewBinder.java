/*
 * Binds WelcomeActivity's one required view, the start_app button, into mBtn; unbind clears it
 * again.
 */
package com.mimeren.funStreet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class WelcomeActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_app, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.start_app, "field 'mBtn'");
  }

  @Override public void unbind(T target) {
    target.mBtn = null;
  }
}
