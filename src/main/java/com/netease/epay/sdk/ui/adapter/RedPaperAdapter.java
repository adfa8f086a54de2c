/*
 * Shows hongbaos followed by vouchers from GlobalConfig.deductionInfo as one list.
 * CardCounter.count() gives how many leading positions belong to hongbaos, and PaperStore.count()
 * is added to form the total. getItem splits a position between the two lists, and getView prints
 * prize name, amount and deadline.
 */
package com.netease.epay.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.model.CardCounter;
import com.netease.epay.sdk.model.PaperStore;

/**
 * 红包在前, 代金券在后(GlobalConfig.deductionInfo)
 */
public class RedPaperAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return CardCounter.count() + PaperStore.count();
    }

    @Override
    public Object getItem(int position) {
        int hongbaos = CardCounter.count();
        // Example: with CardCounter.count() at 2, positions 0 and 1 read hongbaos and position 3
        // reads vouchers index 1.
        return position < hongbaos ? GlobalConfig.deductionInfo.hongbaos.get(position)
                : GlobalConfig.deductionInfo.vouchers.get(position - hongbaos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates from the parent's context because this adapter holds no activity.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        CardCounter paper = (CardCounter) getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(paper.prizeName + "  ￥" + paper.amount);
        ((TextView) view.findViewById(android.R.id.text2)).setText(paper.deadline);
        return view;
    }
}
