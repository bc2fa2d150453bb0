/*
 * Profile shown on the aunt's own page: identity, avatar, work status, order and income totals,
 * rating and invitation figures. ordersScores is a nullable Float, while every other numeric
 * value, counts included, is a string, matching AuntModel in AuntDetailInfoResModel.
 */
package com.elvalix.nurse.android.aunt.model;

public class MyInfoResModel {
    /**
     * 阿姨头像
     */
    public String auntAvatar;
    /**
     * 阿姨名字
     */
    public String auntName;
    /**
     * 阿姨id
     */
    public String auntId;
    /**
     * 阿姨年龄
     */
    public String auntAge;
    /**
     * 阿姨籍贯
     */
    public String auntNativePlace;
    /**
     * 阿姨工作状态
     */
    public String workStatus;
    /**
     * 阿姨总单量
     */
    public String hisOrder;
    /**
     * 阿姨总收入
     */
    public String accountOver;
    /**
     * 阿姨分数
     */
    public Float ordersScores;
    /**
     * 邀请阿姨人数
     */
    public String sumInvited;
    /**
     * 被邀请阿姨ID
     */
    public String invitedId;
    /**
     * 银行卡账户名称
     */
    public String accountName;
}
