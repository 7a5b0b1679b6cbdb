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
		View close = BottomBar.word(context, "Close");
		close.setTag(-1);
		close.setOnClickListener(this);
		row.addView(close);
		for (int i = 0; i < manager.getCount(); i++) {
			View item = BottomBar.resItem(context, manager.getRes(i), null);
			item.setTag(i);
			item.setOnClickListener(this);
			row.addView(item);
		}
		addView(BottomBar.strip(row));
	}

	public void setOnFilterBarViewListener(OnFilterBarViewListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		int i = (Integer) v.getTag();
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
