/*
 * Bank account view of the aunt; cashMoney carries its true or false flag as text, not as a
 * boolean.
 */
package com.elvalix.nurse.android.aunt.model;

public class BankAccountResModel {

    /**
     * 银行卡号
     */
    public String account;
    /**
     * 账户余额
     */
    public String money;
    /**
     * 银行卡拥有人名字
     */
    public String name;
    /**
     * 是否设置提现密码 false没有设置，true，已设置
     */
    public String cashMoney;
    /**
     * 密码
     */
    public String password;
}
