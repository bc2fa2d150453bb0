/*
 * Push payload with the order id, the push type and the service type.
 */
package com.elvalix.nurse.android.aunt.model;

public class PushModel {
    /**
     * 订单Id
     */
    public String orderId;
    /**
     * 推送类型
     */
    public Integer type;
    /**
     * 服务类型
     */
    public Integer ordersType;
}
