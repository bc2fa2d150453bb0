/*
 * Finds the success screen's toolbar by id and casts it into toolBar, throwing if it is absent or
 * wrongly typed; unbind sets that field back to null.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class WithdrawSuccessActivity$$ViewBinder<T extends WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_withdraw_success_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_withdraw_success_toolBar, "field 'toolBar'");
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
  }
}
