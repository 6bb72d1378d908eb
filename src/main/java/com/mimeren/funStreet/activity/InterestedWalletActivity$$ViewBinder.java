/*
 * Generated binder that looks up the toolbar and the list view by id in the given source and
 * assigns them to the activity's fields. unbind clears both fields so the views can be released.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class InterestedWalletActivity$$ViewBinder<T extends InterestedWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted field name appears in that
        // error.
        view = finder.findRequiredView(source, R.id.toolbar_interested_wallet, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar_interested_wallet, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.list_lv_interested_wallet, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_lv_interested_wallet, "field 'mListView'");
    }

    @Override public void unbind(T target) {
        target.mToolBar = null;
        target.mListView = null;
    }
}
