/*
 * Full text of one message and its publish timestamp.
 */
package com.elvalix.nurse.android.aunt.model;

public class MsgDetailResModel {
    /**
     * 消息内容
     */
    public String messageContent;
    /**
     * 发布时间
     */
    public Long increaseTime;

}
