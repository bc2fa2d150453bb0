/*
 * Shows one nanny-type order on the grab-order detail screen. The constructor inflates the nanny
 * layout without attaching it and binds its views. getView hands that root to the caller to
 * attach. bind copies fields of an OrderDetailResModel into the labels, formatting the dates, the
 * price and the special-needs text.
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

public class GrabNannyViewHolder extends OrderDetailViewHolder {
    @Bind(R.id.view_grab_order_detail_nanny_worker_typeIV)
    ImageView typeIV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_typeTV)
    TextView typeTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_stateTV)
    TextView stateTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_serviceTimeTV)
    TextView serviceTimeTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_phoneTV)
    TextView phoneTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_addressTV)
    TextView addressTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_areaTV)
    TextView areaTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_petsTV)
    TextView petsTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_serviceContentTV)
    TextView serviceContentTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_priceTV)
    TextView priceTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_specialClaimTV)
    TextView specialClaimTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_numberTV)
    TextView numberTV;

    @Bind(R.id.view_grab_order_detail_nanny_worker_orderTimeTV)
    TextView orderTimeTV;

    /**
     * Root of the inflated layout. The caller adds it to a container, as the detail activity does
     * with its ScrollView.
     */
    private View rootView;

    public GrabNannyViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it, so the view is added only once, by whoever calls getView.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grab_order_detail_nanny_worker, parent, false);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(OrderDetailResModel data) {
        // A null model leaves every view as it was inflated. Non-null data must carry orders,
        // orderMember and orderBusiness, which are read without checks.
        if (null != data) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(data.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(data.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(data.ordersStatus));
            // Order time keeps the date and the hour and minute, with two spaces between them.
            // Service time below shows the date only.
            orderTimeTV.setText(new DateTime(data.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(data.orders.serviceTime).toString("yyyy-MM-dd"));
            phoneTV.setText(data.orderMember.getPartPhone());
            addressTV.setText(data.orderMember.getPartAddress());
            areaTV.setText(data.orderBusiness.houseArea);
            serviceContentTV.setText(data.orderBusiness.serviceContent);
            petsTV.setText(data.orderBusiness.getPet());
            // Appends the yuan sign as plain text, so a price of 300 shows as 300元.
            priceTV.setText(data.psychologicalPrice + "元");
            // Empty special needs show 无 instead of leaving the label blank.
            if (StringUtil.isEmpty(data.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(data.specialNeeds);
            }
            numberTV.setText(data.orders.ordersNumber);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
