package com.miribex.instasquare.manager.resource;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

import org.aurona.lib.resource.WBRes;

/**
 * A background that is a linear gradient of its colours along its orientation.
 */
public class GradientRes extends WBRes {

	private int[] colors;
	private Orientation orientation = Orientation.TOP_BOTTOM;

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	/** A new drawable each call; it has a constant state, so more copies can be made from it. */
	public GradientDrawable getGradientDrawable() {
		return new GradientDrawable(orientation, colors);
	}
}
