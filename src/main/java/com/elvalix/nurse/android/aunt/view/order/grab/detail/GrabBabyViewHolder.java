/*
 * Shows one order's detail in the baby-worker grab-order layout. The constructor inflates the
 * layout against a parent without attaching it, then ButterKnife fills the annotated fields from
 * it. bind copies fields of an OrderDetailResModel into those views, and getView hands the root to
 * whoever places it on screen. The constructor must finish before bind, since bind writes straight
 * to the bound views.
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

public class GrabBabyViewHolder extends OrderDetailViewHolder {

    @Bind(R.id.view_grab_order_detail_baby_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_grab_order_detail_baby_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_serviceObjectTV)
    TextView serviceObjectTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_numberTV)
    TextView numberTV;
    @Bind(R.id.view_grab_order_detail_baby_worker_serviceContentTV)
    TextView serviceContentTV;

    /**
     * Root of the inflated layout, set once in the constructor and returned unchanged by getView.
     */
    private View view;

    public GrabBabyViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // parameters while leaving the view unattached, so the caller adds it itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grab_order_detail_baby_worker, parent,
                                                                false);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(OrderDetailResModel detail) {
        // A null detail leaves every view as it was. With a non-null detail, orders, orderMember
        // and orderBusiness are dereferenced without checks, so all three must be set.
        if (detail != null) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(detail.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(detail.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(detail.ordersStatus));
            numberTV.setText(detail.orders.ordersNumber);
            // Both times use the default time zone. The order time keeps two spaces between the
            // date and the 24-hour time, while the service time shows the date only.
            orderTimeTV.setText(new DateTime(detail.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(detail.orders.serviceTime).toString("yyyy-MM-dd"));
            phoneTV.setText(detail.orderMember.getPartPhone());
            addressTV.setText(detail.orderMember.getPartAddress());
            serviceObjectTV.setText(detail.orderBusiness.gender);
            serviceContentTV.setText(detail.orderBusiness.serviceContent);
            petsTV.setText(detail.orderBusiness.getPet());
            // Plain concatenation, so a price that prints as 200 shows as 200元.
            priceTV.setText(detail.psychologicalPrice + "元");
            // Falls back to 无 (none) when StringUtil.isEmpty reports no special needs, so the row
            // shows a placeholder instead of blank text.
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
