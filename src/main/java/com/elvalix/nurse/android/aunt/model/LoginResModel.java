/*
 * Login result: the aunt id, alias and token, the verification status, and the same invitation
 * code, explanation and link that InviteResModel carries.
 */
package com.elvalix.nurse.android.aunt.model;

public class LoginResModel {
    /**
     * 阿姨ID
     */
    public String auntId;
    /**
     * 阿姨的别名
     */
    public String alias;
    /**
     * token
     */
    public String token;
    /**
     * 30单实名认证是否成功（0.未成功，1成功）
     */
    public String accountStatus;
    /**
     * 阿姨推荐码
     */
    public String inviteCode;
    /**
     * 阿姨推荐码对应的说明
     */
    public String explain;
    /**
     * 阿姨推荐码链接（可转化二维码）
     */
    public String link;

}
