/*
 * Connects each of the ten widget fields of GrabTempViewHolder to its view in the inflated layout,
 * and clears them again. bind looks up every id under source with findRequiredView, then castView
 * converts the view to the field's declared type and assigns it. If any id is missing from the
 * layout, binding fails right away with an error that names the field. unbind nulls the same ten
 * fields so the holder stops referring to the views.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * The bound fields in GrabTempViewHolder must not be private, because this class sets them
 * directly from the same package.
 */
public class GrabTempViewHolder$$ViewBinder<T extends GrabTempViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind(this, rootView) in the holder's constructor, so
   * lookups search only that inflated layout; the quoted description appears only in the error
   * thrown when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_typeIV, "field 'typeIV'");
    // A view at this id that is not an ImageView makes the cast fail here, during binding, rather
    // than later in the holder's bind.
    target.typeIV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.view_grab_order_detail_temp_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_grab_order_detail_temp_worker_orderTimeTV, "field 'orderTimeTV'");
  }

  /**
   * Only the references are cleared and the views are left as they are; calling the holder's bind
   * with a non-null order after this would throw NullPointerException on the first widget.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTV = null;
    target.stateTV = null;
    target.serviceTimeTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.priceTV = null;
    target.specialClaimTV = null;
    target.numberTV = null;
    target.orderTimeTV = null;
  }
}
