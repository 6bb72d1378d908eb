/*
 * Connects MemberActivity's toolbar, name field and commit button to their layout views by id in
 * bind, and sets all three fields back to null in unbind. A missing id makes findRequiredView
 * throw, with the quoted field name in the message.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_member, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_member, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.membername_et, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.membername_et, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.commit_btn_member, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.commit_btn_member, "field 'mCommit'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mMemberName = null;
    target.mCommit = null;
  }
}
