/*
 * Stands in for the maker's bitmap library (org.aurona.lib.bitmap): answer of an image load.
 */
package org.aurona.lib.bitmap;

import android.graphics.Bitmap;

public interface OnBitmapCropListener {
	/** The loaded bitmap, or null when it could not be read. */
	void onBitmapCropFinish(Bitmap bitmap);
}
