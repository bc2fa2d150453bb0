/*
 * Account screen data; status, reason, balance and next withdrawal time all arrive as strings.
 */
package com.elvalix.nurse.android.aunt.model;

public class MyAccountResModel {
    /**
     * 阿姨提现状态
     */
    public String status;
    /**
     * 阿姨不可提现原因
     */
    public String isGetMoney;
    /**
     * 阿姨账户余额
     */
    public String balance;
    /**
     * 阿姨下次提现时间
     */
    public String cashTime;
}
