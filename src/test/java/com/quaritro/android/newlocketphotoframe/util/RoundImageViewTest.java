/*
 * Renders RoundImageView into bitmaps with native graphics and samples pixels to check its
 * circular crop and the rings set by its border attributes. The ring tests sample along the middle
 * row of a 200 x 200 view, whose radius is 100, at fixed offsets from the centre. Leaving a colour
 * attribute out by passing null shows how many rings are drawn and where the photo ends. A
 * separate case checks that a drawable which is not a bitmap is still clipped round.
 */
package com.quaritro.android.newlocketphotoframe.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.quaritro.android.newlocketphotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest
{
    /**
     * Green stays distinct from the red and blue rings, so any sample tells photo from ring.
     */
    private static final int PHOTO = Color.GREEN;

    /** A 200 x 200 view with 10px rings, drawn once; returns the colour at x along the middle row. */
    private static Bitmap draw(String firstColor, String secondColor)
    {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.border_thickness, "10px");
        if (firstColor != null) attrs.addAttribute(R.attr.border_inside_color, firstColor);
        if (secondColor != null) attrs.addAttribute(R.attr.border_outside_color, secondColor);
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication(), attrs.build());
        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        view.setImageBitmap(photo);
        view.layout(0, 0, 200, 200);
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    @Test
    public void toCircleBitmapCropsCentreSquareScaledAndMasked()
    {
        Bitmap wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        // The blue band x 50 to 349 is exactly the centre 300 x 300 square of the 400 x 300
        // bitmap, so any red in the result would mean the crop was not centred.
        for (int x = 50; x < 350; x++) for (int y = 0; y < 300; y++) wide.setPixel(x, y, Color.BLUE);

        // A radius of 100 yields a 200 x 200 result.
        Bitmap round = new RoundImageView(RuntimeEnvironment.getApplication()).toCircleBitmap(wide, 100);
        assertEquals(200, round.getWidth());
        assertEquals(200, round.getHeight());
        // Points near both ends of the middle row are blue, so the red side strips were cropped
        // away. The corners (5, 5) and (194, 194) lie about 134 px from the centre, outside the
        // circle, so they must be transparent.
        assertEquals(Color.BLUE, round.getPixel(3, 100));
        assertEquals(Color.BLUE, round.getPixel(196, 100));
        assertEquals(Color.BLUE, round.getPixel(100, 100));
        assertEquals(Color.TRANSPARENT, round.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, round.getPixel(194, 194));
    }

    @Test
    public void ringsFollowTheStyledColours()
    {
        Bitmap two = draw("#ffff0000", "#ff0000ff");
        // Offsets 70, 85 and 95 fall in the photo, the inner ring and the outer ring of a 100 px
        // radius bounded by two 10 px rings.
        assertEquals(PHOTO, two.getPixel(100 + 70, 100));
        assertEquals(Color.RED, two.getPixel(100 + 85, 100));
        assertEquals(Color.BLUE, two.getPixel(100 + 95, 100));

        // With only the inside colour there is one ring in the outer 10 px, and the photo reaches
        // out to offset 85.
        Bitmap one = draw("#ffff0000", null);
        assertEquals(PHOTO, one.getPixel(100 + 85, 100));
        assertEquals(Color.RED, one.getPixel(100 + 95, 100));

        // With neither colour, no ring is drawn and the photo reaches offset 95.
        Bitmap none = draw(null, null);
        assertEquals(PHOTO, none.getPixel(100 + 95, 100));
    }

    @Test
    public void nonBitmapDrawableIsDrawnRound()
    {
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
        // A ColorDrawable is not a BitmapDrawable, yet the view is still expected to draw it
        // clipped to a circle.
        view.setImageDrawable(new ColorDrawable(PHOTO));
        view.layout(0, 0, 200, 200);
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        assertEquals(PHOTO, screen.getPixel(100, 100));
        assertEquals(Color.TRANSPARENT, screen.getPixel(5, 5));
    }
}
