/*
 * Wires a SureWithdrawActivity to its layout: bind finds each required view by id, casts it into
 * the matching target field and attaches the confirm button's click handler, and unbind clears the
 * same fields. bind must run after the layout is set, because a missing or wrongly typed view
 * makes the finder throw an error that names the field from the quoted description.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class SureWithdrawActivity$$ViewBinder<T extends SureWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_sure_withdraw_toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_sure_withdraw_toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_sure_withdraw_nameEdit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.activity_sure_withdraw_nameEdit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.activity_sure_withdraw_cardIdEdit, "field 'cardIdEdit'");
    target.cardIdEdit = finder.castView(view, R.id.activity_sure_withdraw_cardIdEdit, "field 'cardIdEdit'");
    view = finder.findRequiredView(source, R.id.activity_sure_withdraw_moneyEdit, "field 'moneyEdit'");
    target.moneyEdit = finder.castView(view, R.id.activity_sure_withdraw_moneyEdit, "field 'moneyEdit'");
    view = finder.findRequiredView(source, R.id.activity_sure_withdraw_pwdEdit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.activity_sure_withdraw_pwdEdit, "field 'pwdEdit'");
    // The looked-up view is kept in view after the cast so the listener can be set on it, which is
    // why the description names both the field and the handler.
    view = finder.findRequiredView(source, R.id.activity_sure_withdraw_sureBtn, "field 'sureBtn' and method 'onClicked'");
    target.sureBtn = finder.castView(view, R.id.activity_sure_withdraw_sureBtn, "field 'sureBtn'");
    // The debouncing listener filters taps that arrive in quick succession, so a fast double tap
    // reaches onClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClicked(clickedView);
        }
      });
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after this; the
   * button's listener is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.nameEdit = null;
    target.cardIdEdit = null;
    target.moneyEdit = null;
    target.pwdEdit = null;
    target.sureBtn = null;
  }
}
