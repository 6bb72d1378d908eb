/*
 * Binds seven views of the withdrawal screen to the activity's fields. bind looks each one up by
 * id in the source, casts it to the field's declared type (toolbar, text views, button, edit text)
 * and assigns it. unbind clears all seven so the activity no longer holds them. Each lookup is
 * required, so a missing id stops binding with an error that names the field.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mimeren.funStreet.R;

public class GetMoneyActivity$$ViewBinder<T extends GetMoneyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup before each cast.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_getmoney, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_getmoney, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.change_bank_card_tv, "field 'mChangeCard'");
    target.mChangeCard = finder.castView(view, R.id.change_bank_card_tv, "field 'mChangeCard'");
    view = finder.findRequiredView(source, R.id.commit_btn_getmoney, "field 'mGetMoneyBtn'");
    target.mGetMoneyBtn = finder.castView(view, R.id.commit_btn_getmoney, "field 'mGetMoneyBtn'");
    view = finder.findRequiredView(source, R.id.num_et_getmoney, "field 'mGetMoney'");
    target.mGetMoney = finder.castView(view, R.id.num_et_getmoney, "field 'mGetMoney'");
    view = finder.findRequiredView(source, R.id.start_tv_bankcard_num, "field 'mStartNum'");
    target.mStartNum = finder.castView(view, R.id.start_tv_bankcard_num, "field 'mStartNum'");
    view = finder.findRequiredView(source, R.id.end_tv_bankcard_num, "field 'mEndNum'");
    target.mEndNum = finder.castView(view, R.id.end_tv_bankcard_num, "field 'mEndNum'");
    view = finder.findRequiredView(source, R.id.moneynum_tv_getmoney, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.moneynum_tv_getmoney, "field 'mBalance'");
  }

  @Override
  public void unbind(T target) {
    // The fields are null after this, so any later use of them in the activity would throw.
    target.mToolBar = null;
    target.mChangeCard = null;
    target.mGetMoneyBtn = null;
    target.mGetMoney = null;
    target.mStartNum = null;
    target.mEndNum = null;
    target.mBalance = null;
  }
}
