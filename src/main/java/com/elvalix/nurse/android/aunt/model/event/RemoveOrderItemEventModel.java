/*
 * Carries the id of the order that a list should drop.
 */
package com.elvalix.nurse.android.aunt.model.event;

/**
 * 抢单或忽略后通知列表移除该订单
 */
public class RemoveOrderItemEventModel {
    public String orderId;
}
