package com.miribex.instasquare.Application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Holds the application context and the one bitmap slot that screens hand pictures through.
 */
public class InstaSquareApplication extends Application {

	private static Context context;
	private static Bitmap swapBitmap;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	public static Bitmap getSwapBitmap() {
		return swapBitmap;
	}

	public static void setSwapBitmap(Bitmap bitmap) {
		swapBitmap = bitmap;
	}
}
