/*
 * Checks that the gallery, frame, sticker and colour adapters tolerate a tap before any listener
 * is set, creating and binding one holder by hand without a RecyclerView.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.quaritro.android.newlocketphotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest
{
    private final android.content.Context context = RuntimeEnvironment.getApplication();

    /** Binds item 0 and taps it; with no listener set this must neither throw nor report. */
    private void tapFirst(RecyclerView.Adapter adapter)
    {
        // A bare FrameLayout is enough as the parent, with view type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // performClick returns true only when a click listener is attached, so this also checks
        // that binding attached one.
        assertTrue(holder.itemView.performClick());
    }

    @Test
    public void tapsBeforeAListenerIsSetDoNothing()
    {
        // A single drawable is enough because only position 0 is bound.
        int[] drawables = {R.drawable.photo1};
        tapFirst(new GalleryAdapter(drawables, context));
        tapFirst(new FrameAdapter(drawables, context));
        tapFirst(new StickerAdapter(drawables, context));
        tapFirst(new ColorPickerAdapter(context, Arrays.asList(Color.RED)));
    }
}
