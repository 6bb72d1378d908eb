/*
 * Connects the activity's fields to its layout. bind finds each required view by id in the source,
 * casts it to the field's type and stores it on the target. unbind sets the same four fields back
 * to null so the views are no longer held.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mimeren.funStreet.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, findRequiredView fails, and the quoted field description names the
    // missing field in the error.
    view = finder.findRequiredView(source, R.id.toolbar_forget_paypwd, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_forget_paypwd, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.bank_rl, "field 'mForgetPwd'");
    target.mForgetPwd = finder.castView(view, R.id.bank_rl, "field 'mForgetPwd'");
    view = finder.findRequiredView(source, R.id.bank_rl2, "field 'mAddBankCard'");
    target.mAddBankCard = finder.castView(view, R.id.bank_rl2, "field 'mAddBankCard'");
    view = finder.findRequiredView(source, R.id.bank_card_info_tv_forget, "field 'mBankCardInfo'");
    target.mBankCardInfo = finder.castView(view, R.id.bank_card_info_tv_forget, "field 'mBankCardInfo'");
  }

  @Override
  public void unbind(T target) {
    target.mToolBar = null;
    target.mForgetPwd = null;
    target.mAddBankCard = null;
    target.mBankCardInfo = null;
  }
}
