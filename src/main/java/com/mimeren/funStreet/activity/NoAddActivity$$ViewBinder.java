/*
 * Binds the four view fields of a NoAddActivity to the views found by id in the given source, and
 * clears them again on unbind.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class NoAddActivity$$ViewBinder<T extends NoAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps. The view is looked up as required, and ButterKnife throws
   * when the id is absent. It is then cast to the field's declared type. The quoted text names the
   * field in any error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_hsv_add_find, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.top_hsv_add_find, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.list_lv_add_find, "field 'mNoAddLV'");
    target.mNoAddLV = finder.castView(view, R.id.list_lv_add_find, "field 'mNoAddLV'");
    view = finder.findRequiredView(source, R.id.toolbar_no_add, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_no_add, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.location_tv_no_add, "field 'mDistrict'");
    target.mDistrict = finder.castView(view, R.id.location_tv_no_add, "field 'mDistrict'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity no longer holds these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mNoAddLV = null;
    target.mToolBar = null;
    target.mDistrict = null;
  }
}
