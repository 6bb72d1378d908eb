/*
 * Connects the five view fields that StoreChatActivity reads to views found by resource id in the
 * given source, and releases them again. bind has to run before the activity uses any of these
 * fields. unbind sets each field back to null so the activity stops holding the views.
 */
package com.mimeren.funStreet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class StoreChatActivity$$ViewBinder<T extends StoreChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent. The quoted field name is only there
    // to make that error message readable, so a layout without one of these ids breaks here rather
    // than later.
    view = finder.findRequiredView(source, R.id.chat_iv_storechat, "field 'mChatLV'");
    // castView checks that the found view fits the field's declared type.
    target.mChatLV = finder.castView(view, R.id.chat_iv_storechat, "field 'mChatLV'");
    view = finder.findRequiredView(source, R.id.type_ll_storechat, "field 'mLinear'");
    target.mLinear = finder.castView(view, R.id.type_ll_storechat, "field 'mLinear'");
    view = finder.findRequiredView(source, R.id.msg_et_storechat, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.msg_et_storechat, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.send_btn_storechat, "field 'mSendMsg'");
    target.mSendMsg = finder.castView(view, R.id.send_btn_storechat, "field 'mSendMsg'");
    view = finder.findRequiredView(source, R.id.back_iv_storechat, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back_iv_storechat, "field 'mBack'");
  }

  /**
   * Must clear the same five fields that bind set, so that no view outlives the layout it belongs
   * to.
   */
  @Override public void unbind(T target) {
    target.mChatLV = null;
    target.mLinear = null;
    target.mEditText = null;
    target.mSendMsg = null;
    target.mBack = null;
  }
}
