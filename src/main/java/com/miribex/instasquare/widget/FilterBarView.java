/*
 * Builds a horizontal row with a Close button followed by one button per filter from
 * CPUFilterManager, and sends every tap to one listener. Close reports that the bar should go
 * away. A filter button is marked and reported with its resource, the type "filter", the filter
 * count and its position.
 */
package com.miribex.instasquare.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.aurona.lib.filter.cpu.CPUFilterManager;
import org.aurona.lib.resource.WBRes;

/**
 * A row of the colour filters, the original first, after a close button.
 */
public class FilterBarView extends FrameLayout implements View.OnClickListener {

	public interface OnFilterBarViewListener {
		void resourceFilterChanged(WBRes res, String type, int count, int pos);

		void onFilterBarDisappear();
	}

	private CPUFilterManager manager;
	private OnFilterBarViewListener mListener;

	public FilterBarView(Context context) {
		super(context);
		manager = new CPUFilterManager(context);
		LinearLayout row = new LinearLayout(context);
		// Tag -1 sets Close apart from the filter buttons, whose tags 0..count-1 are manager
		// positions.
		BottomBar.add(row, BottomBar.word(context, "Close"), -1, this);
		for (int i = 0; i < manager.getCount(); i++) {
			BottomBar.add(row, BottomBar.resItem(context, manager.getRes(i), null), i, this);
		}
		addView(BottomBar.strip(row));
	}

	public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		int i = (Integer) v.getTag();
		// With no listener a tap changes nothing, not even the marked button.
		if (mListener == null) {
			return;
		}
		if (i < 0) {
			mListener.onFilterBarDisappear();
		} else {
			BottomBar.select(v);
			mListener.resourceFilterChanged(manager.getRes(i), "filter", manager.getCount(), i);
		}
	}
}
