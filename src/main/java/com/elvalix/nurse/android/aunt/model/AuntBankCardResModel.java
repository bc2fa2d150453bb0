package com.elvalix.nurse.android.aunt.model;

/**
 * @description APP获取阿姨银行卡详细信息结果
 */
public class AuntBankCardResModel {
    /**
     * 阿姨姓名
     */
    public String auntName;
    /**
     * 阿姨银行卡号
     */
    public String bankCardNumber;
}
