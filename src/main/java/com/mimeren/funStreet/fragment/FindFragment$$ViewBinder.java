/*
 * Binds six FindFragment views by resource id and clears them on unbind: the clipped type pager,
 * the content area around it, the store list, the swipe-refresh container, the city label and the
 * search icon. Each lookup is required, so a layout lacking any of these ids fails at bind time
 * instead of later with a null field. castView gives each view its declared type, so a view of
 * another type under one of these ids fails at the same point.
 */
package com.mimeren.funStreet.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.weight.custom_viewpager.ClipViewPager;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_vp_find, "field 'mViewPager'");
    target.mViewPager = finder.<ClipViewPager>castView(view, R.id.custom_vp_find, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pager_content_rl_find, "field 'mPageContent'");
    target.mPageContent = finder.<RelativeLayout>castView(view, R.id.pager_content_rl_find, "field 'mPageContent'");
    view = finder.findRequiredView(source, R.id.list_lv_find, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.list_lv_find, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swiperl_find, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.swiperl_find, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.location_tv_find, "field 'mLocation'");
    target.mLocation = finder.<TextView>castView(view, R.id.location_tv_find, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.search_iv_find, "field 'mSearch'");
    target.mSearch = finder.<ImageView>castView(view, R.id.search_iv_find, "field 'mSearch'");
  }

  /**
   * Nulls every bound field so the fragment keeps no references to a view tree that has been torn
   * down.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mPageContent = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mLocation = null;
    target.mSearch = null;
  }
}
