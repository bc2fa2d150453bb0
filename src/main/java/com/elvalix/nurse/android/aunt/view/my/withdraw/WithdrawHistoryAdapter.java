/*
 * Turns a list of withdrawal records into rows that show the amount, the application date and the
 * result. The activity calls setItems for page 1 and addItems for later pages, and both redraw the
 * whole list. Each ViewHolder keeps the record it last showed, so a tap on the result text can
 * open a dialog with that record's reject reason.
 */
package com.elvalix.nurse.android.aunt.view.my.withdraw;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.WithdrawHistoryItemResModel;

import java.util.List;

import org.joda.time.DateTime;

/*
 *
 * 提现Adapter
 */
public class WithdrawHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;

    /**
     * Null until setItems is first called; until then getItemCount reports 0 rows.
     */
    private List<WithdrawHistoryItemResModel> items = null;

    public WithdrawHistoryAdapter(final Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself rather than a copy, so later addItems calls append into that
     * same list.
     */
    public void setItems(final List<WithdrawHistoryItemResModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(final List<WithdrawHistoryItemResModel> items) {
        // A null list is ignored and causes no redraw.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.view_withdraw_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position stays within 0 to items.size()-1, because getItemCount bounds what the
        // RecyclerView asks for.
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_withdraw_history_list_item_moneyTV)
        TextView moneyTV;
        @Bind(R.id.view_withdraw_history_list_item_timeTV)
        TextView timeTV;
        @Bind(R.id.view_withdraw_history_list_item_resTV)
        TextView resTV;

        /**
         * Updated by each bind call. The click listener reads this field instead of capturing a
         * record, so a recycled holder shows the reason for the row it currently displays.
         */
        WithdrawHistoryItemResModel item;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            resTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // status 3 records carry a reject reason, shown in a dialog
                    if (item != null && item.recordStatus == 3) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setTitle("驳回原因");
                        builder.setMessage(item.rejectReason);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                }
            });
        }

        public void bind(WithdrawHistoryItemResModel item) {
            this.item = item;

            // A null record leaves the views with the text they held from an earlier row.
            if (item != null) {
                moneyTV.setText(item.recordMoney);
                // The time is converted by Joda in the default time zone, so the day shown follows
                // the device's zone.
                final DateTime dateTime = new DateTime(item.applicationTime);
                timeTV.setText(dateTime.toString("yyyy-MM-dd"));
                resTV.setText(item.getResult());
            }
        }
    }
}
