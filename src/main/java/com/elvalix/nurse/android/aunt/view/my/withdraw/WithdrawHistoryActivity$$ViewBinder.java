/*
 * Binds the four views of the withdraw history screen to the activity's fields, and clears them
 * again on unbind. bind looks up each id in source, requires the view to exist and casts it to the
 * field's type. If a view is missing, the quoted field name goes into the error that is raised.
 */
package com.elvalix.nurse.android.aunt.view.my.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class WithdrawHistoryActivity$$ViewBinder<T extends WithdrawHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.activity_withdraw_history_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_withdraw_history_toolBar, "field 'toolBar'");
    view = (View) finder.findRequiredView(source, R.id.activity_withdraw_history_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_withdraw_history_recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.activity_withdraw_history_pullToRefreshLayout, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.activity_withdraw_history_pullToRefreshLayout, "field 'pullToRefresh'");
    view = (View) finder.findRequiredView(source, R.id.activity_withdraw_history_noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.activity_withdraw_history_noDataLayout, "field 'noDataLayout'");
  }

  /**
   * Nulls each field that bind set, so the activity no longer holds its views.
   */
  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.noDataLayout = null;
  }
}
