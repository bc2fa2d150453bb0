/*
 * Connects each view field of a BabyWorkerViewHolder to the view with the matching id under a
 * given root, and later releases them. bind looks up eighteen ids through ButterKnife's Finder and
 * casts each found view to its field's type. The holder calls ButterKnife.bind(this, rootView) in
 * its constructor, which reaches this class. That must finish before the holder's bind(model)
 * touches any field. unbind sets the same eighteen fields back to null, so the holder no longer
 * keeps the views alive.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * Type parameter T lets the same binder serve BabyWorkerViewHolder and any subclass, because it
 * writes only the package-visible fields declared there.
 */
public class BabyWorkerViewHolder$$ViewBinder<T extends BabyWorkerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView searches source for the id, then castView
   * converts the result to the field's type. The quoted text names the field in the error
   * ButterKnife raises when the id is absent or the view has the wrong type. One missing id
   * therefore aborts binding for all fields after it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup; its value matters only between a find call and the cast
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_typeIV, "field 'typeIV'");
    target.typeIV = finder.castView(view, R.id.view_order_detail_baby_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_order_detail_baby_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_order_detail_baby_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_numTV, "field 'numTV'");
    target.numTV = finder.castView(view, R.id.view_order_detail_baby_worker_numTV, "field 'numTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_order_detail_baby_worker_orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_order_detail_baby_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_clientNameTV, "field 'clientNameTV'");
    target.clientNameTV = finder.castView(view, R.id.view_order_detail_baby_worker_clientNameTV, "field 'clientNameTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_order_detail_baby_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_order_detail_baby_worker_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_serviceObjectTV, "field 'serviceObjectTV'");
    target.serviceObjectTV = finder.castView(view, R.id.view_order_detail_baby_worker_serviceObjectTV, "field 'serviceObjectTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_serviceContentTV, "field 'serviceContentTV'");
    target.serviceContentTV = finder.castView(view, R.id.view_order_detail_baby_worker_serviceContentTV, "field 'serviceContentTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_petsTV, "field 'petsTV'");
    target.petsTV = finder.castView(view, R.id.view_order_detail_baby_worker_petsTV, "field 'petsTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_order_detail_baby_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_order_detail_baby_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_cancelTimeTV, "field 'cancelTimeTV'");
    target.cancelTimeTV = finder.castView(view, R.id.view_order_detail_baby_worker_cancelTimeTV, "field 'cancelTimeTV'");
    // The description quotes the field name cancleObjectTV, not the id, so an error for this view
    // will mention that spelling.
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_cancelObjectTV, "field 'cancleObjectTV'");
    target.cancleObjectTV = finder.castView(view, R.id.view_order_detail_baby_worker_cancelObjectTV, "field 'cancleObjectTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_cancelReasonTV, "field 'cancelReasonTV'");
    target.cancelReasonTV = finder.castView(view, R.id.view_order_detail_baby_worker_cancelReasonTV, "field 'cancelReasonTV'");
    // The only container field; castView must yield a LinearLayout here, so changing the layout's
    // root type for this id would fail at bind time.
    view = finder.findRequiredView(source, R.id.view_order_detail_baby_worker_cancelLayout, "field 'cancelLayout'");
    target.cancelLayout = finder.castView(view, R.id.view_order_detail_baby_worker_cancelLayout, "field 'cancelLayout'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; after this the holder's fields are null
   * and calling its bind(model) would fail on the first view access.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTV = null;
    target.stateTV = null;
    target.numTV = null;
    target.orderTimeTV = null;
    target.serviceTimeTV = null;
    target.clientNameTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.serviceObjectTV = null;
    target.serviceContentTV = null;
    target.petsTV = null;
    target.priceTV = null;
    target.specialClaimTV = null;
    target.cancelTimeTV = null;
    target.cancleObjectTV = null;
    target.cancelReasonTV = null;
    target.cancelLayout = null;
  }
}
