/*
 * Connects the seven view fields that StoreDetailActivity uses to views found by resource id in
 * the given source, and clears them in unbind. bind has to finish before the activity's init
 * methods touch these fields. Each lookup is required, so a layout that lacks one of these ids
 * fails here and the error names the field.
 */
package com.mimeren.funStreet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field only for the error message. castView then checks that the found
    // view fits the field's declared type, for example HorizontalScrollView for mScrollView.
    view = finder.findRequiredView(source, R.id.type_hsv_storedetail, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.type_hsv_storedetail, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.type_ll_storedetail, "field 'mLinear'");
    target.mLinear = finder.castView(view, R.id.type_ll_storedetail, "field 'mLinear'");
    view = finder.findRequiredView(source, R.id.chat_lv_storedetail, "field 'mList'");
    target.mList = finder.castView(view, R.id.chat_lv_storedetail, "field 'mList'");
    view = finder.findRequiredView(source, R.id.back_iv_storedetail, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back_iv_storedetail, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.add_iv_storedetail, "field 'mPopIv'");
    target.mPopIv = finder.castView(view, R.id.add_iv_storedetail, "field 'mPopIv'");
    view = finder.findRequiredView(source, R.id.storeon_tv_storedetail, "field 'mStoreOnLine'");
    target.mStoreOnLine = finder.castView(view, R.id.storeon_tv_storedetail, "field 'mStoreOnLine'");
    view = finder.findRequiredView(source, R.id.join_btn_detail, "field 'mJoinBtn'");
    target.mJoinBtn = finder.castView(view, R.id.join_btn_detail, "field 'mJoinBtn'");
  }

  /**
   * Clears every field that bind set, so the activity stops referencing the inflated views once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mLinear = null;
    target.mList = null;
    target.mBack = null;
    target.mPopIv = null;
    target.mStoreOnLine = null;
    target.mJoinBtn = null;
  }
}
