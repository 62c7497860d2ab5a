/*
 * Shows sticker drawables, one per resource id. A single click handler on the adapter serves all
 * rows. bindSticker tags each row view with its position, and onClick passes the view and that
 * tagged position to the registered StickerClickListener, if there is one.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaritro.android.newlocketphotoframe.R;

public class StickerAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    /**
     * Drawable resource ids; the item count is the array length.
     */
    private int[] stickers;
    private StickerClickListener listener = null;
    Context context;


    public StickerAdapter(int[] stickers, Context context)
    {
        this.stickers = stickers;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return stickers.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Safe cast only because every holder comes from createStickerHolder.
        bindSticker((StickerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createStickerHolder(parent, viewType);
    }

    public void setOnItemClickListener(StickerClickListener listener)
    {
        this.listener = listener;
    }

    public void bindSticker(StickerViewHolder holder, int position)
    {
        holder.image.setImageResource(stickers[position]);
        // Updated on each bind, so a recycled view reports the position it currently shows.
        holder.itemView.setTag(position);
    }

    public StickerViewHolder createStickerHolder(ViewGroup parent, int viewType)
    {
        // Uses the context passed to the constructor for inflation.
        View view = LayoutInflater.from(this.context).inflate(R.layout.sticker_item, parent, false);
        StickerViewHolder holder = new StickerViewHolder(view);
        // The adapter is set once as the listener of each new row view; binds do not re-register
        // it.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v)
    {
        if (this.listener != null)
        {
            // Unboxes the Integer tag written by bindSticker.
            this.listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface StickerClickListener
    {
        public void onItemClick(View view, int position);
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;

        public StickerViewHolder(View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.item_sticker);
        }
    }
}
