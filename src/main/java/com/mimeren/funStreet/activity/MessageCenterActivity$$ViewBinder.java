/*
 * Connects MessageCenterActivity's list view and toolbar to their layout views by id, throwing if
 * either is missing, and clears both references in unbind.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messagecenter_lv_messagecenter, "field 'mMessageList'");
    target.mMessageList = finder.castView(view, R.id.messagecenter_lv_messagecenter, "field 'mMessageList'");
    view = finder.findRequiredView(source, R.id.toolbar_msgcenter, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_msgcenter, "field 'mToolBar'");
  }

  /**
   * After this, neither view is referenced by the target.
   */
  @Override public void unbind(T target) {
    target.mMessageList = null;
    target.mToolBar = null;
  }
}
