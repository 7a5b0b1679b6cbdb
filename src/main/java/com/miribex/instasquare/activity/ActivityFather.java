/*
 * Gives screens a shared progress dialog and ad handling: dealAD runs the loadAdView or withoutAd
 * hook by SysConfig.isShowAd, while hideAD and showAD toggle the R.id.ad_banner view.
 */
package com.miribex.instasquare.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

/**
 * Base screen: a progress dialog and the ad banner in R.id.ad_banner.
 */
public class ActivityFather extends Activity {

	private ProgressDialog processDialog;

	public void showProcessDialog() {
		// Built on first show and reused; it cannot be cancelled, so each show needs
		// dismissProcessDialog.
		if (processDialog == null) {
			processDialog = new ProgressDialog(this);
			processDialog.setCancelable(false);
		}
		processDialog.show();
	}

	public void dismissProcessDialog() {
		if (processDialog != null) {
			processDialog.dismiss();
		}
	}

	protected void dealAD() {
		if (SysConfig.isShowAd) {
			loadAdView();
		} else {
			withoutAd();
		}
	}

	protected void loadAdView() {
	}

	protected void withoutAd() {
	}

	public void hideAD() {
		setAdVisibility(View.GONE);
	}

	public void showAD() {
		setAdVisibility(View.VISIBLE);
	}

	private void setAdVisibility(int visibility) {
		View ad = findViewById(R.id.ad_banner);
		// Layouts without the banner are skipped.
		if (ad != null) {
			ad.setVisibility(visibility);
		}
	}
}
