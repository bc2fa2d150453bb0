/*
 * Connects each view field of a MonthWorkerViewHolder to the matching view in its inflated layout,
 * and disconnects them again. bind resolves every id against the source view, casts it to the
 * field's type and assigns it to the target. unbind nulls the same seventeen fields. The ids,
 * names and types track the @Bind annotations on MonthWorkerViewHolder one for one, so any change
 * to those fields has to be repeated in both methods. The holder's constructor reaches this class
 * through ButterKnife.bind, and its fields are usable only after that call.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class MonthWorkerViewHolder$$ViewBinder<T extends MonthWorkerViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Called with source set to the holder's root view, and finder looks only inside that subtree.
     * Each id is required: a missing view fails immediately with an error quoting the description
     * string. The cast that follows fails with the same description when the widget class in the
     * layout does not match the field, so layout mistakes surface as soon as a holder is built.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view only until it is cast and stored on the target.
        View view;
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_typeIV, "field 'typeIV'");
        target.typeIV = finder.castView(view, R.id.view_order_detail_month_worker_typeIV, "field 'typeIV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_typeTV, "field 'typeTV'");
        target.typeTV = finder.castView(view, R.id.view_order_detail_month_worker_typeTV, "field 'typeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_stateTV, "field 'stateTV'");
        target.stateTV = finder.castView(view, R.id.view_order_detail_month_worker_stateTV, "field 'stateTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_numTV, "field 'numTV'");
        target.numTV = finder.castView(view, R.id.view_order_detail_month_worker_numTV, "field 'numTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_orderTimeTV, "field 'orderTimeTV'");
        target.orderTimeTV = finder.castView(view, R.id.view_order_detail_month_worker_orderTimeTV, "field 'orderTimeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_serviceTimeTV, "field 'serviceTimeTV'");
        target.serviceTimeTV = finder.castView(view, R.id.view_order_detail_month_worker_serviceTimeTV, "field 'serviceTimeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_clientNameTV, "field 'clientNameTV'");
        target.clientNameTV = finder.castView(view, R.id.view_order_detail_month_worker_clientNameTV, "field 'clientNameTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_phoneTV, "field 'phoneTV'");
        target.phoneTV = finder.castView(view, R.id.view_order_detail_month_worker_phoneTV, "field 'phoneTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_addressTV, "field 'addressTV'");
        target.addressTV = finder.castView(view, R.id.view_order_detail_month_worker_addressTV, "field 'addressTV'");
        // preDateTV takes the place of the area and service-content views used by the other order
        // detail card; its id must exist in this layout.
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_preDateTV, "field 'preDateTV'");
        target.preDateTV = finder.castView(view, R.id.view_order_detail_month_worker_preDateTV, "field 'preDateTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_petsTV, "field 'petsTV'");
        target.petsTV = finder.castView(view, R.id.view_order_detail_month_worker_petsTV, "field 'petsTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_priceTV, "field 'priceTV'");
        target.priceTV = finder.castView(view, R.id.view_order_detail_month_worker_priceTV, "field 'priceTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_specialClaimTV, "field 'specialClaimTV'");
        target.specialClaimTV = finder.castView(view, R.id.view_order_detail_month_worker_specialClaimTV, "field 'specialClaimTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_cancelTimeTV, "field 'cancelTimeTV'");
        target.cancelTimeTV = finder.castView(view, R.id.view_order_detail_month_worker_cancelTimeTV, "field 'cancelTimeTV'");
        // The description uses the declared field name cancleObjectTV, although the id reads
        // cancelObjectTV, so error text points at the real member.
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_cancelObjectTV, "field 'cancleObjectTV'");
        target.cancleObjectTV = finder.castView(view, R.id.view_order_detail_month_worker_cancelObjectTV, "field 'cancleObjectTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_cancelReasonTV, "field 'cancelReasonTV'");
        target.cancelReasonTV = finder.castView(view, R.id.view_order_detail_month_worker_cancelReasonTV, "field 'cancelReasonTV'");
        // Requires a LinearLayout or a subclass under this id; any other container class fails the
        // cast.
        view = finder.findRequiredView(source, R.id.view_order_detail_month_worker_cancelLayout, "field 'cancelLayout'");
        target.cancelLayout = finder.castView(view, R.id.view_order_detail_month_worker_cancelLayout, "field 'cancelLayout'");
    }

    /**
     * Releases every view reference so the inflated views are no longer reachable through the
     * holder. Calling bind(OrderDetailResModel) afterwards would hit null fields, so unbinding
     * should come only once the holder no longer displays data.
     */
    @Override
    public void unbind(T target) {
        target.typeIV = null;
        target.typeTV = null;
        target.stateTV = null;
        target.numTV = null;
        target.orderTimeTV = null;
        target.serviceTimeTV = null;
        target.clientNameTV = null;
        target.phoneTV = null;
        target.addressTV = null;
        target.preDateTV = null;
        target.petsTV = null;
        target.priceTV = null;
        target.specialClaimTV = null;
        target.cancelTimeTV = null;
        target.cancleObjectTV = null;
        target.cancelReasonTV = null;
        target.cancelLayout = null;
    }
}
