/*
 * One page of withdrawal history items with the total page count.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class WithdrawResModel {
    /**
     * 总页数
     */
    public Integer totalPage;
    /**
     * 提现列表
     */
    public List<WithdrawHistoryItemResModel> hisCashList;

}
