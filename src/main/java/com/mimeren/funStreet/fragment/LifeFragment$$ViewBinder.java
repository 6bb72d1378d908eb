/*
 * Binds the required view with id btn, cast to its field type, to LifeFragment's mBtn, and unbind
 * clears that field to null again.
 */
package com.mimeren.funStreet.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class LifeFragment$$ViewBinder<T extends com.mimeren.funStreet.fragment.LifeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mBtn = null;
  }
}
