/*
 * Fills and clears the view fields of GrabMonthViewHolder for the monthly worker order layout.
 * ButterKnife.bind, called from the holder's constructor with the inflated root, runs bind here.
 * Each of the thirteen ids is looked up in that root, cast to its field's type and stored on the
 * holder. unbind clears the same thirteen fields, so it has to name every field that bind sets.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * The generic bound lets subclasses of GrabMonthViewHolder reuse this binder, and sharing the
 * holder's package gives access to its package-private fields.
 */
public class GrabMonthViewHolder$$ViewBinder<T extends GrabMonthViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the holder's inflated root, and ids are searched only within it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, so the layout
    // and the holder must agree or binding stops here.
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_typeIV, "field 'typeIV'");
    // castView fails with the same description if the found view is not an ImageView; the
    // remaining calls cast to TextView.
    target.typeIV = finder.castView(view, R.id.view_grab_order_detail_month_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_addressTV, "field 'addressTV'");
    // preDateTV is the one field here with no counterpart in the long-term binder, which binds
    // areaTV in its place.
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_preDateTV, "field 'preDateTV'");
    target.preDateTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_preDateTV, "field 'preDateTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_petsTV, "field 'petsTV'");
    target.petsTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_petsTV, "field 'petsTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_month_worker_serviceContentTV, "field 'serviceContentTV'");
    target.serviceContentTV = finder.castView(view, R.id.view_grab_order_detail_month_worker_serviceContentTV, "field 'serviceContentTV'");
  }

  /**
   * Nulls all thirteen fields set in bind, dropping the holder's references to the views; the
   * holder's bind would then fail on the first view it touches.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTV = null;
    target.stateTV = null;
    target.orderTimeTV = null;
    target.serviceTimeTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.preDateTV = null;
    target.petsTV = null;
    target.priceTV = null;
    target.specialClaimTV = null;
    target.numberTV = null;
    target.serviceContentTV = null;
  }
}
