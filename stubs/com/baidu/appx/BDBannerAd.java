/*
 * Plain stand-in for the Baidu banner ad SDK: an empty view that loads and shows no ad.
 */
package com.baidu.appx;

import android.app.Activity;
import android.view.View;

public class BDBannerAd extends View {

	public interface BannerAdListener {
		void onAdvertisementViewDidShow();

		void onAdvertisementViewWillStartNewIntent();

		void onAdvertisementViewDidClick();

		void onAdvertisementDataDidLoadSuccess();

		void onAdvertisementDataDidLoadFailure();
	}

	public BDBannerAd(Activity activity, String apiKey, String secretKey) {
		super(activity);
	}

	public void setAdSize(int size) {
	}

	public void setAdListener(BannerAdListener listener) {
	}
}
