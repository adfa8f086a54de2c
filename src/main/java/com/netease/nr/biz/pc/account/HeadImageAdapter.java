/*
 * Shows the head image choices in a list. getCount, getItem and getItemId read the given list by
 * position, and getView fills one row from that item's map. Each row shows the title string, the
 * background drawable, and the image at the URL or, when there is no URL, the icon.
 */
package com.netease.nr.biz.pc.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.newsreader.activity.R;
import com.netease.util.data.MapUtils;

import java.util.List;
import java.util.Map;

/**
 * The choices of the head image selector: each item's "snstitle" (a string id), "snshead_bg" and
 * "snsicon" (drawable ids) and "snshead" (an image URL).
 */
public class HeadImageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as given, not copied; an item's position in this list is also its id.
     */
    private final List<Map<String, Object>> items;

    public HeadImageAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field below is set again on each call,
        // including the empty cases.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.biz_account_profile_head_item, parent, false);
        Map<String, Object> item = items.get(position);
        ImageView head = (ImageView) view.findViewById(R.id.head_img);
        TextView title = (TextView) view.findViewById(R.id.head_title);
        // A missing or non-Integer title shows as empty text. A missing background passes 0, which
        // removes any background a recycled row had.
        title.setText(item.get("snstitle") instanceof Integer ? context.getString((Integer) item.get("snstitle")) : "");
        head.setBackgroundResource(item.get("snshead_bg") instanceof Integer ? (Integer) item.get("snshead_bg") : 0);
        String url = MapUtils.getString(item, "snshead");
        // Cancels any load still pending from the row's earlier use, so that picture cannot arrive
        // after this item's.
        Glide.clear(head);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(head);
        } else if (item.get("snsicon") instanceof Integer) {
            head.setImageResource((Integer) item.get("snsicon"));
        } else {
            head.setImageDrawable(null);
        }
        return view;
    }
}
