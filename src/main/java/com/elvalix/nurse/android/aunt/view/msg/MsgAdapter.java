/*
 * Shows message items in a RecyclerView, one inflated view_msg_list_item row per entry, and opens
 * the detail screen when a row is tapped. MsgActivity replaces the data with setMessages for the
 * first page and extends it with addMessages for later pages. Both trigger a full refresh of the
 * list.
 */
package com.elvalix.nurse.android.aunt.view.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.MsgListItemModel;

import java.util.List;

import org.joda.time.DateTime;

public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    /**
     * Null until the first setMessages; getItemCount treats that as zero rows.
     */
    private List<MsgListItemModel> messages = null;


    public MsgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置消息，替换成新的消息列表
     *
     * @param messages  消息列表
     */
    public void setMessages(List<MsgListItemModel> messages) {
        // Keeps the caller's list itself; later addMessages calls append into that same object, so
        // it must be mutable.
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * 将消息列表追加到消息列表中
     *
     * @param messages  消息列表
     */
    public void addMessages(List<MsgListItemModel> messages) {
        // A null page is ignored; a nonempty page relies on setMessages having supplied a list
        // first.
        if (messages != null) {
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_msg_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_msg_list_item_titleTV) TextView titleTV;
        @Bind(R.id.view_msg_list_item_msg) TextView msgTV;
        @Bind(R.id.view_msg_list_item_timeTV) TextView timeTV;

        /**
         * The item last bound to this holder; the click listener reads it at tap time, so a
         * recycled row opens the message it currently shows.
         */
        MsgListItemModel message;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (message != null) {
                        MsgDetailActivity.start(message.messageId);
                    }
                }
            });
        }

        /**
         * 绑定消息
         *
         * @param message   消息
         */
        public void bind(MsgListItemModel message) {
            this.message = message;

            titleTV.setText(message.messageTitle);
            msgTV.setText(message.messageContent);
            // Joda interprets increaseTime and formats it in the device's default time zone, so
            // 2:05 pm shows as 14:05.
            DateTime dateTime = new DateTime(message.increaseTime);
            timeTV.setText(dateTime.toString("yyyy-MM-dd HH:mm"));
        }
    }
}
