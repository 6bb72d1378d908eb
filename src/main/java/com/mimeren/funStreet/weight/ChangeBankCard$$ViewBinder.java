/*
 * Binder for ChangeBankCard: bind looks up the list view, close icon and add-card text by id in
 * the given source and assigns them to the target's fields, and unbind nulls the same three
 * fields.
 */
package com.mimeren.funStreet.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class ChangeBankCard$$ViewBinder<T extends ChangeBankCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView takes a field description for its error message when the id is missing,
        // and castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.choose_bank_card_lv, "field 'mBankCardLV'");
        target.mBankCardLV = finder.castView(view, R.id.choose_bank_card_lv, "field 'mBankCardLV'");

        view = finder.findRequiredView(source, R.id.pop_close, "field 'mCloseIV'");
        target.mCloseIV = finder.castView(view, R.id.pop_close, "field 'mCloseIV'");

        view = finder.findRequiredView(source, R.id.add_bank_card_tv, "field 'mAddBankCard'");
        target.mAddBankCard = finder.castView(view, R.id.add_bank_card_tv, "field 'mAddBankCard'");

    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind set, so the target holds no view references after unbinding.
        target.mBankCardLV = null;
        target.mCloseIV = null;
        target.mAddBankCard = null;
    }
}
