/*
 * Drives MainActivity under Robolectric with native graphics, tapping the second item (position 1)
 * of each list and checking the preview view or caption that the tap should change. Drawables are
 * compared pixel by pixel with Bitmap.sameAs, because the drawable shown and the one loaded from
 * resources are separate objects. Most lists are tapped with performClick. The filter list gets a
 * synthetic down and up touch pair, since its tap comes through a touch listener rather than a
 * click.
 */
package com.quaritro.android.newlocketphotoframe;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest
{
    /**
     * JUnit builds a new instance for each test method, so each test gets its own created, started
     * and resumed activity.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private View secondItem(int list)
    {
        // findViewHolderForAdapterPosition returns null for an item that has not been laid out;
        // after setup each list of three items has position 1 on screen.
        return ((RecyclerView) main.findViewById(list)).findViewHolderForAdapterPosition(1).itemView;
    }

    private boolean shows(int view, int drawable)
    {
        // Both casts rely on the preview and the resource being BitmapDrawables.
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) main.findViewById(view)).getDrawable();
        return shown.getBitmap().sameAs(((BitmapDrawable) main.getDrawable(drawable)).getBitmap());
    }

    private void assertSecondItemTapShows(int list, int view, int drawable)
    {
        // Checking first that the drawable is not already shown proves that the tap is what
        // changes it.
        assertFalse(shows(view, drawable));
        secondItem(list).performClick();
        assertTrue(shows(view, drawable));
    }

    @Test
    public void galleryTapShowsPhoto()
    {
        assertSecondItemTapShows(R.id.gallery_list, R.id.photo, R.drawable.photo2);
    }

    @Test
    public void frameTapShowsFrame()
    {
        assertSecondItemTapShows(R.id.frame_list, R.id.frame, R.drawable.frame2);
    }

    @Test
    public void stickerTapShowsSticker()
    {
        assertSecondItemTapShows(R.id.sticker_list, R.id.sticker, R.drawable.sticker2);
    }

    @Test
    public void filterTapShowsThumbnailAsPhoto()
    {
        RecyclerView list = main.findViewById(R.id.filter_list);
        View item = secondItem(R.id.filter_list);
        // The item's left and top are relative to the RecyclerView, so this is the item's centre
        // in the coordinates that the list's dispatchTouchEvent expects.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down event alone must change nothing; the tap is expected only once the up event
        // arrives 50 ms later.
        assertFalse(shows(R.id.photo, R.drawable.filter2));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(shows(R.id.photo, R.drawable.filter2));
    }

    @Test
    public void fontTapSetsCaptionTypeface()
    {
        secondItem(R.id.font_list).performClick();
        // Position 1 of the activity's fonts list is SERIF, and the constants are compared as the
        // same object.
        assertEquals(Typeface.SERIF, ((TextView) main.findViewById(R.id.caption)).getTypeface());
    }

    @Test
    public void colorTapSetsCaptionColour()
    {
        secondItem(R.id.color_list).performClick();
        // Position 1 of the colours list is Color.RED.
        assertEquals(Color.RED, ((TextView) main.findViewById(R.id.caption)).getCurrentTextColor());
    }
}
