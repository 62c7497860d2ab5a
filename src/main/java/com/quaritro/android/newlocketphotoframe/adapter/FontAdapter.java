/*
 * Lists typefaces as text rows, each label drawn in its own font. Tapping a label passes that
 * row's position to the listener supplied at construction. The listener is attached during each
 * bind rather than once per holder.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaritro.android.newlocketphotoframe.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter
{
    private ArrayList<Typeface> fonts;
    private Context context;
    /**
     * Must be non-null: the click handler calls it without a check.
     */
    private final FontSelectedListener listener;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, FontSelectedListener listener)
    {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Safe cast only because every holder comes from createFontHolder.
        bindFont((FontViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createFontHolder(parent, viewType);
    }

    public void bindFont(FontViewHolder holder, final int position)
    {
        holder.label.setTypeface(fonts.get(position));
        // Each bind replaces the previous listener on a reused label, so a click reports the
        // position of the latest bind.
        holder.label.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // The position was captured at bind time, so it matches the list only while the
                // list is rebound after changes.
                listener.onFontSelected(position);
            }
        });
    }

    public FontViewHolder createFontHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false);
        FontViewHolder holder = new FontViewHolder(view);
        return holder;
    }

    public interface FontSelectedListener
    {
        public void onFontSelected(int position);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder
    {
        public TextView label;

        public FontViewHolder(View itemView)
        {
            super(itemView);
            label = itemView.findViewById(R.id.title);
            // Centering is set once, when the holder is created.
            label.setGravity(Gravity.CENTER);
        }
    }
}
