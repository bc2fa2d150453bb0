/*
 * Contract for order-detail views: bind fills the view from an order, getView returns it.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.View;

import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;

public abstract class OrderDetailViewHolder {

    public abstract void bind(OrderDetailResModel orderDetail);

    public abstract View getView();
}
