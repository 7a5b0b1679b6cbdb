/*
 * Runs the shared CPU filter screen on a bitmap handed over through the application's swap bitmap
 * slot, and writes the filtered result back into that same slot. loadImage reads the slot instead
 * of the given path, and onFilterResultImpl stores the result there before finishing, so the
 * caller must fill the slot before starting this activity and read it after it returns. loadAdView
 * attaches a banner ad into the ad_banner layout.
 */
package com.miribex.instasquare.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.miribex.instafilter.activity.CPUFilterActivity;
import com.miribex.instasquare.Application.InstaSquareApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SquareCPUFilterActivity extends CPUFilterActivity {
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String getAdmobId(){
        return "ADMOB_APP_ID_PLACEHOLDER";
    }

    @Override
    protected void loadImage(String sourceImagePath) {
        // The path argument is ignored, and the image comes only from the application-wide swap
        // slot.
        mSrcBitmap = InstaSquareApplication.getSwapBitmap();
        if (mSrcBitmap == null) {
            Toast.makeText(this, "No Enough Storage !", Toast.LENGTH_LONG).show();
            // The result code is RESULT_OK here just as on success, so only the slot's contents
            // tell the caller which case happened.
            setResult(RESULT_OK, null);
            finish();
            return;
        }

        main.setPictureImageBitmap(mSrcBitmap);
    }

    @Override
    protected void onFilterResultImpl() {
        Bitmap bmp = main.getResultBitmap();
        // The result goes into the slot, not into the result intent, so it must be stored before
        // finish for the caller to find it.
        InstaSquareApplication.setSwapBitmap(bmp);
        setResult(RESULT_OK, null);
        finish();
    }


    //Ad
    @Override
    protected void loadAdView() {
        adView = new AdView(this);
        adView.setAdUnitId("ADMOB_BANNER_UNIT_ID_PLACEHOLDER");
        adView.setAdSize(AdSize.BANNER);
        // The inflated layout must contain a LinearLayout with id ad_banner, or addView has no
        // parent to add the banner to.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ad_banner);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Each callback only defers to AdListener's default, so ad events change nothing on this
        // screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // The request is sent only after the view is attached and the listener is set, so every
        // callback reaches the listener.
        adView.loadAd(adRequest);
    }


}
