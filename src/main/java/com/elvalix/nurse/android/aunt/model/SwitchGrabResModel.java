/*
 * Count of unaccepted orders as a primitive int, so it defaults to 0.
 */
package com.elvalix.nurse.android.aunt.model;

public class SwitchGrabResModel {
    /**
     * 未抢订单数
     */
    public int waitRobOrderSum;

}
