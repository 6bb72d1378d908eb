/*
 * Connects the search screen's four views from the inflated layout to the activity's fields in
 * bind, and drops those references again in unbind.
 */
package com.mimeren.funStreet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class InterestedSearchActivity$$ViewBinder<T extends InterestedSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires the id to be present. The quoted text names the target field for the
   * failure message, and the cast then yields the field's declared widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interested_search_lv, "field 'mList'");
    target.mList = finder.castView(view, R.id.interested_search_lv, "field 'mList'");
    view = finder.findRequiredView(source, R.id.search_et_interested_search, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.search_et_interested_search, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.no_result_bg, "field 'mNoSearchBg'");
    target.mNoSearchBg = finder.castView(view, R.id.no_result_bg, "field 'mNoSearchBg'");
    view = finder.findRequiredView(source, R.id.cancel_btn_interested_search, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.cancel_btn_interested_search, "field 'mBackBtn'");
  }

  /**
   * Nulls every bound field so the activity stops holding the view hierarchy. A later access
   * before another bind sees null.
   */
  @Override public void unbind(T target) {
    target.mList = null;
    target.mSearchET = null;
    target.mNoSearchBg = null;
    target.mBackBtn = null;
  }
}
