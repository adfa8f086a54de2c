/*
 * A RecyclerView adapter for the picker grid. Position 0 is always the camera tile, and position p
 * shows picture p-1 of the given list with its selection number on a badge. Clicks go to a
 * SelectListener: the tile opens the camera or the preview, and the badge toggles the selection.
 * The tile and the badge do nothing until setListener is called.
 */
package com.netease.luoboapi.input.photo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.luoboapi.R.ResDrawable;
import com.netease.luoboapi.R.ResId;
import com.netease.luoboapi.R.ResLayout;

import java.io.File;
import java.util.List;

/**
 * The picker grid: the camera tile first, then the pictures with their selection numbers.
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.Holder> {

    private final List<TuwenImageBean> images;
    private SelectListener listener;

    public SelectAdapter(List<TuwenImageBean> images) {
        this.images = images;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(ResLayout.luobo_item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (position == 0) {
            // A recycled holder may still have a load pending from a picture, and clearing it
            // keeps that load from overwriting the camera icon.
            Glide.clear(holder.thumb);
            holder.thumb.setImageResource(ResDrawable.luobo_camera_tile);
            holder.num.setVisibility(View.GONE);
        } else {
            // Grid position 1 shows list item 0, matching the 1-based adapterPosition that
            // PhotoManager gives each picture.
            TuwenImageBean bean = images.get(position - 1);
            Glide.with(holder.thumb.getContext()).load(new File(bean.getPath())).into(holder.thumb);
            holder.num.setVisibility(View.VISIBLE);
            // A selected picture shows its number, such as 2, on the selected background. An
            // unselected one shows an empty badge on the normal background.
            holder.num.setText(bean.getSelectNum() > 0 ? String.valueOf(bean.getSelectNum()) : null);
            holder.num.setBackgroundResource(bean.getSelectNum() > 0 ? ResDrawable.luobo_bg_photo_selected : ResDrawable.luobo_bg_photo_normal);
        }
        // The listeners are reattached on every bind because a holder is reused for other
        // positions.
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The position is read at click time instead of using the bound position, so the
                // click follows the holder after items move. It can be -1 while the holder is
                // being removed.
                if (holder.getAdapterPosition() == 0) {
                    listener.openCamera();
                } else {
                    listener.openPreview(holder.getAdapterPosition());
                }
            }
        });
        holder.num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // PhotoManager.toggleSelect ignores any position below 1, including -1 and 0.
                    listener.togglePhotoSelect(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the camera tile, so an empty list still shows it.
        return images.size() + 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView num;

        Holder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(ResId.photo_thumb);
            num = (TextView) itemView.findViewById(ResId.photo_num);
        }
    }
}
