/*
 * Result holding the number of orders not yet accepted, as a string.
 */
package com.elvalix.nurse.android.aunt.model;

public class GrabSwitchResModel {
    /**
     * 未接单订单数
     */
    public String count;
}
