/*
 * Connects the account screen's six views to MyAccountActivity's fields by resource id and routes
 * withdraw-button clicks through a DebouncingOnClickListener to target.onClick; unbind nulls the
 * same fields. findRequiredView fails with the quoted description when an id is missing, and
 * castView casts each view to its field's type.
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
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_account_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_my_account_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_my_account_balanceTV, "field 'balanceTV'");
    target.balanceTV = finder.castView(view, R.id.activity_my_account_balanceTV, "field 'balanceTV'");
    // The withdraw button is the only view here with a click handler, so only its description also
    // names onClick.
    view = finder.findRequiredView(source, R.id.activity_my_account_withdrawBtn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = finder.castView(view, R.id.activity_my_account_withdrawBtn, "field 'withdrawBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_account_recyclerView, "field 'recyclerView'");
    // The layout must hold the project's MyRecyclerView at this id, or the cast step fails.
    target.recyclerView = finder.castView(view, R.id.activity_my_account_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_my_account_pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.activity_my_account_pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_my_account_noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.activity_my_account_noDataLayout, "field 'noDataLayout'");
  }

  @Override 
  public void unbind(T target) {
    // Clears every field set in bind, so the activity no longer holds its views after unbinding.
    target.toolBar = null;
    target.balanceTV = null;
    target.withdrawBtn = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.noDataLayout = null;
  }
}
