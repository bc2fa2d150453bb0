/*
 * Copies views from an inflated baby-worker grab-order layout into the package-visible fields of a
 * GrabBabyViewHolder, and clears those fields again. ButterKnife.bind on the holder finds this
 * class by the holder's name plus the $$ViewBinder suffix and calls bind with the holder's root
 * view as source. unbind is the matching teardown. The ids and field names here mirror the @Bind
 * annotations on the holder one for one, so adding, renaming or removing an annotated field means
 * changing both places.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * The type bound T extends GrabBabyViewHolder, so the same binder also serves subclasses of the
 * holder, which inherit these fields.
 */
public class GrabBabyViewHolder$$ViewBinder<T extends GrabBabyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks the id up under source and then casts the view to the field's
   * declared type. The quoted description only names the field in the exception the finder throws
   * when the view is missing or of the wrong type. A layout that lacks one of these ids therefore
   * fails here at binding, not later in the holder's bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, and nothing keeps it after the method returns.
    View view;
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_typeIV, "field 'typeIV'");
    target.typeIV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_serviceObjectTV, "field 'serviceObjectTV'");
    target.serviceObjectTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_serviceObjectTV, "field 'serviceObjectTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_petsTV, "field 'petsTV'");
    target.petsTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_petsTV, "field 'petsTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_baby_worker_serviceContentTV, "field 'serviceContentTV'");
    target.serviceContentTV = finder.castView(view, R.id.view_grab_order_detail_baby_worker_serviceContentTV, "field 'serviceContentTV'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the holder no longer references the view
   * tree. After this, a call to the holder's bind with a non-null detail would throw on its first
   * view access.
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
