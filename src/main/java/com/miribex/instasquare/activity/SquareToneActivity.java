/*
 * Opens the shared GPU filter screen and, after the base setup, reads the device's required OpenGL
 * ES version from ActivityManager.
 */
package com.miribex.instasquare.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;

import com.miribex.instafilter.activity.GPUFilterActivity;

public class SquareToneActivity extends GPUFilterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager
                .getDeviceConfigurationInfo();
        // OpenGL ES 2.0 check; the result is not acted upon
        final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (!supportsEs2) {
            return;
        }
    }

    public String getAdmobId(){
        return "ADMOB_APP_ID_PLACEHOLDER";
    }

}
