/*
 * Shows the detail of one order as a single view. The constructor inflates the layout without
 * attaching it to parent and binds the ten widget fields. bind(order) then fills those widgets
 * from an OrderDetailResModel, and getView hands back the root for the caller to place. The
 * constructor must finish before bind is called, because the fields stay null until
 * ButterKnife.bind assigns them.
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

public class GrabTempViewHolder extends OrderDetailViewHolder {
    @Bind(R.id.view_grab_order_detail_temp_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_grab_order_detail_temp_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_numberTV)
    TextView numberTV;
    @Bind(R.id.view_grab_order_detail_temp_worker_orderTimeTV)
    TextView orderTimeTV;

    /**
     * Root of the inflated layout; it is set once in the constructor and returned unchanged by
     * getView.
     */
    private View rootView;

    public GrabTempViewHolder(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller decides
        // where the returned view is added.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grab_order_detail_temp_worker, parent, false);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(OrderDetailResModel order) {
        // A null order leaves every widget as the layout drew it; otherwise orders and orderMember
        // are dereferenced without checks, so both must be present.
        if (order != null) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(order.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(order.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(order.ordersStatus));
            numberTV.setText(order.orders.ordersNumber);
            // Joda's DateTime(Object) takes the raw generateTime and formats it in the device's
            // default time zone, with two spaces between the date and the time.
            orderTimeTV.setText(new DateTime(order.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(order.orders.serviceTime).toString("yyyy-MM-dd  HH:mm"));
            // Only the parts of the phone number and address that OrderDisplayUtils' helpers
            // return are shown here; the success screen shows them in full.
            phoneTV.setText(order.orderMember.getPartPhone());
            addressTV.setText(order.orderMember.getPartAddress());
            // Plain string concatenation: a servicePrice of 50 shows as 50元/小时, that is 50 yuan
            // per hour.
            priceTV.setText(order.servicePrice + "元/小时");
            // When StringUtil.isEmpty reports the special needs as empty, the placeholder 无 (none)
            // is shown instead of a blank line.
            if(StringUtil.isEmpty(order.specialNeeds)){
                specialClaimTV.setText("无");
            }else{
                specialClaimTV.setText(order.specialNeeds);
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
