/*
 * Renders one order's detail inside the care-old-worker grab-order layout, with the same flow as
 * the baby-worker holder. The constructor inflates the layout unattached and lets ButterKnife fill
 * the view fields. bind pushes an OrderDetailResModel's values into them, and getView returns the
 * root for the caller to place. Only the layout and ids differ between the two holders, so a
 * change to what is displayed has to be made in both to keep them alike.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailViewHolder;

import org.joda.time.DateTime;

public class GrabCareOldViewHolder extends OrderDetailViewHolder {

    @Bind(R.id.view_grab_order_detail_care_old_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_serviceObjectTV)
    TextView serviceObjectTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_numberTV)
    TextView numberTV;
    @Bind(R.id.view_grab_order_detail_care_old_worker_serviceContentTV)
    TextView serviceContentTV;

    /**
     * Holds the inflated root; all the views bound above live inside it.
     */
    private View view;

    public GrabCareOldViewHolder(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext())
                             .inflate(R.layout.view_grab_order_detail_care_old_worker, parent, false);
        // Must follow inflation, because the binder searches this root for each annotated id and
        // throws if any is missing.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(OrderDetailResModel detail) {
        // Skips all updates for a null detail, so any earlier content stays on screen. orders,
        // orderMember and orderBusiness are read without null checks.
        if (detail != null) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(detail.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(detail.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(detail.ordersStatus));
            numberTV.setText(detail.orders.ordersNumber);
            // The pattern puts two spaces between the date and the 24-hour hours and minutes, so 2
            // p.m. shows as 14:00 after the date. The service time below drops the clock part.
            orderTimeTV.setText(new DateTime(detail.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(detail.orders.serviceTime).toString("yyyy-MM-dd"));
            phoneTV.setText(detail.orderMember.getPartPhone());
            addressTV.setText(detail.orderMember.getPartAddress());
            serviceObjectTV.setText(detail.orderBusiness.gender);
            serviceContentTV.setText(detail.orderBusiness.serviceContent);
            petsTV.setText(detail.orderBusiness.getPet());
            // The price is turned into text by concatenation before the 元 suffix, so a value
            // printing as 350 becomes 350元.
            priceTV.setText(detail.psychologicalPrice + "元");
            // Shows 无 when StringUtil.isEmpty treats specialNeeds as empty, otherwise the text as
            // given.
            if (StringUtil.isEmpty(detail.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(detail.specialNeeds);
            }
        }
    }

    @Override
    public View getView() {
        return view;
    }

}
