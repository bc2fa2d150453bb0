/*
 * Fills and clears the view fields of GrabLongViewHolder for the long-term worker order layout.
 * When GrabLongViewHolder's constructor calls ButterKnife.bind on its inflated root, the library
 * finds this binder for the holder's class and runs bind. bind looks up each of the thirteen ids
 * in that root, casts the view and stores it in the matching field. unbind sets the same thirteen
 * fields back to null, so the holder no longer refers to the views.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * T is bounded by GrabLongViewHolder so the holder's package-private fields can be assigned
 * directly, which works only because this class is in the same package as the holder.
 */
public class GrabLongViewHolder$$ViewBinder<T extends GrabLongViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and the finder searches only inside it, so
   * every id below must exist in that inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error. A layout lacking one of these ids therefore fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_typeIV, "field 'typeIV'");
    // castView converts to the declared field type, ImageView here and TextView for the rest. A
    // view of another type fails at this step, with the same field name in the message.
    target.typeIV = finder.castView(view, R.id.view_grab_order_detail_long_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_areaTV, "field 'areaTV'");
    target.areaTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_areaTV, "field 'areaTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_petsTV, "field 'petsTV'");
    target.petsTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_petsTV, "field 'petsTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_serviceContentTV, "field 'serviceContentTV'");
    target.serviceContentTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_serviceContentTV, "field 'serviceContentTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_long_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_grab_order_detail_long_worker_orderTimeTV, "field 'orderTimeTV'");
  }

  /**
   * Nulls every field assigned in bind; calling the holder's bind after this would dereference
   * null fields.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTV = null;
    target.stateTV = null;
    target.serviceTimeTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.areaTV = null;
    target.petsTV = null;
    target.serviceContentTV = null;
    target.priceTV = null;
    target.specialClaimTV = null;
    target.numberTV = null;
    target.orderTimeTV = null;
  }
}
