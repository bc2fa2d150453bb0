/*
 * Summary of one nanny in a list; every value, including score, income and the employment status
 * code, is a string, so numeric use needs parsing.
 */
package com.elvalix.nurse.android.aunt.model;

public class AuntResModel {
    /**
     * 保姆ID
     */
    public String id;
    /**
     * 保姆头像
     */
    public String avatar;
    /**
     * 保姆姓名
     */
    public String name;
    /**
     * 保姆年龄
     */
    public String age;
    /**
     * 月嫂总分数
     */
    public String score;
    /**
     * 月嫂总收入
     */
    public String gaincount;
    /**
     * 籍贯
     */
    public String originArea;
    /**
     * 就业状态（0.空闲，1忙碌）
     */
    public String employStatus;

}
