package com.elvalix.nurse.android.aunt.model;

/**
 * @description 推荐信息
 */
public class RecommendResModel {
    // 推荐详细列表
    public String id; // 阿姨ID
    public String name; // 阿姨名字
    /**
     * The counts and money in these fields are strings; parse before summing across rows.
     */
    public String ordersCount; // 月单量
    public String hourlyCount; // 小时单量
    public String moneyCount; // 阿姨总收入
    public String createDate; // 创建时间
}
