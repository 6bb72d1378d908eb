/*
 * Wires the views of the bill-detail screen into fields of the activity it binds. bind looks up
 * each required view by id in the source and casts it into the matching target field. unbind sets
 * both fields back to null so the activity stops holding the views.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.billdetail_lv_billdetail, "field 'mBillLV'");
        target.mBillLV = (ListView) finder.castView(view, R.id.billdetail_lv_billdetail, "field 'mBillLV'");
        View view2 = (View) finder.findRequiredView(source, R.id.toolbar_bill_detail, "field 'mToolBar'");
        target.mToolBar = (Toolbar) finder.castView(view2, R.id.toolbar_bill_detail, "field 'mToolBar'");
    }

    @Override
    public void unbind(T target) {
        target.mBillLV = null;
        target.mToolBar = null;
    }
}
