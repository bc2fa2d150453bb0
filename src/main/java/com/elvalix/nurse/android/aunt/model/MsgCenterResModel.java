/*
 * One page of message list items with the total page count.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class MsgCenterResModel {
    /**
     * 总页数
     */
    public Integer totalPage;
    /**
     * 消息列表
     */
    public List<MsgListItemModel> messageList;

}
