/*
 * ButterKnife binder for SearchJoinActivity. bind resolves the result list, the cancel button and
 * the search box by id, casting each to its field type and failing with the field name when a view
 * is missing or of the wrong type. unbind nulls the three fields again.
 */
package com.mimeren.funStreet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class SearchJoinActivity$$ViewBinder<T extends com.mimeren.funStreet.activity.SearchJoinActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    view = (View)finder.findRequiredView(source, R.id.searchjoin_lv_join, "field 'mSearchResult'");
    target.mSearchResult = ((ListView)finder.castView(view, R.id.searchjoin_lv_join, "field 'mSearchResult'"));
    view = (View)finder.findRequiredView(source, R.id.cancel_btn_join, "field 'mBack'");
    target.mBack = ((Button)finder.castView(view, R.id.cancel_btn_join, "field 'mBack'"));
    view = (View)finder.findRequiredView(source, R.id.search_et_join, "field 'mSearch'");
    target.mSearch = ((EditText)finder.castView(view, R.id.search_et_join, "field 'mSearch'"));
  }

  @Override
  public void unbind(T target)
  {
    target.mSearchResult = null;
    target.mBack = null;
    target.mSearch = null;
  }
}
