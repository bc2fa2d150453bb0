/*
 * Shows a list of strings, one per row, in the platform's single-line list item. setData keeps the
 * caller's list itself rather than a copy, then asks the list view to redraw.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 选择列表，每行一个选项
 */
public class SelectListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<String> data;

    public SelectListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData, or after setData(null), the list is simply empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root view of simple_list_item_1 is a TextView, which makes the cast valid. A
        // recycled row is reused, and only its text changes.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(data.get(position));
        return view;
    }
}
