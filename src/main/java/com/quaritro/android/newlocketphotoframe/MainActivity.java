package com.quaritro.android.newlocketphotoframe;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that SplashActivity opens.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
