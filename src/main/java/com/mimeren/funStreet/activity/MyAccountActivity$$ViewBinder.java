/*
 * Connects MyAccountActivity's seven view fields to the views in its layout. bind looks up each id
 * in source, casts the view to the field's type and stores it on target. unbind clears the same
 * seven fields so the activity no longer holds its views.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class MyAccountActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent rather than returning null, and the quoted
    // field name goes into its error message.
    view = finder.findRequiredView(source, R.id.username_rl_myaccount, "field 'mChangeName'");
    target.mChangeName = finder.castView(view, R.id.username_rl_myaccount, "field 'mChangeName'");
    view = finder.findRequiredView(source, R.id.dolphinname_rl_myaccount, "field 'mChangeDolphin'");
    target.mChangeDolphin = finder.castView(view, R.id.dolphinname_rl_myaccount, "field 'mChangeDolphin'");
    view = finder.findRequiredView(source, R.id.changephoto_rl_myaccount, "field 'mChangePhoto'");
    target.mChangePhoto = finder.castView(view, R.id.changephoto_rl_myaccount, "field 'mChangePhoto'");
    view = finder.findRequiredView(source, R.id.style_rl_myaccount, "field 'mChangeStyle'");
    target.mChangeStyle = finder.castView(view, R.id.style_rl_myaccount, "field 'mChangeStyle'");
    view = finder.findRequiredView(source, R.id.toolbar_myaccount, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_myaccount, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.photo_iv_account, "field 'mPhoto'");
    target.mPhoto = finder.castView(view, R.id.photo_iv_account, "field 'mPhoto'");
    view = finder.findRequiredView(source, R.id.username_tv_myaccount, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username_tv_myaccount, "field 'mUserName'");
  }

  /**
   * Clears exactly the fields that bind filled, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mChangeName = null;
    target.mChangeDolphin = null;
    target.mChangePhoto = null;
    target.mChangeStyle = null;
    target.mToolBar = null;
    target.mPhoto = null;
    target.mUserName = null;
  }
}
