/*
 * Fills the toolbar, code-entry field and next button of the phone-check screen. bind finds each
 * required view by id in the source and casts it to the field's type. unbind clears all three
 * fields to null when the screen is done with them.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class CheckPhoneActivity$$ViewBinder<T extends CheckPhoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // When no view with this id exists, findRequiredView fails with an error naming this
        // field.
        View view = (View) finder.findRequiredView(source, R.id.toolbar_change_phonenum, "field 'mToolBar'");
        target.mToolBar = (Toolbar) finder.castView(view, R.id.toolbar_change_phonenum, "field 'mToolBar'");
        View view2 = (View) finder.findRequiredView(source, R.id.code_et_check_code, "field 'mCode'");
        target.mCode = (EditText) finder.castView(view2, R.id.code_et_check_code, "field 'mCode'");
        View view3 = (View) finder.findRequiredView(source, R.id.next_btn_check, "field 'mNext'");
        target.mNext = (Button) finder.castView(view3, R.id.next_btn_check, "field 'mNext'");
    }

    @Override
    public void unbind(T target) {
        target.mToolBar = null;
        target.mCode = null;
        target.mNext = null;
    }
}
