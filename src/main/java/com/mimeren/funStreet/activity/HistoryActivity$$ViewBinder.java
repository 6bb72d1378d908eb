/*
 * Binds the history screen's views for ButterKnife. bind looks up seven required views by id in
 * the source and casts each one into the matching field of the HistoryActivity target. unbind
 * nulls the same seven fields so that the target no longer holds its views.
 */
package com.mimeren.funStreet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.weight.location.MyGridView;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a missing id fails here, with the quoted field name
     * in the message, rather than leaving a null field to fail later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookup and cast are separate steps: the lookup checks that the view exists, and castView
        // checks that it has the field's type, such as Button here.
        view = (View) finder.findRequiredView(source, R.id.cancel_btn_history, "field 'mBack'");
        target.mBack = (Button) finder.castView(view, R.id.cancel_btn_history, "field 'mBack'");
        view = (View) finder.findRequiredView(source, R.id.history_mgv_history, "field 'mGridView'");
        target.mGridView = (MyGridView) finder.castView(view, R.id.history_mgv_history, "field 'mGridView'");
        view = (View) finder.findRequiredView(source, R.id.clear_tv_history, "field 'mClearTextView'");
        target.mClearTextView = (TextView) finder.castView(view, R.id.clear_tv_history, "field 'mClearTextView'");
        view = (View) finder.findRequiredView(source, R.id.search_et_history, "field 'mSearch'");
        target.mSearch = (EditText) finder.castView(view, R.id.search_et_history, "field 'mSearch'");
        view = (View) finder.findRequiredView(source, R.id.searchresult_lv_history, "field 'mSearchResultLV'");
        target.mSearchResultLV = (ListView) finder.castView(view, R.id.searchresult_lv_history, "field 'mSearchResultLV'");
        view = (View) finder.findRequiredView(source, R.id.searchresult_ll_history, "field 'mSearchLL'");
        target.mSearchLL = (LinearLayout) finder.castView(view, R.id.searchresult_ll_history, "field 'mSearchLL'");
        view = (View) finder.findRequiredView(source, R.id.search_ll_history, "field 'mHistoryLL'");
        target.mHistoryLL = (LinearLayout) finder.castView(view, R.id.search_ll_history, "field 'mHistoryLL'");
    }

    /**
     * Clears each field that bind set. After this call the views must not be used through the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mGridView = null;
        target.mClearTextView = null;
        target.mSearch = null;
        target.mSearchResultLV = null;
        target.mSearchLL = null;
        target.mHistoryLL = null;
    }
}
