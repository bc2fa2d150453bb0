/*
 * Connects the eleven view fields of an OrderCenterListAdapter.ViewHolder to the views of one list
 * row and clears them again. bind finds each id inside source, which is the row view, and casts it
 * to the field's declared type, so an id whose view is of a different class fails at the cast.
 * unbind sets all eleven fields to null.
 */
package com.elvalix.nurse.android.aunt.view.order.center;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class OrderCenterListAdapter$ViewHolder$$ViewBinder<T extends OrderCenterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so each of these ids must exist in the row layout; if one is
    // missing, binding stops with the quoted field name.
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_typeIV, "field 'typeIV'");
    target.typeIV = finder.castView(view, R.id.view_order_center_list_item_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_typeTv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.view_order_center_list_item_typeTv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_yuyue, "field 'yuyue'");
    target.yuyue = finder.castView(view, R.id.view_order_center_list_item_yuyue, "field 'yuyue'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_serviceTV, "field 'serviceTV'");
    target.serviceTV = finder.castView(view, R.id.view_order_center_list_item_serviceTV, "field 'serviceTV'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_address, "field 'address'");
    target.address = finder.castView(view, R.id.view_order_center_list_item_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_order_center_list_item_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_stateIV, "field 'stateIV'");
    target.stateIV = finder.castView(view, R.id.view_order_center_list_item_stateIV, "field 'stateIV'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_order_center_list_item_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_orderIdTV, "field 'orderIdTV'");
    target.orderIdTV = finder.castView(view, R.id.view_order_center_list_item_orderIdTV, "field 'orderIdTV'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_order_center_list_item_orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.view_order_center_list_item, "field 'layout'");
    target.layout = finder.castView(view, R.id.view_order_center_list_item, "field 'layout'");
  }

  /**
   * Clearing the fields means the holder no longer refers to the row's views after unbinding; any
   * field read after this is null.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTv = null;
    target.yuyue = null;
    target.serviceTV = null;
    target.address = null;
    target.addressTV = null;
    target.stateIV = null;
    target.stateTV = null;
    target.orderIdTV = null;
    target.orderTimeTV = null;
    target.layout = null;
  }
}
