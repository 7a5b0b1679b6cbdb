/*
 * Stands in for the maker's filter library (org.aurona.lib.filter.cpu): a colour filter, worked
 * out on the pixel arrays through a 4x5 colour matrix.
 */
package org.aurona.lib.filter.cpu;

import android.graphics.Bitmap;

import org.aurona.lib.resource.WBRes;

public class CPUFilterRes extends WBRes {

	/** Rows for red, green, blue and alpha: out = m0*r + m1*g + m2*b + m3*a + m4. Null: original. */
	private float[] matrix;

	public void setMatrix(float[] matrix) {
		this.matrix = matrix;
	}

	/** A new bitmap: src through the matrix, or a copy of src for the original. */
	public Bitmap apply(Bitmap src) {
		if (matrix == null) {
			return src.copy(Bitmap.Config.ARGB_8888, true);
		}
		int w = src.getWidth(), h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			float a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
			px[i] = channel(15, r, g, b, a) << 24 | channel(0, r, g, b, a) << 16
					| channel(5, r, g, b, a) << 8 | channel(10, r, g, b, a);
		}
		Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		dst.setPixels(px, 0, w, 0, 0, w, h);
		return dst;
	}

	private int channel(int o, float r, float g, float b, float a) {
		float[] m = matrix;
		int v = Math.round(m[o] * r + m[o + 1] * g + m[o + 2] * b + m[o + 3] * a + m[o + 4]);
		return v < 0 ? 0 : v > 255 ? 255 : v;
	}
}
