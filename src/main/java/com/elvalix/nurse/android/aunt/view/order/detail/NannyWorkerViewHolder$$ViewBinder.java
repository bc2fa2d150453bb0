/*
 * Copies views out of an inflated nanny-order layout into the package-level fields of a
 * NannyWorkerViewHolder, and clears them again. bind looks up each view by resource id in the
 * source and casts it to the type of the field it is stored in. unbind sets the same eighteen
 * fields back to null. ButterKnife.bind on the holder reaches this class, so binding happens right
 * after the layout is inflated and before the holder writes order data into the views.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * 项目名称：nurse-aunt
 * 类名称：NannyWorkerViewHolder$$ViewBinder<NannyWorkerViewHolder>
 * 类描述：View 注入类
 */
public class NannyWorkerViewHolder$$ViewBinder<T extends NannyWorkerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch reference is reused for every lookup. It holds the raw View only until it is
        // cast and stored on the target.
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted description
        // names the field in the error. Renaming a field or id therefore means changing this
        // string, the id and the @Bind annotation together.
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_typeIV, "field 'typeIV'");
        // castView converts the found view to the field's declared type, here ImageView. If the
        // layout holds a different widget under this id, the cast fails here rather than later in
        // the holder's bind.
        target.typeIV = finder.castView(view, R.id.view_order_detail_nanny_worker_typeIV, "field 'typeIV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_typeTV, "field 'typeTV'");
        target.typeTV = finder.castView(view, R.id.view_order_detail_nanny_worker_typeTV, "field 'typeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_stateTV, "field 'stateTV'");
        target.stateTV = finder.castView(view, R.id.view_order_detail_nanny_worker_stateTV, "field 'stateTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_numTV, "field 'numTV'");
        target.numTV = finder.castView(view, R.id.view_order_detail_nanny_worker_numTV, "field 'numTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_orderTimeTV, "field 'orderTimeTV'");
        target.orderTimeTV = finder.castView(view, R.id.view_order_detail_nanny_worker_orderTimeTV, "field 'orderTimeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_serviceTimeTV, "field 'serviceTimeTV'");
        target.serviceTimeTV = finder.castView(view, R.id.view_order_detail_nanny_worker_serviceTimeTV, "field 'serviceTimeTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_clientNameTV, "field 'clientNameTV'");
        target.clientNameTV = finder.castView(view, R.id.view_order_detail_nanny_worker_clientNameTV, "field 'clientNameTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_phoneTV, "field 'phoneTV'");
        target.phoneTV = finder.castView(view, R.id.view_order_detail_nanny_worker_phoneTV, "field 'phoneTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_addressTV, "field 'addressTV'");
        target.addressTV = finder.castView(view, R.id.view_order_detail_nanny_worker_addressTV, "field 'addressTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_areaTV, "field 'areaTV'");
        target.areaTV = finder.castView(view, R.id.view_order_detail_nanny_worker_areaTV, "field 'areaTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_serviceContentTV, "field 'serviceContentTV'");
        target.serviceContentTV = finder.castView(view, R.id.view_order_detail_nanny_worker_serviceContentTV, "field 'serviceContentTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_petsTV, "field 'petsTV'");
        target.petsTV = finder.castView(view, R.id.view_order_detail_nanny_worker_petsTV, "field 'petsTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_priceTV, "field 'priceTV'");
        target.priceTV = finder.castView(view, R.id.view_order_detail_nanny_worker_priceTV, "field 'priceTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_specialClaimTV, "field 'specialClaimTV'");
        target.specialClaimTV = finder.castView(view, R.id.view_order_detail_nanny_worker_specialClaimTV, "field 'specialClaimTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_cancelTimeTV, "field 'cancelTimeTV'");
        target.cancelTimeTV = finder.castView(view, R.id.view_order_detail_nanny_worker_cancelTimeTV, "field 'cancelTimeTV'");
        // The field is spelled cancleObjectTV while its id is spelled cancelObjectTV. The
        // description string follows the field name, so an error message shows the field spelling.
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_cancelObjectTV, "field 'cancleObjectTV'");
        target.cancleObjectTV = finder.castView(view, R.id.view_order_detail_nanny_worker_cancelObjectTV, "field 'cancleObjectTV'");
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_cancelReasonTV, "field 'cancelReasonTV'");
        target.cancelReasonTV = finder.castView(view, R.id.view_order_detail_nanny_worker_cancelReasonTV, "field 'cancelReasonTV'");
        // Unlike the TextView fields, this one is cast to LinearLayout. The holder toggles its
        // visibility to show or hide the whole cancel section.
        view = finder.findRequiredView(source, R.id.view_order_detail_nanny_worker_cancelLayout, "field 'cancelLayout'");
        target.cancelLayout = finder.castView(view, R.id.view_order_detail_nanny_worker_cancelLayout, "field 'cancelLayout'");
    }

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
