package com.miribex.instasquare.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Edit tools for the picture: buttons 1..8 (zoom in, zoom out, rotate right, rotate left, the two
 * flips, original, crop), then a close button.
 */
public class SizeEditBarView extends FrameLayout implements View.OnClickListener {

	public interface OnSizeEditBarViewListener {
		void onSizeEditItemClick(int itemId);

		void onSizeEditBarDisappear();
	}

	private static final String[] NAMES = {"Zoom +", "Zoom -", "Rotate R", "Rotate L", "Flip H",
			"Flip V", "Original", "Crop", "Close"};
	private OnSizeEditBarViewListener mListener;

	public SizeEditBarView(Context context) {
		super(context);
		LinearLayout row = new LinearLayout(context);
		// Button i reports item i + 1; the last one closes the bar.
		for (int i = 0; i < NAMES.length; i++) {
			BottomBar.add(row, BottomBar.word(context, NAMES[i]), i + 1, this);
		}
		addView(BottomBar.strip(row));
	}

	public void setOnSizeEditBarViewListener(OnSizeEditBarViewListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		int id = (Integer) v.getTag();
		if (mListener == null) {
			return;
		}
		if (id == NAMES.length) {
			mListener.onSizeEditBarDisappear();
		} else {
			mListener.onSizeEditItemClick(id);
		}
	}
}
