/*
 * Service hours, invitation rules, card sync time and service phone, all as text.
 */
package com.elvalix.nurse.android.aunt.model;

public class SystemInfoModel {
    public String serviceTime; // 服务时间
    public String auntInviteText; // 月嫂邀请规则
    public String posSyncTime; // 刷卡同步时间
    public String serviceMobile; // 服务电话
}
