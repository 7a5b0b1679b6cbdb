/*
 * Stands in for the maker's resource library (org.aurona.lib.resource): an item whose full image
 * is read from the assets or from a cache file, tiled or stretched where it is shown.
 */
package org.aurona.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

public class WBImageRes extends WBRes {

	public enum FitType {
		TITLE, SCALE
	}

	public interface OnResImageLoadListener {
		void onImageLoadFinish(Bitmap bitmap);

		void onImageLoadFaile();
	}

	private String imageFileName;
	private LocationType imageType = LocationType.ASSERT;
	private FitType fitType = FitType.SCALE;

	public String getImageFileName() { return imageFileName; }
	public void setImageFileName(String imageFileName) { this.imageFileName = imageFileName; }
	public LocationType getImageType() { return imageType; }
	public void setImageType(LocationType imageType) { this.imageType = imageType; }
	public FitType getFitType() { return fitType; }
	public void setScaleType(FitType fitType) { this.fitType = fitType; }

	public Bitmap getLocalImageBitmap() {
		return loadBitmap(getContext(), imageFileName, imageType);
	}

	/**
	 * Answers on the caller's thread: the image, or onImageLoadFaile when it can't be read.
	 */
	public void getImageBitmap(Context context, OnResImageLoadListener listener) {
		if (getContext() == null) {
			setContext(context);
		}
		Bitmap bitmap = getLocalImageBitmap();
		if (bitmap == null) {
			listener.onImageLoadFaile();
		} else {
			listener.onImageLoadFinish(bitmap);
		}
	}
}
