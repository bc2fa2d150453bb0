/*
 * Binds the three text views of one withdrawal row to a ViewHolder's fields, and clears them again
 * on unbind. bind requires each id to be present in the row view and casts it to the field's type.
 * The quoted field name goes into the error for a missing view, and unbind nulls the same three
 * fields.
 */
package com.elvalix.nurse.android.aunt.view.my.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class WithdrawHistoryAdapter$ViewHolder$$ViewBinder<T extends WithdrawHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_withdraw_history_list_item_moneyTV, "field 'moneyTV'");
    target.moneyTV = finder.castView(view, R.id.view_withdraw_history_list_item_moneyTV, "field 'moneyTV'");
    view = (View) finder.findRequiredView(source, R.id.view_withdraw_history_list_item_timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.view_withdraw_history_list_item_timeTV, "field 'timeTV'");
    view = (View) finder.findRequiredView(source, R.id.view_withdraw_history_list_item_resTV, "field 'resTV'");
    target.resTV = finder.castView(view, R.id.view_withdraw_history_list_item_resTV, "field 'resTV'");
  }

  @Override
  public void unbind(T target) {
    target.moneyTV = null;
    target.timeTV = null;
    target.resTV = null;
  }
}
