/*
 * Stands in for the maker's bitmap library (org.aurona.lib.bitmap): loading an image off the main
 * thread.
 */
package org.aurona.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

public class AsyncBitmapCropExecute {

	/**
	 * Decodes the uri in the background with its longer side at most maxSize (sampled, then
	 * scaled) and answers on the main thread; null when the uri is null or unreadable.
	 */
	public static void asyncBitmapCrop(final Context context, final Uri uri, final int maxSize,
			final OnBitmapCropListener listener) {
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				Bitmap bmp = BitmapCrop.decode(context, uri, maxSize, true);
				if (bmp == null) {
					return null;
				}
				int w = bmp.getWidth(), h = bmp.getHeight(), longer = Math.max(w, h);
				if (longer <= maxSize) {
					return bmp;
				}
				Bitmap scaled = Bitmap.createScaledBitmap(bmp, Math.max(1, w * maxSize / longer),
						Math.max(1, h * maxSize / longer), true);
				bmp.recycle();
				return scaled;
			}

			@Override
			protected void onPostExecute(Bitmap bmp) {
				listener.onBitmapCropFinish(bmp);
			}
		}.execute();
	}
}
