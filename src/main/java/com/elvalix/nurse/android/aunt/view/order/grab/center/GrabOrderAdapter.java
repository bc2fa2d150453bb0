/*
 * Shows grab orders in a RecyclerView, one inflated row per OrderListItemModel. The owner supplies
 * the first page with setOrders and later pages with addOrders, and each call triggers a full
 * notifyDataSetChanged. Each ViewHolder remembers the order it last displayed, so a tap on the row
 * opens GrabOrderDetailActivity for that order's id.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.center;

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
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.OrderListItemModel;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.order.grab.detail.GrabOrderDetailActivity;

import java.util.List;

import org.joda.time.DateTime;

public class GrabOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setOrders is called. The adapter keeps the caller's list object, so appends here
     * and removals by GrabOrderListFragment change that same list.
     */
    private List<OrderListItemModel> orders = null;

    LayoutInflater inflater;

    public GrabOrderAdapter(Context context)
    {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list outright, null included, and redraws every row.
     */
    public void setOrders(List<OrderListItemModel> orders)
    {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. If setOrders has not supplied a list yet, or no orders come,
     * nothing changes.
     */
    public void addOrders(List<OrderListItemModel> orders) {
        if(this.orders != null && orders != null)
        {
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that mutates it must call
     * notifyDataSetChanged itself, as onRemoveOrderItemEvent does.
     */
    public List<OrderListItemModel> getOrders()
    {
        return orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false so RecyclerView does the attaching, while parent still supplies
        // the layout params.
        return new ViewHolder(inflater.inflate(R.layout.view_grab_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Every row is a ViewHolder, so the cast holds; orders is non-null here because
        // getItemCount returns 0 while it is null.
        viewHolder.bindOrder(orders.get(position));
    }

    @Override
    public int getItemCount()
    {
        return orders == null ? 0 : orders.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * The order shown in this row; onClicked reads it, and each rebind replaces it as the
         * holder is recycled.
         */
        OrderListItemModel order;

        @Bind(R.id.view_grab_order_list_item_typeIV)
        ImageView typeIV;
        @Bind(R.id.view_grab_order_list_item_typeTv)
        TextView typeTv;
        @Bind(R.id.view_grab_order_list_item_serviceTV)
        TextView serviceTV;
        @Bind(R.id.view_grab_order_list_item_addressTV)
        TextView addressTV;
        @Bind(R.id.view_grab_order_list_item_goGrabLayout)
        LinearLayout goGrabLayout;
        @Bind(R.id.view_grab_order_list_item_orderTimeTV)
        TextView orderTimeTV;
        @Bind(R.id.view_grab_order_list_item_orderIdTV)
        TextView orderIdTV;

        @OnClick(
                {R.id.view_grab_order_list_item}
        )
        void onClicked(View v)
        {
            switch (v.getId())
            {
                case R.id.view_grab_order_list_item:
                    // Ignores a click that comes before the first bindOrder, when no order is set
                    // yet.
                    if(order != null) {
                        GrabOrderDetailActivity.start(order.orderId);
                    }

                    break;
            }
        }

        ViewHolder(View itemView)
        {
            super(itemView);
            // Binds the @Bind fields and the click handler against itemView, which must contain
            // every listed id.
            ButterKnife.bind(this, itemView);
        }

        public void bindOrder(OrderListItemModel order)
        {
            // Stored first so a click always refers to the order whose text is on screen.
            this.order = order;

            //订单类型
            typeTv.setText(OrderDisplayUtils.getTypeName(order.ordersType));
            //订单类型图标
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(order.ordersType));

            //服务时间
            if(order.ordersType == 1)
            {
                // Orders of type 1 show the service month, day, hour and minute; every other type
                // shows only the month and day.
                serviceTV.setText(new DateTime(order.serviceTime).toString("MM月dd日  HH:mm"));
            }
            else
            {
                serviceTV.setText(new DateTime(order.serviceTime).toString("MM月dd日"));
            }

            //服务地址
            addressTV.setText(order.locationProvince + order.locationCity + order.locationArea + order.locationAreaVillage + "...");
            //下单时间
            orderTimeTV.setText(new DateTime(order.generateTime).toString("yyyy年MM月dd日  HH:mm"));
            //订单编号
            orderIdTV.setText(order.ordersNumber);
        }
    }
}
