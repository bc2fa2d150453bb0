/*
 * Shows one monthly worker order. The constructor inflates the monthly layout and lets ButterKnife
 * fill the view fields, bind writes an OrderDetailResModel into them, and getView returns the
 * inflated root. Most fields match the long-term holder, but this one shows a date taken from
 * orderBusiness.childbirthTime where the long-term holder shows a house area. bind relies on the
 * constructor having run, since it writes into the bound fields.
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

//包月或者长期排班护理 工人视图
public class GrabMonthViewHolder extends OrderDetailViewHolder {

    /**
     * These ids must match the ones read by GrabMonthViewHolder$$ViewBinder, which assigns the
     * package-private fields directly.
     */
    @Bind(R.id.view_grab_order_detail_month_worker_typeIV)
    ImageView typeIV;//订单类型
    @Bind(R.id.view_grab_order_detail_month_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_grab_order_detail_month_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_grab_order_detail_month_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_grab_order_detail_month_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_grab_order_detail_month_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_grab_order_detail_month_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_grab_order_detail_month_worker_preDateTV)
    TextView preDateTV;
    @Bind(R.id.view_grab_order_detail_month_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_grab_order_detail_month_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_grab_order_detail_month_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_grab_order_detail_month_worker_numberTV)
    TextView numberTV;
    @Bind(R.id.view_grab_order_detail_month_worker_serviceContentTV)
    TextView serviceContentTV;

    /**
     * Inflated root handed out by getView; the holder never attaches it to a parent.
     */
    private View rootView;

    public GrabMonthViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root the parent's layout parameters
        // without adding it, so the caller decides where it goes.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grab_order_detail_month_worker, parent, false);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(OrderDetailResModel data) {
        // Null data skips all updates. Non-null data must carry orders, orderMember and
        // orderBusiness, which are dereferenced without checks.
        if (data != null) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(data.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(data.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(data.ordersStatus));
            // The order number is set first here, but each view is set independently, so the order
            // of these calls does not change what is shown.
            numberTV.setText(data.orders.ordersNumber);
            // Order time includes hours and minutes after two spaces; the service time and the
            // date below show only year, month and day.
            orderTimeTV.setText(new DateTime(data.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(data.orders.serviceTime).toString("yyyy-MM-dd"));
            phoneTV.setText(data.orderMember.getPartPhone());
            addressTV.setText(data.orderMember.getPartAddress());
            // childbirthTime goes through Joda's DateTime constructor like the order times and is
            // formatted as a plain date.
            preDateTV.setText(new DateTime(data.orderBusiness.childbirthTime).toString("yyyy-MM-dd"));
            petsTV.setText(data.orderBusiness.getPet());
            // String concatenation appends the unit, so a price of 300 is shown as 300元.
            priceTV.setText(data.psychologicalPrice + "元");
            // Blank special needs, as judged by StringUtil.isEmpty, display 无 instead of nothing.
            if (StringUtil.isEmpty(data.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(data.specialNeeds);
            }
            serviceContentTV.setText(data.orderBusiness.serviceContent);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
