/*
 * Fills HelpCenterActivity's four view fields from the inflated layout and clears them again. bind
 * looks each view up by id in source and casts it to the field's type, and unbind sets the same
 * fields to null so the activity stops referencing the views.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, naming the quoted field, so these ids must
    // match the layout.
    view = finder.findRequiredView(source, R.id.toolbar_help_center, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_help_center, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.hotque_lv_help_center, "field 'mHotQuestion'");
    target.mHotQuestion = finder.castView(view, R.id.hotque_lv_help_center, "field 'mHotQuestion'");
    view = finder.findRequiredView(source, R.id.question_et_help_center, "field 'mQuestion'");
    target.mQuestion = finder.castView(view, R.id.question_et_help_center, "field 'mQuestion'");
    view = finder.findRequiredView(source, R.id.commit_btn_help_center, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.commit_btn_help_center, "field 'mCommit'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mHotQuestion = null;
    target.mQuestion = null;
    target.mCommit = null;
  }
}
