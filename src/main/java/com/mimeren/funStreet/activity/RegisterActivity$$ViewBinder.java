/*
 * Wires the registration screen's widgets into a RegisterActivity for ButterKnife. bind looks up
 * each required view by resource id and casts it to the field's declared type. unbind clears the
 * same seven fields so the activity stops holding the views.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.weight.TimeButton;

public class RegisterActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.RegisterActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    // findRequiredView fails if the id is absent from the source, and castView fails if the view
    // is not a Toolbar; both put the field name in the error message. Every pair below follows
    // this same lookup-then-cast order.
    view = (View)finder.findRequiredView(source, R.id.toolbar_register, "field 'mToolBar'");
    target.mToolBar = ((Toolbar)finder.castView(view, R.id.toolbar_register, "field 'mToolBar'"));
    view = (View)finder.findRequiredView(source, R.id.phonenum_et_register, "field 'mPhoneNum'");
    target.mPhoneNum = ((EditText)finder.castView(view, R.id.phonenum_et_register, "field 'mPhoneNum'"));
    view = (View)finder.findRequiredView(source, R.id.pwd_et_register, "field 'mPwd'");
    target.mPwd = ((EditText)finder.castView(view, R.id.pwd_et_register, "field 'mPwd'"));
    view = (View)finder.findRequiredView(source, R.id.code_et_register, "field 'mCode'");
    target.mCode = ((EditText)finder.castView(view, R.id.code_et_register, "field 'mCode'"));
    view = (View)finder.findRequiredView(source, R.id.agpwd_et_register, "field 'mPwdAga'");
    target.mPwdAga = ((EditText)finder.castView(view, R.id.agpwd_et_register, "field 'mPwdAga'"));
    view = (View)finder.findRequiredView(source, R.id.getcode_btn_register, "field 'mGetCode'");
    // The get-code button is a custom TimeButton, so the layout must declare that widget type at
    // this id or the cast fails.
    target.mGetCode = ((TimeButton)finder.castView(view, R.id.getcode_btn_register, "field 'mGetCode'"));
    view = (View)finder.findRequiredView(source, R.id.commit_btn_register, "field 'mCommit'");
    target.mCommit = ((Button)finder.castView(view, R.id.commit_btn_register, "field 'mCommit'"));
  }

  @Override
  public void unbind(T target)
  {
    // Sets to null exactly the fields that bind assigned; a field added to bind must be cleared
    // here too.
    target.mToolBar = null;
    target.mPhoneNum = null;
    target.mPwd = null;
    target.mCode = null;
    target.mPwdAga = null;
    target.mGetCode = null;
    target.mCommit = null;
  }
}
