/*
 * Shows image drawables from an int array, one per row. The adapter itself handles all row clicks.
 * The row's position, stored as the view tag during bindImage, is forwarded to an optional
 * GalleryClickListener. Clicks are ignored until that listener is set.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaritro.android.newlocketphotoframe.R;

public class GalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    /**
     * Drawable resource ids; getItemCount returns the array length.
     */
    private int[] images;
    private GalleryClickListener listener = null;
    Context context;

    public GalleryAdapter(int[] images, Context context)
    {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return images.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Safe cast only because every holder comes from createImageHolder.
        bindImage((GalleryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createImageHolder(parent, viewType);
    }

    public void setOnItemClickListener(GalleryClickListener listener)
    {
        this.listener = listener;
    }

    public void bindImage(GalleryViewHolder holder, int position)
    {
        holder.image.setImageResource(images[position]);
        // Rewritten on every bind so that reused views carry the position they now show.
        holder.itemView.setTag(position);
    }

    public GalleryViewHolder createImageHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the context given to the constructor.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_gallry, parent, false);
        GalleryViewHolder holder = new GalleryViewHolder(view);
        // Registered once per created view; binding does not touch the click listener.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v)
    {
        if (this.listener != null)
        {
            // The tag holds an Integer from bindImage, unboxed to the position.
            this.listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface GalleryClickListener
    {
        public void onItemClick(View view, int position);
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;

        public GalleryViewHolder(View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.item_sticker);
        }
    }
}
