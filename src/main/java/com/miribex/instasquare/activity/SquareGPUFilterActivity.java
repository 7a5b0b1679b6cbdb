/*
 * Reuses the shared GPU filter screen unchanged and only supplies its own AdMob id through
 * getAdmobId.
 */
package com.miribex.instasquare.activity;

import android.os.Bundle;

import com.miribex.instafilter.activity.GPUFilterActivity;

public class SquareGPUFilterActivity extends GPUFilterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String getAdmobId(){
        return "ADMOB_APP_ID_PLACEHOLDER";
    }

}
