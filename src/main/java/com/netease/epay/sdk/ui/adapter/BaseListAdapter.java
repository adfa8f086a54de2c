/*
 * Base for two-line list adapters: it holds the activity and a raw list and handles counting,
 * lookup and row recycling with the platform simple_list_item_2 layout, while each subclass fills
 * the two TextViews in bind.
 */
package com.netease.epay.sdk.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 两行文字的列表; 子类决定每行显示什么
 */
public abstract class BaseListAdapter extends BaseAdapter {
    final Activity activity;
    /**
     * Subclasses assign this directly in their constructors without a refresh; setData replaces it
     * and notifies the list.
     */
    List data;

    BaseListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so adapters built without data show no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * 越界时为 null
     */
    @Override
    public Object getItem(int position) {
        // Example: with 3 items, position 3 or -1 gives null.
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so bind must overwrite both texts every time.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        bind(getItem(position), (TextView) view.findViewById(android.R.id.text1), (TextView) view.findViewById(android.R.id.text2));
        return view;
    }

    abstract void bind(Object item, TextView main, TextView second);
}
