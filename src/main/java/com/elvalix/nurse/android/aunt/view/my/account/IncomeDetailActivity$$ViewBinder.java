/*
 * Connects the income detail screen's views to the activity's fields and wires the order-detail
 * button to its click handler; unbind clears the fields again. In bind, findRequiredView looks up
 * each view in source by resource id and fails with the quoted field description when the id is
 * missing. castView then casts the view to the field's type. The button's click goes through a
 * DebouncingOnClickListener to target.onClick.
 */
package com.elvalix.nurse.android.aunt.view.my.account;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

/**
 * Typed on T extends IncomeDetailActivity, so the same binding serves subclasses; it writes the
 * activity's package-private fields directly.
 */
public class IncomeDetailActivity$$ViewBinder<T extends IncomeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_income_detail_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_income_detail_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_income_detail_moneyTV, "field 'moneyTV'");
    target.moneyTV = finder.castView(view, R.id.activity_income_detail_moneyTV, "field 'moneyTV'");
    view = finder.findRequiredView(source, R.id.activity_income_detail_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.activity_income_detail_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.activity_income_detail_incomeTypeTV, "field 'incomeTypeTV'");
    target.incomeTypeTV = finder.castView(view, R.id.activity_income_detail_incomeTypeTV, "field 'incomeTypeTV'");
    view = finder.findRequiredView(source, R.id.activity_income_detail_numTV, "field 'numTV'");
    target.numTV = finder.castView(view, R.id.activity_income_detail_numTV, "field 'numTV'");
    view = finder.findRequiredView(source, R.id.activity_income_detail_orderMoneyTV, "field 'orderMoneyTV'");
    target.orderMoneyTV = finder.castView(view, R.id.activity_income_detail_orderMoneyTV, "field 'orderMoneyTV'");
    view = finder.findRequiredView(source, R.id.activity_income_detail_platGiveTV, "field 'platGiveTV'");
    target.platGiveTV = finder.castView(view, R.id.activity_income_detail_platGiveTV, "field 'platGiveTV'");
    // The view with id payPlatMoneyTV goes into the field payPlayTV, and both descriptions name
    // that field so a failure points to it.
    view = finder.findRequiredView(source, R.id.activity_income_detail_payPlatMoneyTV, "field 'payPlayTV'");
    target.payPlayTV = finder.castView(view, R.id.activity_income_detail_payPlatMoneyTV, "field 'payPlayTV'");
    view = finder.findRequiredView(source, R.id.activity_income_detail_dateTV, "field 'dateTV'");
    target.dateTV = finder.castView(view, R.id.activity_income_detail_dateTV, "field 'dateTV'");
    // This view backs both a field and onClick, so its description names both.
    view = finder.findRequiredView(source, R.id.activity_income_detail_orderDetailBtn, "field 'orderDetailBtn' and method 'onClick'");
    target.orderDetailBtn = finder.castView(view, R.id.activity_income_detail_orderDetailBtn, "field 'orderDetailBtn'");
    // The debouncing listener drops quick repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_income_detail_orderLayout, "field 'orderLayout'");
    target.orderLayout = finder.castView(view, R.id.activity_income_detail_orderLayout, "field 'orderLayout'");
  }

  @Override 
  public void unbind(T target) {
    // Every field set in bind is nulled here so the activity stops holding its views; the click
    // listener stays on the button view itself.
    target.toolBar = null;
    target.moneyTV = null;
    target.stateTV = null;
    target.incomeTypeTV = null;
    target.numTV = null;
    target.orderMoneyTV = null;
    target.platGiveTV = null;
    target.payPlayTV = null;
    target.dateTV = null;
    target.orderDetailBtn = null;
    target.orderLayout = null;
  }
}
