/*
 * Connects the nanny order-detail holder to its layout. bind looks up thirteen child views by
 * resource id under the given source and stores each one on the holder, cast to its field's type.
 * unbind clears the same thirteen fields. ButterKnife.bind in the holder's constructor runs bind
 * on the holder's inflated root, so every lookup must succeed before the holder's own bind can
 * fill the views with order data.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * The type parameter lets this binder serve GrabNannyViewHolder and any subclass of it, since it
 * only touches fields declared there.
 */
public class GrabNannyViewHolder$$ViewBinder<T extends GrabNannyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and finder resolves each id against it.
   * The quoted descriptions appear only in the error raised when a view is absent or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up as required, so a layout that lacks any of these ids fails here
    // at construction rather than leaving a null field for later. The cast then matches the
    // field's declared ImageView or TextView type.
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_typeIV, "field 'typeIV'");
    target.typeIV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_areaTV, "field 'areaTV'");
    target.areaTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_areaTV, "field 'areaTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_petsTV, "field 'petsTV'");
    target.petsTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_petsTV, "field 'petsTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_serviceContentTV, "field 'serviceContentTV'");
    target.serviceContentTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_serviceContentTV, "field 'serviceContentTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_nanny_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_grab_order_detail_nanny_worker_orderTimeTV, "field 'orderTimeTV'");
  }

  /**
   * Nulls exactly the fields that bind set, which drops the holder's references to the views. The
   * holder should not be given data again after unbinding.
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
