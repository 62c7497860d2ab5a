/*
 * Reports the screen width in pixels, measuring it through the activity's default display once and
 * caching it in static fields for later calls. It also switches an activity to title-less
 * full-screen mode.
 */
package com.quaritro.android.newlocketphotoframe.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen工具类
 */
public class ScreenUtil {
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static int getScreenWidth(Context context) {
        // A null context yields -1 instead of a width.
        if (context == null) {
            return -1;
        } else {
            // Zero means not yet measured, so the first call with a context fills the cache for
            // the rest of the process.
            if (screenWidth == 0) {
                loadScreenSize(context);
            }
            return screenWidth;
        }
    }
    
    /**
     * 全屏显示
     *@param activity
     */
    public static void setFullScreen(Activity activity){
    	// The framework throws if requestWindowFeature runs after the activity's content has been
    	// set, so call this before setContentView.
    	activity.requestWindowFeature(Window.FEATURE_NO_TITLE) ;
    	activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The context is cast to Activity, so any other context throws ClassCastException here.
     */
    private static void loadScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
