/*
 * Stands in for the maker's filter library (org.aurona.lib.filter.cpu): the fixed list of colour
 * filters, the original first.
 */
package org.aurona.lib.filter.cpu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBRes;

public class CPUFilterManager {

	private List<CPUFilterRes> resList = new ArrayList<CPUFilterRes>();

	public CPUFilterManager(Context context) {
		add(context, "ori", "Original", null);
		// Grey gives all three channels the same luma.
		add(context, "grey", "Grey", new float[] {.299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0,
				.299f, .587f, .114f, 0, 0});
		add(context, "sepia", "Sepia", new float[] {.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0,
				.272f, .534f, .131f, 0, 0});
		add(context, "warm", "Warm", new float[] {1.1f, 0, 0, 0, 12, 0, 1, 0, 0, 4, 0, 0, .85f, 0, 0});
		add(context, "cool", "Cool", new float[] {.85f, 0, 0, 0, 0, 0, 1, 0, 0, 4, 0, 0, 1.1f, 0, 12});
		add(context, "invert", "Invert", new float[] {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255});
	}

	/** rgb holds the red, green and blue rows; alpha is kept as it is. */
	private void add(Context context, String name, String text, float[] rgb) {
		CPUFilterRes res = new CPUFilterRes();
		res.setContext(context);
		res.setName(name);
		res.setShowText(text);
		res.setIsShowText(true);
		if (rgb != null) {
			float[] m = new float[20];
			System.arraycopy(rgb, 0, m, 0, 15);
			m[18] = 1;
			res.setMatrix(m);
		}
		resList.add(res);
	}

	public int getCount() {
		return resList.size();
	}

	public WBRes getRes(int pos) {
		return resList.get(pos);
	}
}
