/*
 * One page of grab orders in full detail form; the paging counts are strings and datas holds
 * OrderDetailResModel rows.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class GetGrabOrderListResModel {
    /**
     * 总记录数
     */
    public String total;
    /**
     * 每页记录数
     */
    public String pagesize;
    /**
     * 总页数
     */
    public String totalPage;
    /**
     * 当前页
     */
    public String page;
    /**
     * 订单列表
     */
    public List<OrderDetailResModel> datas;
}
