/*
 * Shows one order's details in the baby-worker layout, inflated once per holder instance. The
 * constructor inflates the layout and fills the annotated fields from it. getView hands the root
 * to whoever places it on screen. bind(model) copies fields from an OrderDetailResModel into the
 * text and image views. OrderDisplayUtils turns type and status codes into icons and names, and
 * Joda DateTime formats the timestamps. The cancel block is filled and made visible only for one
 * status value.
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
 * 育婴保姆订单详情视图
 */
public class BabyWorkerViewHolder extends OrderDetailViewHolder {

    /**
     * Each annotated field is filled by the matching binder from the view with this id in
     * rootView; fields must stay non-private for that binder to assign them.
     */
    @Bind(R.id.view_order_detail_baby_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_order_detail_baby_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_order_detail_baby_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_order_detail_baby_worker_numTV)
    TextView numTV;
    @Bind(R.id.view_order_detail_baby_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_order_detail_baby_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_order_detail_baby_worker_clientNameTV)
    TextView clientNameTV;
    @Bind(R.id.view_order_detail_baby_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_order_detail_baby_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_order_detail_baby_worker_serviceObjectTV)
    TextView serviceObjectTV;
    @Bind(R.id.view_order_detail_baby_worker_serviceContentTV)
    TextView serviceContentTV;
    @Bind(R.id.view_order_detail_baby_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_order_detail_baby_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_order_detail_baby_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_order_detail_baby_worker_cancelTimeTV)
    TextView cancelTimeTV;
    @Bind(R.id.view_order_detail_baby_worker_cancelObjectTV)
    TextView cancleObjectTV;
    @Bind(R.id.view_order_detail_baby_worker_cancelReasonTV)
    TextView cancelReasonTV;
    @Bind(R.id.view_order_detail_baby_worker_cancelLayout)
    LinearLayout cancelLayout;

    /**
     * Root of the inflated layout, created in the constructor and returned unchanged by every
     * getView call.
     */
    private View rootView;

    /**
     * Passing parent with attachToRoot false lets the layout's root use parent's layout params
     * without adding it to parent; the caller is responsible for attaching getView().
     */
    public BabyWorkerViewHolder(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_detail_baby_worker, parent, false);
        // Must come after inflation, since every annotated field is looked up among rootView's
        // descendants; until it runs all view fields are null.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * A null model returns without touching any view, so earlier content stays on screen.
     */
    @Override
    public void bind(OrderDetailResModel model) {
        if (model != null) {
            // Icon and label both derive from the same ordersType code, so they always agree for
            // one bind.
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(model.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(model.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(model.ordersStatus));
            numTV.setText(model.orders.ordersNumber);
            // DateTime uses the default time zone; the pattern puts two spaces between date and
            // time, e.g. a moment at 09:05 renders as the date, two spaces, then 09:05.
            orderTimeTV.setText(new DateTime(model.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            // Only the date is shown for the service time; any time of day in serviceTime is
            // dropped.
            serviceTimeTV.setText(new DateTime(model.orders.serviceTime).toString("yyyy-MM-dd"));
            clientNameTV.setText(model.orderMember.userName);
            phoneTV.setText(model.orderMember.userPhone);
            addressTV.setText(model.orderMember.getAllAddress());
            serviceObjectTV.setText(model.orderBusiness.gender);
            serviceContentTV.setText(model.orderBusiness.serviceContent);
            petsTV.setText(model.orderBusiness.getPet());
            // String concatenation appends the currency character, so a value of 200 shows as
            // 200元.
            priceTV.setText(model.psychologicalPrice + "元");
            // Falls back to the literal 无 when StringUtil reports the needs text empty.
            if (StringUtil.isEmpty(model.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(model.specialNeeds);
            }
            // Cancel details are filled and shown only when ordersStatus equals 4; for any other
            // status this block leaves cancelLayout and its three texts as they were.
            if (model.ordersStatus == 4) {
                cancelLayout.setVisibility(View.VISIBLE);
                // Uses the same date-and-time pattern as the order time, so both timestamps line
                // up in format.
                cancelTimeTV.setText(new DateTime(model.orderCancle.cancelTime).toString("yyyy-MM-dd  HH:mm"));
                cancleObjectTV.setText(model.orderCancle.getCancleObject());
                cancelReasonTV.setText(model.orderCancle.cancelReason);
            }
        }
    }
}
