/*
 * Connects the six view fields of the add-card screen to the inflated layout, and releases them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description if the view is absent. castView then converts the view to the field's declared type:
 * Toolbar, Button or EditText. unbind sets every field back to null so the views can be released
 * along with the layout. The field names must match those in AddBackCardActivity, and the fields
 * must not be private, because they are assigned directly.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class AddBackCardActivity$$ViewBinder<T extends AddBackCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_addcard, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_addcard, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.commit_btn_card, "field 'mAddCommit'");
    target.mAddCommit = finder.castView(view, R.id.commit_btn_card, "field 'mAddCommit'");
    view = finder.findRequiredView(source, R.id.card_num_et_add, "field 'mCardNum'");
    target.mCardNum = finder.castView(view, R.id.card_num_et_add, "field 'mCardNum'");
    view = finder.findRequiredView(source, R.id.address_et_add, "field 'mOpenBank'");
    target.mOpenBank = finder.castView(view, R.id.address_et_add, "field 'mOpenBank'");
    view = finder.findRequiredView(source, R.id.username_et_add, "field 'mBankUserName'");
    target.mBankUserName = finder.castView(view, R.id.username_et_add, "field 'mBankUserName'");
    view = finder.findRequiredView(source, R.id.userphone_et_add, "field 'mBankUserPhone'");
    target.mBankUserPhone = finder.castView(view, R.id.userphone_et_add, "field 'mBankUserPhone'");
  }

  @Override
  public void unbind(T target) {
    target.mToolBar = null;
    target.mAddCommit = null;
    target.mCardNum = null;
    target.mOpenBank = null;
    target.mBankUserName = null;
    target.mBankUserPhone = null;
  }
}
