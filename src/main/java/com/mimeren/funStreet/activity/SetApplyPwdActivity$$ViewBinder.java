/*
 * ButterKnife binder for SetApplyPwdActivity. It looks up the toolbar, the prompt text and the
 * GridPasswordView by id, casting each to its field type with the field name in any error, and
 * clears those three fields in unbind.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class SetApplyPwdActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.SetApplyPwdActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    view = (View)finder.findRequiredView(source, R.id.toolbar_set_apply_pwd, "field 'mToolBar'");
    target.mToolBar = ((Toolbar)finder.castView(view, R.id.toolbar_set_apply_pwd, "field 'mToolBar'"));
    view = (View)finder.findRequiredView(source, R.id.setpwd_tv_apply, "field 'mSetText'");
    target.mSetText = ((TextView)finder.castView(view, R.id.setpwd_tv_apply, "field 'mSetText'"));
    // GridPasswordView comes from a separate library, so the layout must use that class at this id
    // for the cast to succeed.
    view = (View)finder.findRequiredView(source, R.id.setpwd_grid, "field 'mPwdGrid'");
    target.mPwdGrid = ((GridPasswordView)finder.castView(view, R.id.setpwd_grid, "field 'mPwdGrid'"));
  }

  @Override
  public void unbind(T target)
  {
    target.mToolBar = null;
    target.mSetText = null;
    target.mPwdGrid = null;
  }
}
