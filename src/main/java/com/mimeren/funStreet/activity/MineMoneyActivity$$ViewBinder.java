/*
 * Connects MineMoneyActivity's tab layout, view pager and toolbar to their layout views in bind,
 * and nulls them in unbind. Each lookup throws if its id is missing, naming the field. The toolbar
 * is found under R.id.toolbar_my_ticket.
 */
package com.mimeren.funStreet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class MineMoneyActivity$$ViewBinder<T extends MineMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names match the resource ids exactly, so both the lookup and the message use the
    // same name.
    view = finder.findRequiredView(source, R.id.tab_tablayout_minemoneyactivity, "field 'tab_tablayout_minemoneyactivity'");
    target.tab_tablayout_minemoneyactivity = finder.castView(view, R.id.tab_tablayout_minemoneyactivity, "field 'tab_tablayout_minemoneyactivity'");
    view = finder.findRequiredView(source, R.id.container_vp_minemoneyactivity, "field 'container_vp_minemoneyactivity'");
    target.container_vp_minemoneyactivity = finder.castView(view, R.id.container_vp_minemoneyactivity, "field 'container_vp_minemoneyactivity'");
    view = finder.findRequiredView(source, R.id.toolbar_my_ticket, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_my_ticket, "field 'mToolBar'");
  }

  /**
   * All three references are cleared together, so nothing bound outlives the target.
   */
  @Override public void unbind(T target) {
    target.tab_tablayout_minemoneyactivity = null;
    target.container_vp_minemoneyactivity = null;
    target.mToolBar = null;
  }
}
