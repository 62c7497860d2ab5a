/*
 * Shows the splash layout full screen, then after a three-second delay opens MainActivity and
 * closes itself. Permission results for request code 100 lead to the same delayed navigation only
 * when the results array is non-empty and every entry is granted. Otherwise a rationale dialog
 * re-requests the same three permissions, or a toast is shown. A result for request code 101
 * navigates if the camera permission is held. Back press sends the task to the background rather
 * than closing the splash.
 */
package com.quaritro.android.newlocketphotoframe;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.quaritro.android.newlocketphotoframe.util.ScreenUtil;

public class SplashActivity extends Activity
{
    /**
     * Order matters: index 0 is the permission checked in onActivityResult, and indices 0 to 2 are
     * each checked for a rationale.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean navigated = false;

    private void navigateToMain()
    {
        // The Handler binds to the calling thread's looper, which is the main thread when called
        // from onCreate. Each call posts its own delayed launch, and nothing here cancels or
        // merges them.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();
            }
        }, 3000);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; other codes are ignored after the superclass call.
        if (requestCode != 101) return;
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) navigateToMain();
    }

    public void onBackPressed()
    {
        // The activity is not finished, so a launch already posted by navigateToMain still fires
        // while the app is in the background.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before the content view is set, so whatever window changes ScreenUtil makes are in
        // place when the layout is attached.
        ScreenUtil.setFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Navigation is scheduled here without checking any permission.
        navigateToMain();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100)
        {
            // Stays false for an empty results array. Example: {GRANTED, DENIED, GRANTED} sets
            // true at index 0, then false at index 1 and breaks.
            boolean allGranted = false;
            // The index advances only in the granted branch; the denied branch leaves through
            // break.
            for (int i = 0; i < grantResults.length; )
            {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                {
                    allGranted = true;
                    i++;
                } else
                {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted)
            {
                navigateToMain();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[2]))
            {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("Need Multiple Permissions");
                alertBuilder.setMessage("This app needs Camera and Location permissions.");
                alertBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                        // Re-requests with the same code 100, so the answer comes back into this
                        // method.
                        ActivityCompat.requestPermissions(SplashActivity.this, SplashActivity.this.permissions, 100);
                    }
                });
                alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                alertBuilder.show();
            } else
            {
                // Reached when a permission was denied and the system offers no rationale for any
                // of them, as after "don't ask again".
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
