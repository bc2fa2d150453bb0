/*
 * One message in a list: title, content, link, id and publish timestamp; FirstResModel also reuses
 * it for member messages.
 */
package com.elvalix.nurse.android.aunt.model;

public class MsgListItemModel {

    public String messageTitle;
    public String messageContent;
    /**
     * 消息链接
     */
    public String messageUrl;
    /**
     * 消息id
     */
    public String messageId;
    /**
     * 发布时间
     */
    public Long increaseTime;
}
