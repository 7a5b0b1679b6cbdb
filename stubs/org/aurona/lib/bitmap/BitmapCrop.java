/*
 * Stands in for the maker's bitmap library (org.aurona.lib.bitmap): decoding images from uris,
 * sampled down, and centre crops.
 */
package org.aurona.lib.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class BitmapCrop {

	/**
	 * The image at uri, centre-cropped square and scaled to side x side; null when unreadable.
	 */
	public static Bitmap CropSquareImage(Context context, Uri uri, int side) {
		Bitmap bmp = decode(context, uri, side, false);
		Bitmap square = cropCenterScaleBitmap(bmp, side, side);
		if (bmp != null && bmp != square) {
			bmp.recycle();
		}
		return square;
	}

	/**
	 * A new w x h bitmap of the source's centre, scaled so it covers w x h; null for a null or
	 * recycled source.
	 */
	public static Bitmap cropCenterScaleBitmap(Bitmap src, int w, int h) {
		if (src == null || src.isRecycled()) {
			return null;
		}
		int sw = src.getWidth(), sh = src.getHeight();
		float scale = Math.max(w / (float) sw, h / (float) sh);
		int cw = Math.min(sw, Math.max(1, Math.round(w / scale)));
		int ch = Math.min(sh, Math.max(1, Math.round(h / scale)));
		Bitmap crop = Bitmap.createBitmap(src, (sw - cw) / 2, (sh - ch) / 2, cw, ch);
		Bitmap dst = Bitmap.createScaledBitmap(crop, w, h, true);
		if (crop != dst && crop != src) {
			crop.recycle();
		}
		// Callers may change the result in place, so it is never the source itself.
		return dst == src ? src.copy(Bitmap.Config.ARGB_8888, true) : dst;
	}

	/**
	 * Decodes the image at uri (content or file) at 1 / inSampleSize, the largest power of two
	 * that keeps its longer (or shorter) side at least target; null when unreadable.
	 */
	static Bitmap decode(Context context, Uri uri, int target, boolean byLonger) {
		if (uri == null) {
			return null;
		}
		ContentResolver resolver = context.getContentResolver();
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			try (InputStream in = resolver.openInputStream(uri)) {
				BitmapFactory.decodeStream(in, null, opts);
			}
			if (opts.outWidth <= 0 || opts.outHeight <= 0) {
				return null;
			}
			int side = byLonger ? Math.max(opts.outWidth, opts.outHeight) : Math.min(opts.outWidth, opts.outHeight);
			int sample = 1;
			while (side / (sample * 2) >= target) {
				sample *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = sample;
			try (InputStream in = resolver.openInputStream(uri)) {
				return BitmapFactory.decodeStream(in, null, opts);
			}
		} catch (Exception e) {
			return null;
		}
	}
}
