/*
 * Connects OrderCenterActivity's four view fields to the views in its layout and clears them
 * again. bind looks up each id in source and casts the result to the field's type; unbind sets the
 * same four fields back to null.
 */
package com.elvalix.nurse.android.aunt.view.order.center;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class OrderCenterActivity$$ViewBinder<T extends OrderCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from source, so a
    // layout that lacks any of these four ids stops binding here.
    view = finder.findRequiredView(source, R.id.activity_order_center_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_order_center_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_order_center_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_order_center_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_order_center_pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.activity_order_center_pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.activity_order_center_noMsgLayuot, "field 'noMsgLayuot'");
    target.noMsgLayuot = finder.castView(view, R.id.activity_order_center_noMsgLayuot, "field 'noMsgLayuot'");
  }

  @Override public void unbind(T target) {
    target.toolBar = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.noMsgLayuot = null;
  }
}
