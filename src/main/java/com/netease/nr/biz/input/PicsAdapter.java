/*
 * Shows PicsHelper's shared static picture list as grid cells. Each bind reads the item at its
 * position straight from that list, loads the thumbnail from the file path through the given
 * RequestManager, and labels the cell with its select number. The list is read live rather than
 * copied, so after it changes the owner must call the adapter's notify methods. Clicks go to the
 * Callback with the holder's current adapter position.
 */
package com.netease.nr.biz.input;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.netease.newsreader.activity.R;

import java.io.File;

/**
 * The pictures-to-send grid over PicsHelper's pictures, with each selected picture's number.
 */
public class PicsAdapter extends RecyclerView.Adapter<PicsAdapter.Holder> {

    public interface Callback {
        void onItemClick(int position);
    }

    private final RequestManager requestManager;
    private Callback callback;

    public PicsAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publisher_item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        PictureItem item = PicsHelper.getAllPictures().get(position);
        // The grid place is recorded on the item while binding, so the item knows where it sits
        // when handled elsewhere.
        item.setPosition(position);
        // When the item has no path, no thumbnail load is started for this cell.
        if (item.getPath() != null) {
            requestManager.load(new File(item.getPath())).into(holder.thumb);
        }
        // selectIndex counts from 1, so 0 means unselected. For example, index 3 shows "3" on the
        // selected background, and index 0 shows no text on the normal one.
        boolean selected = item.getSelectIndex() > 0;
        holder.num.setText(selected ? String.valueOf(item.getSelectIndex()) : null);
        holder.num.setBackgroundResource(selected ? R.drawable.luobo_bg_photo_selected : R.drawable.luobo_bg_photo_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // getAdapterPosition is read at click time rather than bind time, so it stays
                    // correct after items move; it can be NO_POSITION (-1) while a layout is
                    // pending.
                    callback.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return PicsHelper.getAllPictures().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView num;

        Holder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.publisher_media_thumb);
            num = (TextView) itemView.findViewById(R.id.publisher_media_num);
        }
    }
}
