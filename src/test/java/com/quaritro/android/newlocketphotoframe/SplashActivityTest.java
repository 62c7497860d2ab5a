/*
 * Checks SplashActivity's timed hand-off to MainActivity and its permission handling under
 * Robolectric. Time is advanced on the main looper's clock, and every started intent is drained
 * from the shadow's queue, so a count of MainActivity starts shows which paths start one. The
 * permission cases call onRequestPermissionsResult and onActivityResult directly with chosen
 * request codes and results. They then read the toast, dialog or permission request that the
 * splash leaves behind.
 */
package com.quaritro.android.newlocketphotoframe;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    /**
     * Only create() is run, so the timed start that the tests observe must already be scheduled
     * once the activity is created.
     */
    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
    /**
     * Each array holds one result per entry of splash.permissions, matched by index; denied
     * refuses only the second entry.
     */
    private final int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private final int[] denied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};

    /** Lets the splash's 3 s pass and counts the MainActivity starts. */
    private int mainStartsAfterDelay()
    {
        // Runs every task due within the next 3000 ms of clock time; a test that has already idled
        // for 2999 ms needs only 1 ms of this.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(3000));
        int starts = 0;
        // Drains the whole queue and asserts that each start targets MainActivity, so a later call
        // counts only the starts made after this one.
        for (android.content.Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; starts++)
        {
            assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        }
        return starts;
    }

    @Test
    public void startsFullScreenThenOpensMainAfterThreeSeconds()
    {
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is a single bit within the window flags, so it is tested by masking.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        TextView label = (TextView) ((android.view.ViewGroup) shadowOf(splash).getContentView()).getChildAt(0);
        assertEquals("Photo Frame", label.getText().toString());

        // At 2999 ms nothing has started yet; the timed start is expected to fire during the next
        // idle call.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals(1, mainStartsAfterDelay());
        // The splash is expected to finish itself once it has started MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backMovesTaskBackAndPendingStartStillRuns()
    {
        // Back moves the task behind others instead of finishing, and the scheduled start still
        // fires later.
        splash.onBackPressed();
        assertTrue(shadowOf(splash).isTaskMovedToBack());
        assertFalse(splash.isFinishing());
        assertEquals(1, mainStartsAfterDelay());
    }

    @Test
    public void permissionResults()
    {
        // All granted under code 100 adds one start on top of the timed one, giving 2.
        splash.onRequestPermissionsResult(100, splash.permissions, granted);
        assertEquals("all granted adds a start", 2, mainStartsAfterDelay());

        // The timer has already fired here, so a count of 0 shows that neither the empty result
        // array nor code 101 starts anything.
        splash.onRequestPermissionsResult(100, splash.permissions, new int[0]);
        splash.onRequestPermissionsResult(101, splash.permissions, granted);
        assertEquals("no grants, or another code, starts nothing", 0, mainStartsAfterDelay());
        assertEquals("Unable to get Permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void denialWithRationaleShowsDialogWhoseGrantAsksAgain()
    {
        // With a rationale allowed for READ_EXTERNAL_STORAGE, the denial takes the dialog path
        // instead of the toast.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(100, splash.permissions, denied);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Need Multiple Permissions", title.getText().toString());
        // The idle after the click lets the dismissal and the new request run before the dialog
        // state is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(splash.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(splash.permissions, request.requestedPermissions);
        // Robolectric records the permission request as a started activity; taking it off the
        // queue here leaves only the timed start for the count of 1.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals("a denial starts nothing", 1, mainStartsAfterDelay());
    }

    @Test
    public void denialWithoutRationaleShowsToast()
    {
        // No rationale is set, so the denial shows the toast and no dialog.
        splash.onRequestPermissionsResult(100, splash.permissions, denied);
        assertEquals("Unable to get Permission", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, mainStartsAfterDelay());
    }

    @Test
    public void activityResult101StartsMainOnlyWithCamera()
    {
        // The 1 below is only the timed start; code 101 without CAMERA adds nothing.
        splash.onActivityResult(101, Activity.RESULT_OK, null);
        assertEquals(1, mainStartsAfterDelay());
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA granted, request code 100 still starts nothing.
        splash.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(0, mainStartsAfterDelay());
        // With CAMERA granted, code 101 starts MainActivity.
        splash.onActivityResult(101, Activity.RESULT_OK, null);
        assertEquals(1, mainStartsAfterDelay());
    }
}
