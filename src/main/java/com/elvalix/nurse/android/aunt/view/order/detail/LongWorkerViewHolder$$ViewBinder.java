/*
 * Connects each view field of a LongWorkerViewHolder to the matching view inside its inflated
 * layout, and later disconnects them. bind looks up every id under the source view, casts the
 * result to the field's declared type and stores it on the target. unbind sets the same eighteen
 * fields back to null. The ids, field names and types mirror the @Bind annotations on
 * LongWorkerViewHolder, so a field added, renamed or retyped there has to change in both methods
 * here. ButterKnife.bind in the holder's constructor is what calls into this class, so the fields
 * stay null until that call returns.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class LongWorkerViewHolder$$ViewBinder<T extends LongWorkerViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this, rootView); source is that root view and finder searches its
     * subtree. Each pair of calls first requires the id to exist and fails with an error quoting
     * the description string if it is absent. It then casts the found view to the field's type,
     * which fails with the same description if the layout holds a different widget class. A layout
     * edit that drops or retypes a view therefore fails here at bind time rather than later as a
     * null reference.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable reused for every lookup; only the cast result is kept on the target.
        View view;
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_typeIV, "field 'typeIV'");
        target.typeIV = finder.castView(view, R.id.view_order_detail_long_worker_typeIV, "field 'typeIV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_typeTV, "field 'typeTV'");
        target.typeTV = finder.castView(view, R.id.view_order_detail_long_worker_typeTV, "field 'typeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_stateTV, "field 'stateTV'");
        target.stateTV = finder.castView(view, R.id.view_order_detail_long_worker_stateTV, "field 'stateTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_numTV, "field 'numTV'");
        target.numTV = finder.castView(view, R.id.view_order_detail_long_worker_numTV, "field 'numTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_orderTimeTV, "field 'orderTimeTV'");
        target.orderTimeTV = finder.castView(view, R.id.view_order_detail_long_worker_orderTimeTV, "field 'orderTimeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_serviceTimeTV, "field 'serviceTimeTV'");
        target.serviceTimeTV = finder.castView(view, R.id.view_order_detail_long_worker_serviceTimeTV, "field 'serviceTimeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_clientNameTV, "field 'clientNameTV'");
        target.clientNameTV = finder.castView(view, R.id.view_order_detail_long_worker_clientNameTV, "field 'clientNameTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_phoneTV, "field 'phoneTV'");
        target.phoneTV = finder.castView(view, R.id.view_order_detail_long_worker_phoneTV, "field 'phoneTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_addressTV, "field 'addressTV'");
        target.addressTV = finder.castView(view, R.id.view_order_detail_long_worker_addressTV, "field 'addressTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_areaTV, "field 'areaTV'");
        target.areaTV = finder.castView(view, R.id.view_order_detail_long_worker_areaTV, "field 'areaTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_serviceContentTV, "field 'serviceContentTV'");
        target.serviceContentTV = finder.castView(view, R.id.view_order_detail_long_worker_serviceContentTV, "field 'serviceContentTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_petsTV, "field 'petsTV'");
        target.petsTV = finder.castView(view, R.id.view_order_detail_long_worker_petsTV, "field 'petsTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_priceTV, "field 'priceTV'");
        target.priceTV = finder.castView(view, R.id.view_order_detail_long_worker_priceTV, "field 'priceTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_specialClaimTV, "field 'specialClaimTV'");
        target.specialClaimTV = finder.castView(view, R.id.view_order_detail_long_worker_specialClaimTV, "field 'specialClaimTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_cancelTimeTV, "field 'cancelTimeTV'");
        target.cancelTimeTV = finder.castView(view, R.id.view_order_detail_long_worker_cancelTimeTV, "field 'cancelTimeTV'");
        // The description quotes the field name as declared, cancleObjectTV, while the id spells
        // cancelObjectTV, so a failure here names the actual member.
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_cancelObjectTV, "field 'cancleObjectTV'");
        target.cancleObjectTV = finder.castView(view, R.id.view_order_detail_long_worker_cancelObjectTV, "field 'cancleObjectTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_cancelReasonTV, "field 'cancelReasonTV'");
        target.cancelReasonTV = finder.castView(view, R.id.view_order_detail_long_worker_cancelReasonTV, "field 'cancelReasonTV'");
        // Cast to LinearLayout, unlike the TextView fields, so the layout must use LinearLayout or
        // a subclass for this id.
        view = finder.findRequiredView(source, R.id.view_order_detail_long_worker_cancelLayout, "field 'cancelLayout'");
        target.cancelLayout = finder.castView(view, R.id.view_order_detail_long_worker_cancelLayout, "field 'cancelLayout'");
    }

    /**
     * Drops every view reference so the holder no longer keeps the inflated views reachable. A
     * bind(OrderDetailResModel) call made after this would dereference null fields, so unbinding
     * belongs after the holder has stopped showing data.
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
        target.areaTV = null;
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
