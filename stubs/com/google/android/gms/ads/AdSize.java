/*
 * Plain stand-in for the AdMob banner sizes (Google Mobile Ads SDK).
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
