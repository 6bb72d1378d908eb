/*
 * Binds the bank-card screen's toolbar, card list and add-card row to their layout views, and
 * nulls them on unbind. Each lookup uses findRequiredView, so a layout missing any of these ids
 * fails at bind time with the quoted field name. castView converts each view to MyfootListView or
 * RelativeLayout, as declared in BankInfoActivity.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.weight.MyfootListView;

public class BankInfoActivity$$ViewBinder<T extends BankInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_bankinfo, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_bankinfo, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.backinfo_lv, "field 'mBankCard'");
    target.mBankCard = finder.castView(view, R.id.backinfo_lv, "field 'mBankCard'");
    view = finder.findRequiredView(source, R.id.add_bank_rl, "field 'mAddBankCard'");
    target.mAddBankCard = finder.castView(view, R.id.add_bank_rl, "field 'mAddBankCard'");
  }

  @Override
  public void unbind(T target) {
    target.mToolBar = null;
    target.mBankCard = null;
    target.mAddBankCard = null;
  }
}
