/*
 * Reuses the message centre's row binding from MsgAdapter; setData only forwards the list to
 * setMessages.
 */
package com.elvalix.nurse.android.aunt.view.first;

import android.content.Context;

import com.elvalix.nurse.android.aunt.model.MsgListItemModel;
import com.elvalix.nurse.android.aunt.view.msg.MsgAdapter;

import java.util.List;

/**
 * 首页消息列表，行与消息中心相同，点击打开消息详情
 */
public class FirstMsgAdapter extends MsgAdapter {

    public FirstMsgAdapter(Context context) {
        super(context);
    }

    public void setData(List<MsgListItemModel> messages) {
        setMessages(messages);
    }
}
