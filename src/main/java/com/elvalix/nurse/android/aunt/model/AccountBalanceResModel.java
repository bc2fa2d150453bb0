/*
 * Withdrawal balance for one aunt as returned by the server; every value, including the status
 * flag, arrives as a string.
 */
package com.elvalix.nurse.android.aunt.model;

public class AccountBalanceResModel {
    /**
     * 阿姨id
     */
    public String auntId;
    /**
     * 阿姨可提现金额
     */
    public String accountOver;
    /**
     * 阿姨提现状态（1可提现，其他不在提现时间内）
     */
    public String cashStatus;
    /**
     * 阿姨提现时间
     */
    public String cashTime;
    /**
     * 阿姨不可提现原因（当阿姨提现状态不为1（不在提现时间内）时显示
     */
    public String notCashReason;
}
