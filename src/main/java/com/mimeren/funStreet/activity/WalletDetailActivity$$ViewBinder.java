/*
 * Connects WalletDetailActivity to its layout. bind looks up twelve required views by id in the
 * source, casts each to its field's declared type (a Toolbar, a RelativeLayout and text views) and
 * assigns it on the target. unbind nulls the same twelve fields. The numbered title views take
 * labels and the spelled-out ones take the matching values.
 */
package com.mimeren.funStreet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class WalletDetailActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.WalletDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent, so a layout
    // missing any of these twelve views cannot be bound.
    view = finder.findRequiredView(source, R.id.toolbar_wallet_detail, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_wallet_detail, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.title1, "field 'mTitle1'");
    target.mTitle1 = finder.castView(view, R.id.title1, "field 'mTitle1'");
    view = finder.findRequiredView(source, R.id.money_num_wallet_detail, "field 'moneyNum'");
    target.moneyNum = finder.castView(view, R.id.money_num_wallet_detail, "field 'moneyNum'");
    // The id ll is bound to mLinear, whose declared type is RelativeLayout; the detail screen
    // hides it for one record type.
    view = finder.findRequiredView(source, R.id.ll, "field 'mLinear'");
    target.mLinear = finder.castView(view, R.id.ll, "field 'mLinear'");
    view = finder.findRequiredView(source, R.id.title2, "field 'mTitle2'");
    target.mTitle2 = finder.castView(view, R.id.title2, "field 'mTitle2'");
    view = finder.findRequiredView(source, R.id.title3, "field 'mTitle3'");
    target.mTitle3 = finder.castView(view, R.id.title3, "field 'mTitle3'");
    view = finder.findRequiredView(source, R.id.title4, "field 'mTitle4'");
    target.mTitle4 = finder.castView(view, R.id.title4, "field 'mTitle4'");
    view = finder.findRequiredView(source, R.id.title5, "field 'mTitle5'");
    target.mTitle5 = finder.castView(view, R.id.title5, "field 'mTitle5'");
    view = finder.findRequiredView(source, R.id.title_two, "field 'mTitleTwo'");
    target.mTitleTwo = finder.castView(view, R.id.title_two, "field 'mTitleTwo'");
    view = finder.findRequiredView(source, R.id.title_three, "field 'mTitleThree'");
    target.mTitleThree = finder.castView(view, R.id.title_three, "field 'mTitleThree'");
    view = finder.findRequiredView(source, R.id.title_foure, "field 'mTitleFoure'");
    target.mTitleFoure = finder.castView(view, R.id.title_foure, "field 'mTitleFoure'");
    view = finder.findRequiredView(source, R.id.title_five, "field 'mTitleFive'");
    target.mTitleFive = finder.castView(view, R.id.title_five, "field 'mTitleFive'");
  }

  /**
   * Clearing the fields lets the views be released with the layout; the target must not touch them
   * after this.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mTitle1 = null;
    target.moneyNum = null;
    target.mLinear = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
    target.mTitleTwo = null;
    target.mTitleThree = null;
    target.mTitleFoure = null;
    target.mTitleFive = null;
  }
}
