/*
 * Builds the order detail card for a second order type and fills it from an OrderDetailResModel.
 * The constructor inflates the card layout and lets ButterKnife fill the annotated fields.
 * bind(data) copies the order type, status, number, order and service times, client details,
 * expected date, pets, price and special needs into the views, plus the cancel details for status
 * 4. getView exposes the root so a caller can place it. Fields are null until the constructor's
 * ButterKnife.bind returns, so bind(data) must come after construction.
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
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;

import org.joda.time.DateTime;

public class MonthWorkerViewHolder extends OrderDetailViewHolder {
    /**
     * Created once by inflation and handed out by getView; the bound fields all live inside it.
     */
    private View rootView;

    @Bind(R.id.view_order_detail_month_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_order_detail_month_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_order_detail_month_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_order_detail_month_worker_numTV)
    TextView numTV;
    @Bind(R.id.view_order_detail_month_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_order_detail_month_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_order_detail_month_worker_clientNameTV)
    TextView clientNameTV;
    @Bind(R.id.view_order_detail_month_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_order_detail_month_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_order_detail_month_worker_preDateTV)
    TextView preDateTV;
    @Bind(R.id.view_order_detail_month_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_order_detail_month_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_order_detail_month_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_order_detail_month_worker_cancelTimeTV)
    TextView cancelTimeTV;
    @Bind(R.id.view_order_detail_month_worker_cancelObjectTV)
    TextView cancleObjectTV;
    @Bind(R.id.view_order_detail_month_worker_cancelReasonTV)
    TextView cancelReasonTV;
    /**
     * Holds the cancel views; bind only sets it to VISIBLE, so for other statuses its visibility
     * is whatever the layout file declares.
     */
    @Bind(R.id.view_order_detail_month_worker_cancelLayout)
    LinearLayout cancelLayout;

    /**
     * attachToRoot is false, so parent only provides layout parameters and the caller must add the
     * returned view to a container. ButterKnife.bind runs after inflation because it searches
     * rootView for each id.
     */
    public MonthWorkerViewHolder(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_detail_month_worker, parent, false);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Null data is ignored and no view changes. Otherwise orders, orderMember and orderBusiness
     * must be non-null because they are read directly, and orderCancle must be non-null when
     * ordersStatus is 4.
     */
    @Override
    public void bind(OrderDetailResModel data) {
        if (data != null) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(data.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(data.ordersType));

            stateTV.setText(OrderDisplayUtils.getStatusName(data.ordersStatus));
            numTV.setText(data.orders.ordersNumber);
            orderTimeTV.setText(new DateTime(data.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(data.orders.serviceTime).toString("yyyy-MM-dd"));

            clientNameTV.setText(data.orderMember.userName);
            phoneTV.setText(data.orderMember.userPhone);
            addressTV.setText(data.orderMember.getAllAddress());
            // childbirthTime goes through the same Joda conversion as the service time and keeps
            // only year-month-day.
            preDateTV.setText(new DateTime(data.orderBusiness.childbirthTime).toString("yyyy-MM-dd"));
            petsTV.setText(data.orderBusiness.getPet());
            // The suffix is joined to the price's string form, so an int 3000 reads 3000元.
            priceTV.setText(data.psychologicalPrice + "元");

            // When StringUtil.isEmpty reports the value empty, fixed placeholder text is shown
            // instead of an empty line.
            if (StringUtil.isEmpty(data.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(data.specialNeeds);
            }

            // orderCancle is read only for this status, and its time uses the minute-level pattern
            // of the order time.
            if (data.ordersStatus == 4) {
                cancelLayout.setVisibility(View.VISIBLE);
                cancelTimeTV.setText(new DateTime(data.orderCancle.cancelTime).toString("yyyy-MM-dd  HH:mm"));
                cancleObjectTV.setText(data.orderCancle.getCancleObject());
                cancelReasonTV.setText(data.orderCancle.cancelReason);
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
