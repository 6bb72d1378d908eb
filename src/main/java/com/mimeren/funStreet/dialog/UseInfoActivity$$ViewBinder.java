/*
 * Fills a UseInfoActivity's close icon and rule text fields by looking each view up by id, and
 * nulls both on unbind. Each lookup is required, so a layout without either id fails in bind
 * rather than leaving a null field.
 */
package com.mimeren.funStreet.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class UseInfoActivity$$ViewBinder<T extends UseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_useinfo, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.cancel_useinfo, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.use_rule, "field 'mUseRule'");
    target.mUseRule = finder.castView(view, R.id.use_rule, "field 'mUseRule'");
  }

  @Override public void unbind(T target) {
    target.mClose = null;
    target.mUseRule = null;
  }
}
