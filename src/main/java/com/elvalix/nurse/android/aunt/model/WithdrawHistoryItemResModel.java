/*
 * One withdrawal request with its time, id, amount, status code and rejection reason; getResult
 * turns the status code into display text.
 */
package com.elvalix.nurse.android.aunt.model;

public class WithdrawHistoryItemResModel {
    /**
     * 提现时间 时间戳格式
     */
    public Long applicationTime;
    /**
     * 提现ID
     */
    public String batchRecordId;
    /**
     * 提现申请金额(注:criterionMoney）
     */
    public String recordMoney;
    /**
     * 提现状态
     * <p/>
     * Result 0审核中 1待提现（处理中）2已提现 3驳回
     * <p/>
     * 审核中 待提现（处理中） 已提现 已驳回 查看原因
     */
    public Integer recordStatus;
    /**
     * 驳回原因
     */
    public String rejectReason;

    /**
     * Maps 0 to under review, 1 to processing, 2 to withdrawn and 3 to rejected, with a second
     * line about viewing the reason; any other code leaves null. recordStatus must be non-null,
     * since the switch unboxes it.
     */
    public String getResult() {
        String result = null;
        switch (recordStatus) {
            case 0:
                result = "审核中";
                break;
            case 1:
                result = "处理中";
                break;
            case 2:
                result = "已提现";
                break;
            case 3:
                result = "已驳回\n查看原因";
                break;
        }
        return result;
    }
}
