/*
 * Home screen summary for an aunt: order and balance totals, the count of unaccepted orders,
 * status flags and the latest member messages. grabSingleStatus is a primitive int, so it defaults
 * to 0, while workStatus and messageSum are nullable Integers.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class FirstResModel {
    /**
     * 阿姨ID
     */
    public String auntId;
    /**
     * 阿姨所有私单订单
     */
    public String hisOrder;
    /**
     * 阿姨所有可提现金额
     */
    public String accountOver;
    /**
     * 未接单
     */
    public String waitRobOrderSum;
    /**
     * net socket链接是否完成
     */
    public int grabSingleStatus;
    /**
     * 阿姨工作状态（ 1休息中， 0工作中）
     */
    public Integer workStatus;
    /**
     * 阿姨未读消息数
     */
    public Integer messageSum;
    /**
     * 阿姨会员消息
     */
    public List<MsgListItemModel> nsMessageVo;
}
