/*
 * Binds the sixteen views of the InterestedTopActivity layout to that activity's fields, and
 * clears them again. bind looks up each id in source with finder.findRequiredView, then casts the
 * found view to the field's type with castView. The quoted field name is the text ButterKnife puts
 * in its error when a view is missing or of the wrong type. unbind nulls the same sixteen fields,
 * so the activity keeps no view references after it.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.weight.MyfootListView;
import com.mimeren.funStreet.weight.NoTouchLinearLayout;

public class InterestedTopActivity$$ViewBinder<T extends InterestedTopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, so one method serves any root ButterKnife hands it.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view local is reused for every lookup, and every id here is required, so a layout
    // without one of them fails while binding rather than leaving a field null.
    view = (View) finder.findRequiredView(source, R.id.toolbar_interested_top, "field 'mToolBar'");
    target.mToolBar = (Toolbar) finder.castView(view, R.id.toolbar_interested_top, "field 'mToolBar'");
    // The list is cast to the project's MyfootListView, not ListView, so the layout must declare
    // that exact widget class under this id.
    view = (View) finder.findRequiredView(source, R.id.comment_lv_intested_top, "field 'mCommentLV'");
    target.mCommentLV = (MyfootListView) finder.castView(view, R.id.comment_lv_intested_top, "field 'mCommentLV'");
    // mLinearLayout and mLytCommentVG, bound here and below, are the two comment bars that the
    // activity shows one at a time.
    view = (View) finder.findRequiredView(source, R.id.commit_apply_ntll, "field 'mLinearLayout'");
    target.mLinearLayout = (NoTouchLinearLayout) finder.castView(view, R.id.commit_apply_ntll, "field 'mLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.comment_apply_et, "field 'mCommentEdittext'");
    target.mCommentEdittext = (EditText) finder.castView(view, R.id.comment_apply_et, "field 'mCommentEdittext'");
    view = (View) finder.findRequiredView(source, R.id.buttom_rl, "field 'mLytCommentVG'");
    target.mLytCommentVG = (RelativeLayout) finder.castView(view, R.id.buttom_rl, "field 'mLytCommentVG'");
    view = (View) finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = (View) finder.findRequiredView(source, R.id.comment_et_top, "field 'mWriteComment'");
    target.mWriteComment = (TextView) finder.castView(view, R.id.comment_et_top, "field 'mWriteComment'");
    view = (View) finder.findRequiredView(source, R.id.top_iv_interested_top, "field 'mTopPhoto'");
    target.mTopPhoto = (ImageView) finder.castView(view, R.id.top_iv_interested_top, "field 'mTopPhoto'");
    // The WebView is bound like any other view; the activity turns on JavaScript in its settings
    // only later, in initData.
    view = (View) finder.findRequiredView(source, R.id.webview_top, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webview_top, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.title_tv_top, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title_tv_top, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.type_tv_top, "field 'mType'");
    target.mType = (TextView) finder.castView(view, R.id.type_tv_top, "field 'mType'");
    view = (View) finder.findRequiredView(source, R.id.time_tv_top, "field 'mAddTime'");
    target.mAddTime = (TextView) finder.castView(view, R.id.time_tv_top, "field 'mAddTime'");
    view = (View) finder.findRequiredView(source, R.id.browse_tv_top, "field 'mBrowse'");
    target.mBrowse = (TextView) finder.castView(view, R.id.browse_tv_top, "field 'mBrowse'");
    view = (View) finder.findRequiredView(source, R.id.support_cb_top, "field 'mSupport'");
    target.mSupport = (CheckBox) finder.castView(view, R.id.support_cb_top, "field 'mSupport'");
    view = (View) finder.findRequiredView(source, R.id.collect_cb_top, "field 'mCollect'");
    target.mCollect = (CheckBox) finder.castView(view, R.id.collect_cb_top, "field 'mCollect'");
    // The submit button is the last of the sixteen bindings, matching the order of the fields that
    // unbind clears.
    view = (View) finder.findRequiredView(source, R.id.comment_apply_content_btn, "field 'mCommitComment'");
    target.mCommitComment = (Button) finder.castView(view, R.id.comment_apply_content_btn, "field 'mCommitComment'");
  }

  /**
   * unbind touches only fields and does no lookups, so it is valid after the views have been
   * detached.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mCommentLV = null;
    target.mLinearLayout = null;
    target.mCommentEdittext = null;
    target.mLytCommentVG = null;
    target.mScrollView = null;
    target.mWriteComment = null;
    target.mTopPhoto = null;
    target.mWebView = null;
    target.mTitle = null;
    target.mType = null;
    target.mAddTime = null;
    target.mBrowse = null;
    target.mSupport = null;
    target.mCollect = null;
    target.mCommitComment = null;
  }
}
