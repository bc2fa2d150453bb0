/*
 * One income or expense row; the amount and the source type are strings, and increaseTime is a
 * nullable Long timestamp.
 */
package com.elvalix.nurse.android.aunt.model;

public class IncomeDetailItemResModel {
    /**
     * 收入/支出描述
     */
    public String incomeDescription;
    /**
     * 收入/支出ID
     */
    public String incomeOutLayId;
    /**
     * 收入/支出金额
     */
    public String incomeOutlayMoney;
    /**
     * 收入/支出来源
     */
    public String incomeSourceType;
    /**
     * 订单完成时间
     */
    public Long increaseTime;
}
