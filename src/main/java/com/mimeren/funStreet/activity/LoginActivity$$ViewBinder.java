/*
 * Connects LoginActivity's six @Bind fields to their views in the layout when bind runs, and
 * clears them again in unbind. Each field is looked up by resource id with findRequiredView, which
 * throws if that id is missing from the source. castView then gives the view the field's declared
 * type, and the quoted field name appears in any error message.
 */
package com.mimeren.funStreet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

/**
 * Works on any subclass of LoginActivity, because the target only needs these six package-visible
 * fields.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_et_login, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username_et_login, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.userpwd_et_login, "field 'mUserPwd'");
    target.mUserPwd = finder.castView(view, R.id.userpwd_et_login, "field 'mUserPwd'");
    view = finder.findRequiredView(source, R.id.forgetpwd_btn_login, "field 'mForgetPwdBtn'");
    target.mForgetPwdBtn = finder.castView(view, R.id.forgetpwd_btn_login, "field 'mForgetPwdBtn'");
    view = finder.findRequiredView(source, R.id.register_btn_login, "field 'mRegisterBtn'");
    target.mRegisterBtn = finder.castView(view, R.id.register_btn_login, "field 'mRegisterBtn'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'mLoginBtn'");
    target.mLoginBtn = finder.castView(view, R.id.login_btn_login, "field 'mLoginBtn'");
    view = finder.findRequiredView(source, R.id.nologin_tv_login, "field 'mNoLogin'");
    target.mNoLogin = finder.castView(view, R.id.nologin_tv_login, "field 'mNoLogin'");
  }

  /**
   * Drops every bound reference so the views are not kept alive through the target. The fields are
   * null from here on.
   */
  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mUserPwd = null;
    target.mForgetPwdBtn = null;
    target.mRegisterBtn = null;
    target.mLoginBtn = null;
    target.mNoLogin = null;
  }
}
