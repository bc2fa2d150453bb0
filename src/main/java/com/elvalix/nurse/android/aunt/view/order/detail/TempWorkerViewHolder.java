/*
 * Shows one order's details in a layout inflated from view_order_detail_temp_worker. The
 * constructor inflates and binds the views, bind copies order fields into them and reveals the
 * cancellation or payment section by ordersStatus, and getView hands the root to the caller. The
 * order last passed to bind is kept so that tapping the address icon opens a map at the customer's
 * coordinates.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.location.CustomerLocationMapActivity;

import org.joda.time.DateTime;

public class TempWorkerViewHolder extends OrderDetailViewHolder {
    @Bind(R.id.view_order_detail_temp_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_order_detail_temp_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_order_detail_temp_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_order_detail_temp_worker_numTV)
    TextView numTV;
    @Bind(R.id.view_order_detail_temp_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_order_detail_temp_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_order_detail_temp_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_order_detail_temp_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_order_detail_temp_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_order_detail_temp_worker_specialClaimTV)
    TextView specialClaimTV;

    @Bind(R.id.view_order_detail_temp_worker_payTypeTV)
    TextView payTypeTV;
    @Bind(R.id.view_order_detail_temp_worker_extraFeeTV)
    TextView extraFeeTV;
    @Bind(R.id.view_order_detail_temp_worker_couponTV)
    TextView couponTV;
    @Bind(R.id.view_order_detail_temp_worker_payMoneyTV)
    TextView payMoneyTV;
    @Bind(R.id.view_order_detail_temp_worker_payInfoLayout)
    LinearLayout payInfoLayout;

    @Bind(R.id.view_order_detail_temp_worker_cancelTypeTV)
    TextView cancelTypeTV;
    @Bind(R.id.view_order_detail_temp_worker_cancelReasonTV)
    TextView cancelReasonTV;
    @Bind(R.id.view_order_detail_temp_worker_cancelTimeTV)
    TextView cancelTimeTV;
    @Bind(R.id.view_order_detail_temp_worker_cancelLayout)
    LinearLayout cancelLayout;

    /**
     * Inflated once in the constructor, so getView returns the same view for the holder's whole
     * life.
     */
    private View rootView;
    /**
     * Null until bind receives a non-null order, so taps before then do nothing.
     */
    private OrderDetailResModel orderDetail;


    @OnClick({R.id.view_order_detail_temp_worker_addressIV})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_order_detail_temp_worker_addressIV:
                // Each link to the coordinates is checked, so a missing member or coordinate makes
                // the tap a no-op instead of throwing.
                if (orderDetail != null
                        && orderDetail.orderMember != null
                        && orderDetail.orderMember.locationLatitude != null
                        && orderDetail.orderMember.locationLongitude != null)
                    CustomerLocationMapActivity.showLocation(orderDetail.orderMember.locationLatitude, orderDetail.orderMember.locationLongitude);
                break;
        }
    }

    public TempWorkerViewHolder(ViewGroup parent) {

        // With attachToRoot false the view takes the parent's layout params but is not added; the
        // caller of getView inserts it.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_detail_temp_worker, parent, false);
        // Must follow inflation, since it fills the annotated fields from rootView that bind uses.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(OrderDetailResModel orderDetail) {
        // A null order is ignored and earlier values stay on screen; a non-null order must carry
        // orders and orderMember, which are read unchecked.
        if (orderDetail != null) {
            this.orderDetail = orderDetail;
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(orderDetail.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(orderDetail.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(orderDetail.ordersStatus));
            numTV.setText(orderDetail.orders.ordersNumber);
            // Both times use this pattern, with two spaces between date and time.
            orderTimeTV.setText(new DateTime(orderDetail.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(orderDetail.orders.serviceTime).toString("yyyy-MM-dd  HH:mm"));
            phoneTV.setText(orderDetail.orderMember.userPhone);
            addressTV.setText(orderDetail.orderMember.getAllAddress());
            // servicePrice gets a per-hour yuan suffix, so 50 shows as 50元/小时.
            priceTV.setText(orderDetail.servicePrice + "元/小时");


            // An empty special-needs value shows 无 instead of a blank.
            if (StringUtil.isEmpty(orderDetail.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(orderDetail.specialNeeds);
            }
            // Only status 4 fills the cancel section, and orderCancle must then be present.
            if (orderDetail.ordersStatus == 4) {
                cancelLayout.setVisibility(View.VISIBLE);
                cancelTimeTV.setText(new DateTime(orderDetail.orderCancle.cancelTime).toString("yyyy-MM-dd  HH:mm"));
                cancelTypeTV.setText(orderDetail.orderCancle.getCancleObject());
                cancelReasonTV.setText(orderDetail.orderCancle.cancelReason);
            }
            // Only status 3 fills the payment section from orderPay; each amount gets a yuan
            // suffix, so a fee of 10 reads 10元.
            if (orderDetail.ordersStatus == 3) {
                payInfoLayout.setVisibility(View.VISIBLE);
                payTypeTV.setText(orderDetail.orderPay.getPayType());
                extraFeeTV.setText(orderDetail.orderPay.additionalFees + "元");
                couponTV.setText(orderDetail.orderPay.discountedPrice + "元");
                payMoneyTV.setText(orderDetail.orderPay.actualPaymentAmount + "元");

            }


        }

    }

    @Override
    public View getView() {
        return rootView;
    }
}
