package com.miribex.instasquare.activity;

/**
 * App-wide settings: whether ads show, and the longest side pictures are loaded or saved at.
 */
public class SysConfig {

	public static boolean isShowAd = true;

	public static int getImageQuality() {
		return getImageQuality("normal");
	}

	/**
	 * "high" is 1600; any other quality is 960.
	 */
	public static int getImageQuality(String quality) {
		return "high".equals(quality) ? 1600 : 960;
	}
}
