/*
 * Stacks the filter row above the vignette-shot row in one vertical bar and hands each listener on
 * to its own row, so callers deal with a single view. dispose detaches both listeners and takes
 * both rows off the bar.
 */
package com.miribex.instasquare.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.miribex.instasquare.widget.FilterBarView.OnFilterBarViewListener;
import com.miribex.instasquare.widget.ShotBarView.OnShotBarViewListener;

/**
 * Effects in two rows: the colour filters above the vignette shots.
 */
public class EffectBarView extends LinearLayout {

	private FilterBarView filterBar;
	private ShotBarView shotBar;

	public EffectBarView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		filterBar = new FilterBarView(context);
		shotBar = new ShotBarView(context);
		addView(filterBar);
		addView(shotBar);
	}

	public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
		filterBar.setOnFilterBarViewListener(listener);
	}

	public void setOnShotBarViewListener(OnShotBarViewListener listener) {
		shotBar.setOnShotBarViewListener(listener);
	}

	/**
	 * Afterwards the bar shows no rows, but both row fields still point at the detached views, so
	 * the setters still reach them.
	 */
	public void dispose() {
		filterBar.setOnFilterBarViewListener(null);
		shotBar.setOnShotBarViewListener(null);
		removeAllViews();
	}
}
