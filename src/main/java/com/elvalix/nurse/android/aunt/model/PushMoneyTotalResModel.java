package com.elvalix.nurse.android.aunt.model;

/**
 * @description APP 获取推荐总金额返回结果
 */
public class PushMoneyTotalResModel {
    // 推荐总信息列表
    public String moneyCount; // 月推总金额
    /**
     * Like moneyCount, this count is text and needs parsing for numeric use.
     */
    public String inviteCount; // 月推总人数
}
