/*
 * Binds the seven display views of one grab-order row to GrabOrderAdapter.ViewHolder fields by id,
 * and routes a click on the row's root id to the holder's onClicked. Every lookup is required, so
 * a row layout without one of these ids fails binding with the field or method named.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class GrabOrderAdapter$ViewHolder$$ViewBinder<T extends GrabOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item_typeIV, "field 'typeIV'");
    target.typeIV = finder.castView(view, R.id.view_grab_order_list_item_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item_typeTv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.view_grab_order_list_item_typeTv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item_serviceTV, "field 'serviceTV'");
    target.serviceTV = finder.castView(view, R.id.view_grab_order_list_item_serviceTV, "field 'serviceTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_grab_order_list_item_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item_goGrabLayout, "field 'goGrabLayout'");
    target.goGrabLayout = finder.castView(view, R.id.view_grab_order_list_item_goGrabLayout, "field 'goGrabLayout'");
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_grab_order_list_item_orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item_orderIdTV, "field 'orderIdTV'");
    target.orderIdTV = finder.castView(view, R.id.view_grab_order_list_item_orderIdTV, "field 'orderIdTV'");
    // The row view is looked up only to attach the listener and is not stored.
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls onClicked once.
    view = finder.findRequiredView(source, R.id.view_grab_order_list_item, "method 'onClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClicked(v);
      }
    });
  }

  /**
   * Clears only the seven view fields; the click listener stays on the row view and the holder's
   * order field is left as it is.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTv = null;
    target.serviceTV = null;
    target.addressTV = null;
    target.goGrabLayout = null;
    target.orderTimeTV = null;
    target.orderIdTV = null;
  }
}
