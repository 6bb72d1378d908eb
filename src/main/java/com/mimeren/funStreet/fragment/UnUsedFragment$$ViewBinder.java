/*
 * Binds UnUsedFragment's single ListView field, unused_lv_fragment, to the view with the same
 * resource id in the given source, and nulls it again on unbind so the fragment drops that view
 * reference.
 */
package com.mimeren.funStreet.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class UnUsedFragment$$ViewBinder<T extends com.mimeren.funStreet.fragment.UnUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unused_lv_fragment, "field 'unused_lv_fragment'");
    target.unused_lv_fragment = finder.castView(view, R.id.unused_lv_fragment, "field 'unused_lv_fragment'");
  }

  @Override public void unbind(T target) {
    target.unused_lv_fragment = null;
  }
}
