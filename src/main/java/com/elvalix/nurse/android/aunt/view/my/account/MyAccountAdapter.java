/*
 * Shows a RecyclerView list of income and outlay records. A caller gives the list with setItems
 * and extends it with addItems. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder passes the model at each position to ViewHolder.bind, which fills the type,
 * amount and formatted date. Tapping a row opens the detail screen for the record last bound to
 * it.
 */
package com.elvalix.nurse.android.aunt.view.my.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.IncomeDetailItemResModel;

import java.util.List;

import org.joda.time.DateTime;

public class MyAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setItems is called, and getItemCount then reports 0 rows.
     */
    private List<IncomeDetailItemResModel> items = null;

    LayoutInflater inflater;

    /**
     * Keeps the caller's list object itself, so a later addItems appends into that same list.
     */
    public void setItems(List<IncomeDetailItemResModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does nothing if setItems has not supplied a list yet or if the argument is null. Otherwise
     * it appends and redraws every row.
     */
    public void addItems(List<IncomeDetailItemResModel> items) {
        if (this.items != null && items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public MyAccountAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_my_account_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        ViewHolder vHolder = (ViewHolder) holder;
        vHolder.bind(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_my_account_list_item_TypeTV)
        TextView typeTV;

        @Bind(R.id.view_my_account_list_item_moneyTV)
        TextView moneyTV;

        @Bind(R.id.view_my_account_list_item_dateTV)
        TextView dateTV;

        /**
         * The record most recently bound to this row. The click listener reads it at tap time, so
         * a recycled row opens the record it currently shows.
         */
        IncomeDetailItemResModel item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IncomeDetailActivity.start(item.incomeOutLayId);
                }
            });
        }

        /**
         * A null model returns before anything is set, leaving the recycled row's earlier text. A
         * null increaseTime empties dateTV.
         */
        public void bind(IncomeDetailItemResModel model) {
            if (model == null) {
                return;
            }
            item = model;
            typeTV.setText(model.incomeDescription);
            moneyTV.setText(model.incomeOutlayMoney);
            if (model.increaseTime != null) {
                // Joda's DateTime turns increaseTime into a date in the default time zone, printed
                // to the minute as year-month-day hour:minute.
                dateTV.setText(new DateTime(model.increaseTime).toString("yyyy-MM-dd HH:mm"));
            } else {
                dateTV.setText("");
            }
        }
    }

}
