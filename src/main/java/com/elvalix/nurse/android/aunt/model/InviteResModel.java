/*
 * Invitation code, its explanation text and the invitation link.
 */
package com.elvalix.nurse.android.aunt.model;

public class InviteResModel {

    /**
     * 邀请码
     */
    public String inviteCode;

    /**
     * 邀请说明
     */
    public String explain;

    /**
     * 邀请链接
     */
    public String link;
}
