/*
 * Connects WalletActivity to its layout. bind finds each of the five required views by id in the
 * source, casts it to the declared field type and stores it on the target. unbind clears the same
 * five fields so the activity stops holding those views. bind needs the inflated layout, since an
 * absent required view makes the lookup fail.
 */
package com.mimeren.funStreet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class WalletActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the id is not found in the
    // layout.
    view = finder.findRequiredView(source, R.id.toolbar_wallet, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_wallet, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.getmoney_btn_wallet, "field 'mGetMoneyBtn'");
    target.mGetMoneyBtn = finder.castView(view, R.id.getmoney_btn_wallet, "field 'mGetMoneyBtn'");
    view = finder.findRequiredView(source, R.id.bill_tv_wallet, "field 'mBillDetail'");
    target.mBillDetail = finder.castView(view, R.id.bill_tv_wallet, "field 'mBillDetail'");
    view = finder.findRequiredView(source, R.id.bankcard_tv_wallet, "field 'mBankCard'");
    target.mBankCard = finder.castView(view, R.id.bankcard_tv_wallet, "field 'mBankCard'");
    view = finder.findRequiredView(source, R.id.moneynum_tv_wallet, "field 'mMoneyNum'");
    target.mMoneyNum = finder.castView(view, R.id.moneynum_tv_wallet, "field 'mMoneyNum'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mGetMoneyBtn = null;
    target.mBillDetail = null;
    target.mBankCard = null;
    target.mMoneyNum = null;
  }
}
