/*
 * Plain stand-in for the AdMob ad request (Google Mobile Ads SDK): carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
