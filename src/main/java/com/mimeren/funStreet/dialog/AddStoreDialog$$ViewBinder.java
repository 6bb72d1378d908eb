/*
 * Binds and unbinds AddStoreDialog's seven view fields. bind looks each id up in source with
 * finder.findRequiredView, casts it to the field's type with castView and writes it straight into
 * the target; unbind sets the same seven fields back to null. The quoted field text is what the
 * finder reports if a view is absent or of the wrong type.
 */
package com.mimeren.funStreet.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class AddStoreDialog$$ViewBinder<T extends AddStoreDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.cancel_btn_dialog, "field 'mCancel'");
    target.mCancel = (Button) finder.castView(view, R.id.cancel_btn_dialog, "field 'mCancel'");
    view = (View) finder.findRequiredView(source, R.id.confirm_btn_dialog, "field 'mConfirm'");
    target.mConfirm = (Button) finder.castView(view, R.id.confirm_btn_dialog, "field 'mConfirm'");
    view = (View) finder.findRequiredView(source, R.id.dialog_photo, "field 'mDialogPhoto'");
    target.mDialogPhoto = (ImageView) finder.castView(view, R.id.dialog_photo, "field 'mDialogPhoto'");
    view = (View) finder.findRequiredView(source, R.id.whether_add_rl, "field 'mWhetherAdd'");
    target.mWhetherAdd = (RelativeLayout) finder.castView(view, R.id.whether_add_rl, "field 'mWhetherAdd'");
    view = (View) finder.findRequiredView(source, R.id.addsuccess_rl, "field 'mAddSuccess'");
    target.mAddSuccess = (RelativeLayout) finder.castView(view, R.id.addsuccess_rl, "field 'mAddSuccess'");
    view = (View) finder.findRequiredView(source, R.id.go_other_btn, "field 'mGoOther'");
    target.mGoOther = (Button) finder.castView(view, R.id.go_other_btn, "field 'mGoOther'");
    view = (View) finder.findRequiredView(source, R.id.quxiao_iv, "field 'mQuxiao'");
    target.mQuxiao = (ImageView) finder.castView(view, R.id.quxiao_iv, "field 'mQuxiao'");
  }

  @Override
  public void unbind(T target) {
    target.mCancel = null;
    target.mConfirm = null;
    target.mDialogPhoto = null;
    target.mWhetherAdd = null;
    target.mAddSuccess = null;
    target.mGoOther = null;
    target.mQuxiao = null;
  }
}
