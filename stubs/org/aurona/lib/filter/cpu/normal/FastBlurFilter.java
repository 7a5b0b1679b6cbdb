/*
 * Stands in for the maker's filter library: a fast blur, a box blur run along the rows and then
 * along the columns of the pixel array.
 */
package org.aurona.lib.filter.cpu.normal;

import android.graphics.Bitmap;

public class FastBlurFilter {

	/**
	 * Each pixel becomes the mean of the (2 radius + 1)-wide square around it (edges repeat).
	 * Radius below 1 returns the bitmap as it is; canReuseInBitmap writes into a mutable input.
	 */
	public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] a = new int[w * h], b = new int[w * h];
		bitmap.getPixels(a, 0, w, 0, 0, w, h);
		pass(a, b, w, h, radius);
		pass(b, a, h, w, radius);
		Bitmap out = canReuseInBitmap && bitmap.isMutable() ? bitmap
				: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(a, 0, w, 0, 0, w, h);
		return out;
	}

	/** Blurs the rows of in (w x h) into the columns of out (h x w), with running sums. */
	private static void pass(int[] in, int[] out, int w, int h, int r) {
		int div = 2 * r + 1;
		for (int y = 0; y < h; y++) {
			int row = y * w, a = 0, red = 0, g = 0, b = 0;
			for (int i = -r; i <= r; i++) {
				int p = in[row + Math.min(Math.max(i, 0), w - 1)];
				a += p >>> 24;
				red += p >> 16 & 255;
				g += p >> 8 & 255;
				b += p & 255;
			}
			for (int x = 0; x < w; x++) {
				out[x * h + y] = a / div << 24 | red / div << 16 | g / div << 8 | b / div;
				int add = in[row + Math.min(x + r + 1, w - 1)], drop = in[row + Math.max(x - r, 0)];
				a += (add >>> 24) - (drop >>> 24);
				red += (add >> 16 & 255) - (drop >> 16 & 255);
				g += (add >> 8 & 255) - (drop >> 8 & 255);
				b += (add & 255) - (drop & 255);
			}
		}
	}
}
