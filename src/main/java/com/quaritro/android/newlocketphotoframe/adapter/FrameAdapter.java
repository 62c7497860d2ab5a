/*
 * Shows frame drawables, one per resource id. The adapter itself is the click listener for every
 * row. bindFrame stores each row's position in the view tag, and onClick reads that tag back
 * before calling the registered listener.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaritro.android.newlocketphotoframe.R;

public class FrameAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    /**
     * Drawable resource ids; the array length is the item count.
     */
    private int[] frames;
    private FrameClickListener listener = null;
    Context context;

    public FrameAdapter(int[] frames, Context context)
    {
        this.frames = frames;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return frames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Safe cast only because every holder comes from createFrameHolder.
        bindFrame((FrameViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createFrameHolder(parent, viewType);
    }

    public void setOnItemClickListener(FrameClickListener listener)
    {
        this.listener = listener;
    }

    public void bindFrame(FrameViewHolder holder, int position)
    {
        holder.image.setImageResource(frames[position]);
        // The tag is rewritten on each bind, so a recycled view reports its current position, not
        // the one it was created for.
        holder.itemView.setTag(position);
    }

    public FrameViewHolder createFrameHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the context passed to the constructor, not the parent's.
        View view = LayoutInflater.from(this.context).inflate(R.layout.frame_layout, parent, false);
        FrameViewHolder holder = new FrameViewHolder(view);
        // One shared listener instance serves every row; the tag tells rows apart.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v)
    {
        if (this.listener != null)
        {
            // Unboxes the Integer tag set in bindFrame.
            this.listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface FrameClickListener
    {
        public void onItemClick(View view, int position);
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;

        public FrameViewHolder(View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.item_sticker);
        }
    }
}
