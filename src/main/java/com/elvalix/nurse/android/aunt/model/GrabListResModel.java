/*
 * One page of grab orders as list items, with the total page count.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class GrabListResModel {
    /**
     * 总页数
     */
    public Integer totalPage;

    /**
     * 订单列表
     */
    public List<OrderListItemModel> orderList;
}
