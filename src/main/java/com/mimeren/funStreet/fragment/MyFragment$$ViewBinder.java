/*
 * Connects the twelve view fields of MyFragment to views found by resource id in a given source,
 * and disconnects them again. bind looks each view up with ButterKnife's required lookup and casts
 * it to the field's declared type; unbind sets the same twelve fields back to null.
 */
package com.mimeren.funStreet.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class MyFragment$$ViewBinder<T extends com.mimeren.funStreet.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is a lookup-then-cast pair that reuses the local view. The quoted field name goes
   * to both calls, so a missing id or a view of the wrong type is reported against that field; a
   * required lookup never quietly leaves a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_iv_my, "field 'mSettingIV'");
    // castView takes its target type from the field being assigned, so this view must be an
    // ImageView; changing a field's type in MyFragment changes what is accepted here.
    target.mSettingIV = finder.castView(view, R.id.setting_iv_my, "field 'mSettingIV'");
    view = finder.findRequiredView(source, R.id.collect_tv_myfragment, "field 'mCollect'");
    target.mCollect = finder.castView(view, R.id.collect_tv_myfragment, "field 'mCollect'");
    view = finder.findRequiredView(source, R.id.wallet_tv_myfragment, "field 'mWallet'");
    target.mWallet = finder.castView(view, R.id.wallet_tv_myfragment, "field 'mWallet'");
    view = finder.findRequiredView(source, R.id.help_tv_myfragment, "field 'mHelp'");
    target.mHelp = finder.castView(view, R.id.help_tv_myfragment, "field 'mHelp'");
    view = finder.findRequiredView(source, R.id.money_rl_myfragment, "field 'mMineMoney'");
    target.mMineMoney = finder.castView(view, R.id.money_rl_myfragment, "field 'mMineMoney'");
    view = finder.findRequiredView(source, R.id.myscore_tv_myfragment, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.myscore_tv_myfragment, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.message_tv_myfragment, "field 'mMessageCenter'");
    target.mMessageCenter = finder.castView(view, R.id.message_tv_myfragment, "field 'mMessageCenter'");
    view = finder.findRequiredView(source, R.id.foot_lv_my, "field 'mFootLV'");
    target.mFootLV = finder.castView(view, R.id.foot_lv_my, "field 'mFootLV'");
    view = finder.findRequiredView(source, R.id.swiperl_my, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swiperl_my, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.camera_iv_my, "field 'mPhotoSelect'");
    target.mPhotoSelect = finder.castView(view, R.id.camera_iv_my, "field 'mPhotoSelect'");
    view = finder.findRequiredView(source, R.id.photo_iv_my, "field 'mPhoto'");
    target.mPhoto = finder.castView(view, R.id.photo_iv_my, "field 'mPhoto'");
    view = finder.findRequiredView(source, R.id.name_tv_my, "field 'userName'");
    target.userName = finder.castView(view, R.id.name_tv_my, "field 'userName'");
  }

  /**
   * Nulls the same fields that bind assigns, so the fragment stops holding views after unbinding;
   * a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mSettingIV = null;
    target.mCollect = null;
    target.mWallet = null;
    target.mHelp = null;
    target.mMineMoney = null;
    target.mScore = null;
    target.mMessageCenter = null;
    target.mFootLV = null;
    target.mSwipeRefresh = null;
    target.mPhotoSelect = null;
    target.mPhoto = null;
    target.userName = null;
  }
}
