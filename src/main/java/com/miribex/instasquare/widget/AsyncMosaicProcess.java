package com.miribex.instasquare.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Pixelates a bitmap into cell x cell squares of their average colour, on a worker thread. The
 * answers come back on the main thread in the order they were asked for.
 */
public class AsyncMosaicProcess {

	private static final Executor WORKER = Executors.newSingleThreadExecutor();

	public interface OnMosaicProcessFinishListener {
		void mosaicProcessFinish(Bitmap dst);

		void mosaicProcessException(String errStr);
	}

	/**
	 * With canReuseInBitmap true and src mutable, the squares are written into src itself;
	 * otherwise into a new bitmap. Cells at the right and bottom edges may be narrower.
	 */
	public static void executeAsyncMosaic(final Bitmap src, final int cell,
			final OnMosaicProcessFinishListener listener, final boolean canReuseInBitmap) {
		final Handler main = new Handler(Looper.getMainLooper());
		WORKER.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap dst = null;
				String err = null;
				try {
					dst = mosaic(src, cell, canReuseInBitmap);
				} catch (Throwable e) {
					err = e.toString();
				}
				final Bitmap result = dst;
				final String error = err;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (error == null) {
							listener.mosaicProcessFinish(result);
						} else {
							listener.mosaicProcessException(error);
						}
					}
				});
			}
		});
	}

	static Bitmap mosaic(Bitmap src, int cell, boolean canReuseInBitmap) {
		int w = src.getWidth(), h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		for (int y0 = 0; y0 < h; y0 += cell) {
			for (int x0 = 0; x0 < w; x0 += cell) {
				int y1 = Math.min(y0 + cell, h), x1 = Math.min(x0 + cell, w);
				long a = 0, r = 0, g = 0, b = 0;
				for (int y = y0; y < y1; y++) {
					for (int x = x0; x < x1; x++) {
						int c = px[y * w + x];
						a += c >>> 24;
						r += (c >> 16) & 0xff;
						g += (c >> 8) & 0xff;
						b += c & 0xff;
					}
				}
				long n = (long) (y1 - y0) * (x1 - x0);
				int avg = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
				for (int y = y0; y < y1; y++) {
					for (int x = x0; x < x1; x++) {
						px[y * w + x] = avg;
					}
				}
			}
		}
		Bitmap dst = canReuseInBitmap && src.isMutable() ? src : Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		dst.setPixels(px, 0, w, 0, 0, w, h);
		return dst;
	}
}
