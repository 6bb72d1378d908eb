/*
 * Generated binder for the city picker. It finds each of its six views by id in the source and
 * assigns them to the activity's fields. unbind sets all six back to null so the activity no
 * longer holds the views.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.weight.location.MyLetterListView;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so a missing id fails with an error naming the quoted
        // field. castView then converts the view to the field's declared type, such as ListView,
        // EditText or MyLetterListView.
        view = finder.findRequiredView(source, R.id.city_lv_location, "field 'mCityLV'");
        target.mCityLV = finder.castView(view, R.id.city_lv_location, "field 'mCityLV'");
        view = finder.findRequiredView(source, R.id.search_et_location, "field 'mSearchET'");
        target.mSearchET = finder.castView(view, R.id.search_et_location, "field 'mSearchET'");
        view = finder.findRequiredView(source, R.id.searchresult_lv_location, "field 'mSearchLV'");
        target.mSearchLV = finder.castView(view, R.id.searchresult_lv_location, "field 'mSearchLV'");
        view = finder.findRequiredView(source, R.id.hint_lv_location, "field 'mHintLV'");
        target.mHintLV = finder.castView(view, R.id.hint_lv_location, "field 'mHintLV'");
        view = finder.findRequiredView(source, R.id.noresult_tv_location, "field 'mNoResult'");
        target.mNoResult = finder.castView(view, R.id.noresult_tv_location, "field 'mNoResult'");
        view = finder.findRequiredView(source, R.id.toolbar_location, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar_location, "field 'mToolBar'");
    }

    /**
     * After this runs the bound fields are null and must not be used.
     */
    @Override public void unbind(T target) {
        target.mCityLV = null;
        target.mSearchET = null;
        target.mSearchLV = null;
        target.mHintLV = null;
        target.mNoResult = null;
        target.mToolBar = null;
    }
}
