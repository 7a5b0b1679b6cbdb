/*
 * Creates four ShotRes vignette entries from parallel name and strength tables and shows them as
 * word buttons after Close. Taps go to one listener. Close reports that the bar should disappear.
 * Any other button is marked and reported with its ShotRes, the type "shot", the count 4 and its
 * index.
 */
package com.miribex.instasquare.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.aurona.lib.filter.cpu.ShotRes;
import org.aurona.lib.resource.WBRes;

/**
 * A row of vignette shots of growing strength ("None" first), after a close button.
 */
public class ShotBarView extends FrameLayout implements View.OnClickListener {

	public interface OnShotBarViewListener {
		void resourceShotChanged(WBRes res, String type, int count, int pos);

		void onShotBarDisappear();
	}

	private static final String[] NAMES = {"None", "Light", "Medium", "Strong"};
	/**
	 * Strength for the NAMES entry at the same index; None has 0.
	 */
	private static final float[] STRENGTHS = {0f, 0.35f, 0.6f, 0.85f};
	private ShotRes[] shots = new ShotRes[NAMES.length];
	private OnShotBarViewListener mListener;

	public ShotBarView(Context context) {
		super(context);
		LinearLayout row = new LinearLayout(context);
		BottomBar.add(row, BottomBar.word(context, "Close"), -1, this);
		for (int i = 0; i < NAMES.length; i++) {
			shots[i] = new ShotRes();
			shots[i].setContext(context);
			shots[i].setName(NAMES[i]);
			shots[i].setStrength(STRENGTHS[i]);
			BottomBar.add(row, BottomBar.resItem(context, shots[i], null), i, this);
		}
		addView(BottomBar.strip(row));
	}

	public void setOnShotBarViewListener(OnShotBarViewListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		int i = (Integer) v.getTag();
		// Without a listener the tap is dropped and the marked button stays as it was.
		if (mListener == null) {
			return;
		}
		if (i < 0) {
			mListener.onShotBarDisappear();
		} else {
			BottomBar.select(v);
			mListener.resourceShotChanged(shots[i], "shot", shots.length, i);
		}
	}
}
