/*
 * Shows one order's details in the care-old-worker layout, inflated once per holder instance. The
 * constructor inflates that layout and binds the annotated fields. getView returns the inflated
 * root for placement by the caller. bind(model) fills the views from an OrderDetailResModel. It
 * maps type and status codes through OrderDisplayUtils and formats times with Joda DateTime. The
 * cancel section is shown and filled only for one status value.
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

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;

import org.joda.time.DateTime;

/**
 * 养老保姆订单详情视图
 */
public class CareOldWorkderViewHolder extends OrderDetailViewHolder {

    /**
     * Filled by the matching binder from the view with this id in rootView; must remain
     * non-private so the binder can assign it.
     */
    @Bind(R.id.view_order_detail_care_old_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_order_detail_care_old_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_order_detail_care_old_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_order_detail_care_old_worker_numTV)
    TextView numTV;
    @Bind(R.id.view_order_detail_care_old_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_order_detail_care_old_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_order_detail_care_old_worker_clientNameTV)
    TextView clientNameTV;
    @Bind(R.id.view_order_detail_care_old_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_order_detail_care_old_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_order_detail_care_old_worker_serviceObjectTV)
    TextView serviceObjectTV;
    @Bind(R.id.view_order_detail_care_old_worker_serviceContentTV)
    TextView serviceContentTV;
    @Bind(R.id.view_order_detail_care_old_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_order_detail_care_old_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_order_detail_care_old_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_order_detail_care_old_worker_cancelTimeTV)
    TextView cancelTimeTV;
    @Bind(R.id.view_order_detail_care_old_worker_cancelObjectTV)
    TextView cancleObjectTV;
    @Bind(R.id.view_order_detail_care_old_worker_cancelReasonTV)
    TextView cancelReasonTV;
    @Bind(R.id.view_order_detail_care_old_worker_cancelLayout)
    LinearLayout cancelLayout;

    /**
     * Created once in the constructor and returned as-is by getView for the holder's whole life.
     */
    private View rootView;

    /**
     * attachToRoot false means the inflated root takes parent's layout params but is not added to
     * parent; whoever calls getView must add it.
     */
    public CareOldWorkderViewHolder(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_detail_care_old_worker, parent, false);
        // Has to follow inflation because the fields are resolved from rootView's children; before
        // this line they are null.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * When model is null nothing is updated and the previous content remains.
     */
    @Override
    public void bind(OrderDetailResModel model) {
        if (model != null) {
            // Icon and type label come from the same ordersType code, keeping them consistent.
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(model.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(model.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(model.ordersStatus));
            numTV.setText(model.orders.ordersNumber);
            // Formatted in the default time zone with two spaces between date and time, e.g. 14:30
            // appears after the date and a double space.
            orderTimeTV.setText(new DateTime(model.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            // Only year, month and day of serviceTime appear; the time of day is not shown.
            serviceTimeTV.setText(new DateTime(model.orders.serviceTime).toString("yyyy-MM-dd"));
            clientNameTV.setText(model.orderMember.userName);
            phoneTV.setText(model.orderMember.userPhone);
            addressTV.setText(model.orderMember.getAllAddress());
            serviceObjectTV.setText(model.orderBusiness.gender);
            serviceContentTV.setText(model.orderBusiness.serviceContent);
            petsTV.setText(model.orderBusiness.getPet());
            // The currency character is appended by string concatenation, so 150 displays as 150元.
            priceTV.setText(model.psychologicalPrice + "元");
            // When StringUtil reports the needs text empty, the literal 无 is shown instead.
            if (StringUtil.isEmpty(model.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(model.specialNeeds);
            }
            // Only status 4 reveals and fills the cancel block; other statuses leave cancelLayout
            // and its texts untouched by this call.
            if (model.ordersStatus == 4) {
                cancelLayout.setVisibility(View.VISIBLE);
                // Same date-and-time pattern as the order time above, so both cancel and order
                // times read alike.
                cancelTimeTV.setText(new DateTime(model.orderCancle.cancelTime).toString("yyyy-MM-dd  HH:mm"));
                cancleObjectTV.setText(model.orderCancle.getCancleObject());
                cancelReasonTV.setText(model.orderCancle.cancelReason);
            }
        }
    }
}
