/*
 * Connects the six views of the forgotten-password screen to the activity: the toolbar, the phone,
 * code and new-password fields, the code-request button and the confirm button. bind looks up each
 * required view by id in the source and casts it to the field's type, so a view of another type
 * fails there. unbind nulls all six fields.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.weight.TimeButton;

public class ForgetPassActivity$$ViewBinder<T extends ForgetPassActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.toolbar_forgetpwd, "field 'mToolBar'");
        target.mToolBar = (Toolbar) finder.castView(view, R.id.toolbar_forgetpwd, "field 'mToolBar'");
        View view2 = (View) finder.findRequiredView(source, R.id.fptel, "field 'mPhone'");
        target.mPhone = (EditText) finder.castView(view2, R.id.fptel, "field 'mPhone'");
        View view3 = (View) finder.findRequiredView(source, R.id.fpzycode, "field 'mCode'");
        target.mCode = (EditText) finder.castView(view3, R.id.fpzycode, "field 'mCode'");
        View view4 = (View) finder.findRequiredView(source, R.id.fpnewpass, "field 'mNewPwd'");
        target.mNewPwd = (EditText) finder.castView(view4, R.id.fpnewpass, "field 'mNewPwd'");
        View view5 = (View) finder.findRequiredView(source, R.id.fqcodebtn, "field 'mGetCode'");
        // The get-code view is cast to the app's TimeButton rather than a plain Button, so the
        // layout element with this id must be that class or a subclass of it.
        target.mGetCode = (TimeButton) finder.castView(view5, R.id.fqcodebtn, "field 'mGetCode'");
        View view6 = (View) finder.findRequiredView(source, R.id.fpconfrim, "field 'mCommit'");
        target.mCommit = (Button) finder.castView(view6, R.id.fpconfrim, "field 'mCommit'");
    }

    @Override
    public void unbind(T target) {
        target.mToolBar = null;
        target.mPhone = null;
        target.mCode = null;
        target.mNewPwd = null;
        target.mGetCode = null;
        target.mCommit = null;
    }
}
