/*
 * Stands in for the maker's filter library (org.aurona.lib.filter.cpu): a "shot", a vignette that
 * darkens the picture towards its edges, worked out on the pixel arrays.
 */
package org.aurona.lib.filter.cpu;

import android.graphics.Bitmap;

import org.aurona.lib.resource.WBRes;

public class ShotRes extends WBRes {

	/** Share of the half diagonal around the centre that stays as it is. */
	private static final float INNER = 0.5f;
	/** How dark the corners get: 0 none, 1 black. */
	private float strength;

	public void setStrength(float strength) {
		this.strength = strength;
	}

	/**
	 * A new bitmap: outside the inner circle the colour falls off linearly with the distance from
	 * the centre, down to (1 - strength) at the corners. Alpha is kept.
	 */
	public Bitmap apply(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		float cx = (w - 1) / 2f, cy = (h - 1) / 2f;
		float half = (float) Math.sqrt(cx * cx + cy * cy);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				float d = (float) Math.hypot(x - cx, y - cy) / half;
				if (d <= INNER) {
					continue;
				}
				float f = 1 - strength * (d - INNER) / (1 - INNER);
				int c = px[y * w + x];
				px[y * w + x] = (c & 0xff000000) | Math.round(((c >> 16) & 0xff) * f) << 16
						| Math.round(((c >> 8) & 0xff) * f) << 8 | Math.round((c & 0xff) * f);
			}
		}
		Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		dst.setPixels(px, 0, w, 0, 0, w, h);
		return dst;
	}
}
