/*
 * Update information and the support phone; auntAndroidMandatoryUpdate is a nullable Integer,
 * unlike the string fields beside it.
 */
package com.elvalix.nurse.android.aunt.model;

public class GetSystemConfigResModel {
    public String versionNum;
    /**
     * 版本更新日志
     */
    public String updateLog;
    /**
     * 下载地址
     */
    public String downloadUrl;
    /**
     * 是否强制下载 0否 1是
     */
    public Integer auntAndroidMandatoryUpdate;
    /**
     * 客服电话
     */
    public String customerServicePhone;
}
