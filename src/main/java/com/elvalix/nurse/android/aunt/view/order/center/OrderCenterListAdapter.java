/*
 * Fills a RecyclerView with order rows, one ViewHolder per OrderListItemModel, and opens the
 * order's detail screen when a row is tapped. setOrders replaces the list and appendOrders extends
 * it, and each is followed by a full notifyDataSetChanged. onCreateViewHolder inflates a row, and
 * the ViewHolder binds its views and click listener once. onBindViewHolder then passes the order
 * at that position to ViewHolder.bind, which fills in the type, address, times, number and status
 * through OrderDisplayUtils.
 */
package com.elvalix.nurse.android.aunt.view.order.center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.log.Logger;
import com.elvalix.nurse.android.aunt.model.OrderListItemModel;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailActivity;

import java.util.List;

import org.joda.time.DateTime;

//订单中心列表适配器
public class OrderCenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;

    /**
     * Null until setOrders runs. getItemCount counts null as 0 rows, so onBindViewHolder reads the
     * list only after it is set.
     */
    private List<OrderListItemModel> orders = null;

    public OrderCenterListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOrders(List<OrderListItemModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public void appendOrders(List<OrderListItemModel> moreOrders) {
        // If no list is set yet, the extra orders are dropped. Otherwise they are added to the
        // same list object that was given to setOrders, so the caller's list grows too.
        if(orders != null) {
            orders.addAll(moreOrders);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.view_order_center_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private static final String TAG = "ViewHolder";
        @Bind(R.id.view_order_center_list_item_addressTV)
        TextView addressTV;
        @Bind(R.id.view_order_center_list_item_address)
        TextView address;
        @Bind(R.id.view_order_center_list_item_orderIdTV)
        TextView orderIdTV;
        @Bind(R.id.view_order_center_list_item_orderTimeTV)
        TextView orderTimeTV;
        @Bind(R.id.view_order_center_list_item_serviceTV)
        TextView serviceTV;
        @Bind(R.id.view_order_center_list_item_stateTV)
        TextView stateTV;
        @Bind(R.id.view_order_center_list_item_typeTv)
        TextView typeTv;
        @Bind(R.id.view_order_center_list_item_yuyue)
        TextView yuyue;
        @Bind(R.id.view_order_center_list_item_stateIV)
        ImageView stateIV;
        @Bind(R.id.view_order_center_list_item_typeIV)
        ImageView typeIV;
        @Bind(R.id.view_order_center_list_item)
        LinearLayout layout;

        /**
         * The last order passed to bind. It is null until the first bind and is replaced each time
         * the holder is reused for another row.
         */
        OrderListItemModel order;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug(TAG,"jump");
                    // A tap before any bind does nothing; after reuse, a tap opens the most
                    // recently bound order.
                    if(order != null) {
                        OrderDetailActivity.start(order.orderId);
                    }
                }
            });
        }

        public void bind(OrderListItemModel order)
        {
            Logger.debug(TAG,"setData");
            this.order = order;

            typeTv.setText(OrderDisplayUtils.getTypeName(order.ordersType));
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(order.ordersType));
            // The five address parts are joined with no separator.
            addressTV.setText(order.locationProvince + order.locationCity +
                    order.locationArea + order.locationAreaVillage + order.detailAddress);
            orderTimeTV.setText(new DateTime(order.generateTime).toString("yyyy-MM-dd HH:mm"));
            orderIdTV.setText(order.ordersNumber);
            // Type 1 uses the timed status texts and shows the service time as month, day, hour
            // and minute. Every other type uses the daily status texts and shows only the month
            // and day.
            if (order.ordersType == 1){
                stateTV.setText(OrderDisplayUtils.getTimedOrderStatusText(order.ordersStatus));
                serviceTV.setText(new DateTime(order.serviceTime).toString("MM月dd日  HH:mm"));
            }else{
                stateTV.setText(OrderDisplayUtils.getDailyOrderStatusText(order.ordersStatus));
                serviceTV.setText(new DateTime(order.serviceTime).toString("MM月dd日"));
            }
            // The status icon depends only on ordersStatus, not on the order type.
            stateIV.setImageResource(OrderDisplayUtils.getStatusIcon(order.ordersStatus));
        }
    }
}
