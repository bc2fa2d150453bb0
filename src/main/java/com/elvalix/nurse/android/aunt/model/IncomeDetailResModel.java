/*
 * Breakdown of one income record: service fee, trade amount, reward or penalty, subsidy and order
 * identifiers. Its incomeSourceType is a nullable Integer, unlike the string used in
 * IncomeDetailItemResModel.
 */
package com.elvalix.nurse.android.aunt.model;

public class IncomeDetailResModel {
    /**
     * 公司服务费
     */
    public String companyServiceMoney;
    /**
     * 交易款
     */
    public String incomeDescription;
    /**
     * 奖罚
     */
    public String incomeOutlayMoney;

    public Integer incomeSourceType;
    /**
     * 完成时间 时间戳格式
     */
    public Long increaseTime;
    /**
     * 订单Id
     */
    public String orderId;
    /**
     * 订单总金额
     */
    public String orderMoney;
    /**
     * 订单编号
     */
    public String ordersNumber;
    /**
     * 补贴金额
     */
    public String subsidyMoney;
}
