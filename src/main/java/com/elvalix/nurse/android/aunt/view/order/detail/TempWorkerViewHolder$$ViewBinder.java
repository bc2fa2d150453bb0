/*
 * Wires TempWorkerViewHolder's annotated fields to views in its inflated layout and lets them go
 * again. bind finds each id in the source through the Finder, casts the view to the field's type
 * and assigns it, then hangs a click handler on the address icon that forwards to onClick. unbind
 * clears the same nineteen fields. The holder's fields must keep these names and stay non-private,
 * because they are assigned directly.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

/**
 * The bound on T lets this binder serve subclasses too, since it only touches fields declared on
 * TempWorkerViewHolder.
 */
public class TempWorkerViewHolder$$ViewBinder<T extends TempWorkerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the rootView passed to ButterKnife.bind in the holder's constructor, and the Finder
   * resolves each id inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent, so a layout that drops
    // any of these ids fails at construction rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_typeIV, "field 'typeIV'");
    // castView casts to the field's type, so a widget of the wrong class in the layout fails here.
    target.typeIV = finder.castView(view, R.id.view_order_detail_temp_worker_typeIV, "field 'typeIV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_typeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_order_detail_temp_worker_typeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_stateTV, "field 'stateTV'");
    target.stateTV = finder.castView(view, R.id.view_order_detail_temp_worker_stateTV, "field 'stateTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_numTV, "field 'numTV'");
    target.numTV = finder.castView(view, R.id.view_order_detail_temp_worker_numTV, "field 'numTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_orderTimeTV, "field 'orderTimeTV'");
    target.orderTimeTV = finder.castView(view, R.id.view_order_detail_temp_worker_orderTimeTV, "field 'orderTimeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.view_order_detail_temp_worker_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.view_order_detail_temp_worker_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.view_order_detail_temp_worker_addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.view_order_detail_temp_worker_priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_specialClaimTV, "field 'specialClaimTV'");
    target.specialClaimTV = finder.castView(view, R.id.view_order_detail_temp_worker_specialClaimTV, "field 'specialClaimTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_payTypeTV, "field 'payTypeTV'");
    target.payTypeTV = finder.castView(view, R.id.view_order_detail_temp_worker_payTypeTV, "field 'payTypeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_extraFeeTV, "field 'extraFeeTV'");
    target.extraFeeTV = finder.castView(view, R.id.view_order_detail_temp_worker_extraFeeTV, "field 'extraFeeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_couponTV, "field 'couponTV'");
    target.couponTV = finder.castView(view, R.id.view_order_detail_temp_worker_couponTV, "field 'couponTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_payMoneyTV, "field 'payMoneyTV'");
    target.payMoneyTV = finder.castView(view, R.id.view_order_detail_temp_worker_payMoneyTV, "field 'payMoneyTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_payInfoLayout, "field 'payInfoLayout'");
    target.payInfoLayout = finder.castView(view, R.id.view_order_detail_temp_worker_payInfoLayout, "field 'payInfoLayout'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_cancelTypeTV, "field 'cancelTypeTV'");
    target.cancelTypeTV = finder.castView(view, R.id.view_order_detail_temp_worker_cancelTypeTV, "field 'cancelTypeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_cancelReasonTV, "field 'cancelReasonTV'");
    target.cancelReasonTV = finder.castView(view, R.id.view_order_detail_temp_worker_cancelReasonTV, "field 'cancelReasonTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_cancelTimeTV, "field 'cancelTimeTV'");
    target.cancelTimeTV = finder.castView(view, R.id.view_order_detail_temp_worker_cancelTimeTV, "field 'cancelTimeTV'");
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_cancelLayout, "field 'cancelLayout'");
    target.cancelLayout = finder.castView(view, R.id.view_order_detail_temp_worker_cancelLayout, "field 'cancelLayout'");
    // The address icon gets no field; its view is fetched only to attach the click handler, and
    // the description names the method it feeds.
    view = finder.findRequiredView(source, R.id.view_order_detail_temp_worker_addressIV, "method 'onClick'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // cleared, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared; the click listener stays on the address icon.
   */
  @Override public void unbind(T target) {
    target.typeIV = null;
    target.typeTV = null;
    target.stateTV = null;
    target.numTV = null;
    target.orderTimeTV = null;
    target.serviceTimeTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.priceTV = null;
    target.specialClaimTV = null;
    target.payTypeTV = null;
    target.extraFeeTV = null;
    target.couponTV = null;
    target.payMoneyTV = null;
    target.payInfoLayout = null;
    target.cancelTypeTV = null;
    target.cancelReasonTV = null;
    target.cancelTimeTV = null;
    target.cancelLayout = null;
  }
}
