/*
 * Binds PayPwdDialog's three view fields mClose, mPayPwd and mMoneyNum: bind finds each id in
 * source, casts it to the field's type and assigns it, and unbind nulls all three. Field types
 * here must match the declarations, since castView converts to them.
 */
package com.mimeren.funStreet.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class PayPwdDialog$$ViewBinder<T extends PayPwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.close_dialog, "field 'mClose'");
    target.mClose = (ImageView) finder.castView(view, R.id.close_dialog, "field 'mClose'");
    view = (View) finder.findRequiredView(source, R.id.get_pwd, "field 'mPayPwd'");
    target.mPayPwd = (GridPasswordView) finder.castView(view, R.id.get_pwd, "field 'mPayPwd'");
    view = (View) finder.findRequiredView(source, R.id.money_num_tv_getmoney, "field 'mMoneyNum'");
    target.mMoneyNum = (TextView) finder.castView(view, R.id.money_num_tv_getmoney, "field 'mMoneyNum'");
  }

  @Override
  public void unbind(T target) {
    target.mClose = null;
    target.mPayPwd = null;
    target.mMoneyNum = null;
  }
}
