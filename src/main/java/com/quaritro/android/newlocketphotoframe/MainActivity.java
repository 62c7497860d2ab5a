/*
 * Builds six horizontal lists in onCreate, each fed from a fixed array or list held in a field,
 * and wires each list's tap back to that same collection, so the reported position picks the
 * drawable, typeface or colour to apply. The four preview views are looked up once after
 * setContentView and kept in fields that the tap callbacks later write to. Most lists report taps
 * through a listener set on, or passed to, their adapter. The filter list instead gets a touch
 * listener added to the RecyclerView that showList returns.
 */
package com.quaritro.android.newlocketphotoframe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaritro.android.newlocketphotoframe.adapter.ColorPickerAdapter;
import com.quaritro.android.newlocketphotoframe.adapter.FilterAdapter;
import com.quaritro.android.newlocketphotoframe.adapter.FontAdapter;
import com.quaritro.android.newlocketphotoframe.adapter.FrameAdapter;
import com.quaritro.android.newlocketphotoframe.adapter.GalleryAdapter;
import com.quaritro.android.newlocketphotoframe.adapter.RecyclerTapListener;
import com.quaritro.android.newlocketphotoframe.adapter.StickerAdapter;
import com.quaritro.android.newlocketphotoframe.util.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Frame editor: a preview of the photo with its frame, sticker and caption, and one list for each
 * of photos, frames, stickers, filters, fonts and colours, whose taps change the preview.
 */
public class MainActivity extends Activity
{
    /**
     * The tap callbacks index these arrays by adapter position, and the adapters are built from
     * the same arrays, so the two stay in the same order; a tap at position 1 of the gallery shows
     * photo2.
     */
    int[] photos = {R.drawable.photo1, R.drawable.photo2, R.drawable.photo3};
    int[] frames = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};
    int[] stickers = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3};
    /**
     * Filter thumbnails are applied to the photo view itself, so they replace the photo rather
     * than lay over it.
     */
    int[] thumbnails = {R.drawable.filter1, R.drawable.filter2, R.drawable.filter3};
    /**
     * A font tap applies fonts.get(position) to the caption; position 1 gives Typeface.SERIF.
     */
    ArrayList<Typeface> fonts = new ArrayList<Typeface>(Arrays.asList(Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE));
    /**
     * Unlike the other lists, the colour callback receives the colour value itself rather than an
     * index, for example Color.RED.
     */
    List<Integer> colors = Arrays.asList(Color.BLACK, Color.RED, Color.BLUE);
    /**
     * Gallery taps and filter taps both write to this view, so whichever came last is what it
     * shows.
     */
    private RoundImageView photo;
    private ImageView frame;
    private ImageView sticker;
    private TextView caption;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These fields are filled before any adapter is built; the anonymous listeners read them
        // through the activity only when a tap arrives.
        photo = findViewById(R.id.photo);
        frame = findViewById(R.id.frame);
        sticker = findViewById(R.id.sticker);
        caption = findViewById(R.id.caption);

        GalleryAdapter galleryAdapter = new GalleryAdapter(photos, this);
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.GalleryClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // The position indexes the same photos array that the adapter was built from.
                photo.setImageResource(photos[position]);
            }
        });
        showList(R.id.gallery_list, galleryAdapter);

        FrameAdapter frameAdapter = new FrameAdapter(frames, this);
        frameAdapter.setOnItemClickListener(new FrameAdapter.FrameClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                frame.setImageResource(frames[position]);
            }
        });
        showList(R.id.frame_list, frameAdapter);

        StickerAdapter stickerAdapter = new StickerAdapter(stickers, this);
        stickerAdapter.setOnItemClickListener(new StickerAdapter.StickerClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                sticker.setImageResource(stickers[position]);
            }
        });
        showList(R.id.sticker_list, stickerAdapter);

        // FilterAdapter has no click handling, so taps on its list come through RecyclerTapListener.
        showList(R.id.filter_list, new FilterAdapter(this, thumbnails)).addOnItemTouchListener(new RecyclerTapListener(this, new RecyclerTapListener.TapItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // A tap on the second filter item puts filter2 into the photo view.
                photo.setImageResource(thumbnails[position]);
            }
        }));

        // FontAdapter takes its listener through the constructor rather than a setter, so the new
        // adapter can go straight into showList.
        showList(R.id.font_list, new FontAdapter(this, fonts, new FontAdapter.FontSelectedListener()
        {
            @Override
            public void onFontSelected(int position)
            {
                caption.setTypeface(fonts.get(position));
            }
        }));

        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this, colors);
        colorPickerAdapter.setOnColorSelectedListener(new ColorPickerAdapter.ColorSelectedListener()
        {
            @Override
            public void onColorSelected(int color)
            {
                // The value is an ARGB int taken from colors, so it is applied without any lookup.
                caption.setTextColor(color);
            }
        });
        showList(R.id.color_list, colorPickerAdapter);
    }

    /**
     * Gives the list a horizontal, non-reversed LinearLayoutManager and attaches the adapter. It
     * returns the RecyclerView so that the caller can add more to it, as the filter list does with
     * its touch listener.
     */
    private RecyclerView showList(int id, RecyclerView.Adapter adapter)
    {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }
}
