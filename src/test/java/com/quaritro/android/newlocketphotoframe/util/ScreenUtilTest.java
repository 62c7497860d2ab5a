/*
 * Checks that ScreenUtil.getScreenWidth returns the display's pixel width for a running activity
 * and -1 when passed null.
 */
package com.quaritro.android.newlocketphotoframe.util;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilTest
{
    @Test
    public void screenWidthIsTheDisplaysOrMinusOneForNull()
    {
        // A plain Activity after setup gives Robolectric's default display metrics to compare
        // against.
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, ScreenUtil.getScreenWidth(activity));
        assertEquals(-1, ScreenUtil.getScreenWidth(null));
    }
}
