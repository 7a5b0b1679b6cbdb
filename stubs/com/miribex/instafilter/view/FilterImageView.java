/*
 * Stands in for the maker's CPU filter library (com.miribex.instafilter): the picture shown
 * through the filter picked last.
 */
package com.miribex.instafilter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.aurona.lib.filter.cpu.CPUFilterRes;

public class FilterImageView extends ImageView {

	private Bitmap src;
	private Bitmap result;

	public FilterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The original picture (may be null), shown unfiltered. */
	public void setPictureImageBitmap(Bitmap bmp) {
		src = result = bmp;
		setImageBitmap(bmp);
	}

	/** Recomputes the result from the original through res (filters don't stack). */
	public void setFilter(CPUFilterRes res) {
		if (src != null) {
			result = res.apply(src);
			setImageBitmap(result);
		}
	}

	public Bitmap getResultBitmap() {
		return result;
	}
}
