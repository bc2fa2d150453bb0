/*
 * Lists recommended people in a RecyclerView. It shows each one's name, join date, hourly order
 * count and royalty total. setItems replaces the backing list and addItems appends to it, and both
 * refresh the whole list. Each row is one RecommendListItemHolder, bound from the model at its
 * position.
 */
package com.elvalix.nurse.android.aunt.view.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.RecommendResModel;

import java.util.List;

import org.joda.time.DateTime;

public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static String TAG = "RecommendListAdapter";

    private List<RecommendResModel> items = null;

    private final LayoutInflater inflater;

    private final Context context;

    public RecommendListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<RecommendResModel> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    public void addItems(List<RecommendResModel> newItems) {
        // Ignored when either list is null, so a page can only be appended after setItems has
        // given a list.
        if (newItems != null && this.items != null) {
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecommendListItemHolder(inflater.inflate(R.layout.view_recommend_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendListItemHolder itemHolder = (RecommendListItemHolder) holder;

        // items is never null here, because getItemCount returns 0 until setItems supplies a list.
        final RecommendResModel item = items.get(position);
        itemHolder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class RecommendListItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_recommend_list_item_auntNameTv)
        TextView auntNameTv;

        @Bind(R.id.view_recommend_list_item_joinTimeTv)
        TextView joinTimeTv;

        @Bind(R.id.view_recommend_list_item_orderNumTv)
        TextView numTv;

        @Bind(R.id.view_recommend_list_item_royaltiesTv)
        TextView royaltiesTv;

        RecommendListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * There is no null check here, unlike the account adapter's bind, so item must not be
         * null.
         */
        public void bind(RecommendResModel item){
            auntNameTv.setText(item.name);
            // createDate goes through Long.valueOf and is read by Joda as epoch milliseconds. It
            // is printed as year-month-day only, so the time of day is dropped.
            joinTimeTv.setText(new DateTime(Long.valueOf(item.createDate)).toString("yyyy-MM-dd"));
            numTv.setText(item.hourlyCount);
            royaltiesTv.setText(item.moneyCount);
        }
    }

}
