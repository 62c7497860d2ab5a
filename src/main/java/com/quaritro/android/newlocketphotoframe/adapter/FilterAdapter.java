/*
 * Shows drawable thumbnails in round image views, one row per resource id in the given array. Rows
 * are created in createThumbnailHolder and filled in bindThumbnail. No click handling is attached
 * here.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaritro.android.newlocketphotoframe.R;
import com.quaritro.android.newlocketphotoframe.util.RoundImageView;

public class FilterAdapter extends RecyclerView.Adapter
{
    private Context context;
    /**
     * Drawable resource ids; the array length is the item count.
     */
    private int[] thumbnails;
    private String effectNames[] = {"Autumn", "Layering", "Pattern", "Contrast", "Violet", "Pattern2", "RockPattern", "Angsa", "Pasir", "Smooth", "Relief", "AquaBlue"};

    public FilterAdapter(Context context, int[] thumbnails)
    {
        this.context = context;
        this.thumbnails = thumbnails;
    }

    @Override
    public int getItemCount()
    {
        return thumbnails.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Safe cast only because every holder comes from createThumbnailHolder.
        bindThumbnail((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createThumbnailHolder(parent, viewType);
    }

    public void bindThumbnail(FilterViewHolder holder, int position)
    {
        // The image is reset on every bind, so a reused holder never shows a stale thumbnail.
        holder.thumbnail.setImageResource(thumbnails[position]);
    }

    public FilterViewHolder createThumbnailHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imf_filter_item, parent, false);
        FilterViewHolder holder = new FilterViewHolder(view);
        return holder;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder
    {
        public RoundImageView thumbnail;

        public FilterViewHolder(View itemView)
        {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.effectsviewimage_item);
        }
    }
}
