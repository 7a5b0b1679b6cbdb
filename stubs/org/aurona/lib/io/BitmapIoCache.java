/*
 * Stands in for the maker's image I/O library (org.aurona.lib.io): bitmaps kept as files in the
 * app's cache folder.
 */
package org.aurona.lib.io;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapIoCache {

	/**
	 * Writes the bitmap as name + ".jpg" (JPEG) into the cache folder; false when it can't. The
	 * library takes no Context, so it asks the framework for the running Application.
	 */
	public static boolean putJPG(String name, Bitmap bitmap) {
		try {
			Context app = (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
			try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), name + ".jpg"))) {
				return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			}
		} catch (Exception e) {
			return false;
		}
	}
}
