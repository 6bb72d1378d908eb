/*
 * Binds four views of the InterestedFragment layout to the fragment's fields, and clears them
 * again. bind looks up each view by resource id in the source, requires it to exist and casts it
 * to the field's type. unbind sets the same four fields to null, so the fragment stops holding the
 * views.
 */
package com.mimeren.funStreet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InterestedFragment$$ViewBinder<T extends com.mimeren.funStreet.fragment.InterestedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes the lookup fail with the quoted field name, instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.qujie_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.qujie_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.add_iv_interested, "field 'mPopWindow'");
    target.mPopWindow = finder.castView(view, R.id.add_iv_interested, "field 'mPopWindow'");
    view = finder.findRequiredView(source, R.id.location_tv_interested, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.location_tv_interested, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.search_tv_interested, "field 'mSearchTV'");
    target.mSearchTV = finder.castView(view, R.id.search_tv_interested, "field 'mSearchTV'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mPopWindow = null;
    target.mCity = null;
    target.mSearchTV = null;
  }
}
