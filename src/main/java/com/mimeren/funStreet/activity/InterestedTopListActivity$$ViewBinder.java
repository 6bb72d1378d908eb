/*
 * Binds the toolbar, tab strip and pager of the InterestedTopListActivity layout to that
 * activity's fields, and nulls them in unbind. Each id is required, and each found view is cast to
 * the field's declared type.
 */
package com.mimeren.funStreet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class InterestedTopListActivity$$ViewBinder<T extends InterestedTopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.interested_top_list_tb, "field 'mToolBar'");
    target.mToolBar = (Toolbar) finder.castView(view, R.id.interested_top_list_tb, "field 'mToolBar'");
    view = (View) finder.findRequiredView(source, R.id.store_type_tablayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.store_type_tablayout, "field 'mTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.top_list_vp, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.top_list_vp, "field 'mViewPager'");
  }

  /**
   * Only references are cleared here; the tab listener set by the activity stays on the TabLayout.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
