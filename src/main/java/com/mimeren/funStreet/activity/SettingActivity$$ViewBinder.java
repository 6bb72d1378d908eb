/*
 * ButterKnife binder for SettingActivity. bind finds the about, help-centre and name rows, the
 * exit button and the toolbar by id, casting each to the declared field type and naming the field
 * if a view is missing or of the wrong type. unbind sets the same five fields back to null.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class SettingActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.SettingActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    // The three rows are bound as RelativeLayout, so their views in the layout must be that class,
    // not just any ViewGroup.
    view = (View)finder.findRequiredView(source, R.id.about_rl_setting, "field 'mAboutRl'");
    target.mAboutRl = ((RelativeLayout)finder.castView(view, R.id.about_rl_setting, "field 'mAboutRl'"));
    view = (View)finder.findRequiredView(source, R.id.helpcenter_rl_setting, "field 'mHelpCenter'");
    target.mHelpCenter = ((RelativeLayout)finder.castView(view, R.id.helpcenter_rl_setting, "field 'mHelpCenter'"));
    view = (View)finder.findRequiredView(source, R.id.myname_rl_setting, "field 'mName'");
    target.mName = ((RelativeLayout)finder.castView(view, R.id.myname_rl_setting, "field 'mName'"));
    view = (View)finder.findRequiredView(source, R.id.exit_btn_setting, "field 'mExitBtn'");
    target.mExitBtn = ((Button)finder.castView(view, R.id.exit_btn_setting, "field 'mExitBtn'"));
    view = (View)finder.findRequiredView(source, R.id.toolbar_setting, "field 'mToolBar'");
    target.mToolBar = ((Toolbar)finder.castView(view, R.id.toolbar_setting, "field 'mToolBar'"));
  }

  @Override
  public void unbind(T target)
  {
    target.mAboutRl = null;
    target.mHelpCenter = null;
    target.mName = null;
    target.mExitBtn = null;
    target.mToolBar = null;
  }
}
