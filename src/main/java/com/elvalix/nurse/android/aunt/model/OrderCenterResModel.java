/*
 * One page of the aunt's orders as list items with the total page count.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class OrderCenterResModel {

    /**
     * 总页数
     */
    public Integer totalPage;

    /**
     * 订单列表
     */
    public List<OrderListItemModel> orderList;
}
