package com.elvalix.nurse.android.aunt.model;

/**
 * 账户收支明细记录
 */
public class IncomeModel {

    /**
     * 会员手机号码
     */
    public String phone;

    /**
     * 记录类型 （充值，下单补贴等）
     */
    public String type;

    /**
     * 创建时间
     */
    public String createdate;

    /**
     * 余额变化
     */
    public String money;


}
