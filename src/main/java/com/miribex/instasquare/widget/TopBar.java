/*
 * Puts a single Share word button, styled like the bottom bars' buttons, at the right end of the
 * bar and centred vertically. A tap reports item 3 to the listener and is ignored while none is
 * set.
 */
package com.miribex.instasquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The screen's top row: a Share button (item 3) at its right end.
 */
public class TopBar extends FrameLayout {

	public interface OnTopBarListener {
		void onTopItemClick(int itemId);
	}

	private OnTopBarListener mListener;

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The button keeps the helper's selected-state background, but nothing in this class
		// selects it.
		View share = BottomBar.word(context, "Share");
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onTopItemClick(3);
				}
			}
		});
		addView(share, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL));
	}

	public void setOnTopBarListener(OnTopBarListener listener) {
		mListener = listener;
	}
}
