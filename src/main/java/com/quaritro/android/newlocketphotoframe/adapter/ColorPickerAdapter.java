/*
 * Turns a list of color ints into circular swatches, one per row, and reports the tapped row's
 * color to an optional listener. Drawing happens in styleSwatch at bind time. The click handler is
 * attached once per holder in its constructor and reads the holder's position only when the tap
 * happens.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaritro.android.newlocketphotoframe.R;

import java.util.List;

/**
 * A raw adapter, so onBindViewHolder casts to ColorViewHolder; that cast holds because every
 * holder comes from createColorHolder.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter
{
    private List<Integer> colors;
    private LayoutInflater inflater;
    private ColorSelectedListener colorListener;
    private Context context;

    public ColorPickerAdapter(Context context, List<Integer> colors)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    // Layers a colored oval over a white one, which shows as a ring, as the swatch background
    private void styleSwatch(View swatch, int color)
    {
        // Holders are reused, so visibility is restored on every bind.
        swatch.setVisibility(View.VISIBLE);
        ShapeDrawable innerOval = new ShapeDrawable(new OvalShape());
        // LayerDrawable nests each layer inside the padding of the layers below it. The outer
        // oval's 10-pixel padding therefore insets this colored oval by 10 on each side, leaving a
        // white ring about 10 pixels wide. The sizes and bounds set here are replaced when the
        // LayerDrawable lays out its layers.
        innerOval.setIntrinsicHeight(20);
        innerOval.setIntrinsicWidth(20);
        innerOval.setBounds(new Rect(0, 0, 20, 20));
        innerOval.getPaint().setColor(color);

        ShapeDrawable outerOval = new ShapeDrawable(new OvalShape());
        outerOval.setIntrinsicHeight(5);
        outerOval.setIntrinsicWidth(5);
        outerOval.setBounds(new Rect(0, 0, 5, 5));
        outerOval.getPaint().setColor(Color.WHITE);
        outerOval.setPadding(10, 10, 10, 10);

        // The white oval is first, so it is drawn underneath the colored one.
        Drawable[] layers = {outerOval, innerOval};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        swatch.setBackgroundDrawable(layerDrawable);
    }

    @Override
    public int getItemCount()
    {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindColor((ColorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createColorHolder(parent, viewType);
    }

    public void setOnColorSelectedListener(ColorSelectedListener listener)
    {
        colorListener = listener;
    }

    public void bindColor(ColorViewHolder holder, int position)
    {
        // Unboxing a null entry in the list would throw here.
        int color = colors.get(position);
        styleSwatch(holder.swatch, color);
    }

    public ColorViewHolder createColorHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        ColorViewHolder holder = new ColorViewHolder(view);
        return holder;
    }

    public interface ColorSelectedListener
    {
        public void onColorSelected(int color);
    }

    class ColorViewHolder extends RecyclerView.ViewHolder
    {
        View swatch;

        public ColorViewHolder(View itemView)
        {
            super(itemView);
            // The swatch view is looked up once per holder and reused across binds.
            swatch = itemView.findViewById(R.id.color_picker_view);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The listener is optional; taps before it is set do nothing.
                    if (colorListener != null)
                    {
                        // The position is read at tap time, so it follows moves. While an item is
                        // pending removal, getAdapterPosition returns -1, and colors.get then
                        // throws.
                        colorListener.onColorSelected(colors.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
