/*
 * Binds UsedFragment's single ListView field, mListView, to the view with id used_lv_usedfragment
 * in the given source, and sets it back to null on unbind so the fragment stops holding that view.
 */
package com.mimeren.funStreet.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class UsedFragment$$ViewBinder<T extends com.mimeren.funStreet.fragment.UsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.used_lv_usedfragment, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.used_lv_usedfragment, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
