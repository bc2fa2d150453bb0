/*
 * Wires the care-old-worker grab-order layout into a GrabCareOldViewHolder: bind fills the
 * holder's thirteen view fields from the inflated root, and unbind clears them. It has the same
 * shape as the baby-worker binder but reads the care_old_worker ids. ButterKnife.bind on the
 * holder locates this class through the $$ViewBinder name suffix. Each id here must match the
 * holder's @Bind annotation for the same field, or the two disagree on which view fills it.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * Bounded by GrabCareOldViewHolder, so subclasses of the holder reuse this binder for their
 * inherited fields.
 */
public class GrabCareOldViewHolder$$ViewBinder<T extends GrabCareOldViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. A lookup that finds no view, or a view
   * whose type differs from the field, throws with the quoted field name in its message, so the
   * layout and the holder must agree on all thirteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in declaration order. The first missing id aborts binding and leaves the
    // fields after it unassigned.
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_typeIV, "field 'typeIV'");
    target.typeIV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_serviceObjectTV, "field 'serviceObjectTV'");
    target.serviceObjectTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_serviceObjectTV, "field 'serviceObjectTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_petsTV, "field 'petsTV'");
    target.petsTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_petsTV, "field 'petsTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_care_old_worker_serviceContentTV, "field 'serviceContentTV'");
    target.serviceContentTV = finder.castView(view, R.id.view_grab_order_detail_care_old_worker_serviceContentTV, "field 'serviceContentTV'");
  }

  /**
   * Resets the same thirteen fields to null so the holder drops its references into the view tree.
   * The holder's bind touches these views directly, so it must not run again after this without a
   * fresh bind.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTV = null;
    target.stateTV = null;
    target.orderTimeTV = null;
    target.serviceTimeTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.serviceObjectTV = null;
    target.petsTV = null;
    target.priceTV = null;
    target.specialClaimTV = null;
    target.numberTV = null;
    target.serviceContentTV = null;
  }
}
