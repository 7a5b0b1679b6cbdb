package com.miribex.instasquare.manager.resource.imgaebg;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.miribex.instasquare.activity.OnKeyDownViewAction;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * The background bar: a hue seek bar (0..360 degrees) over a sideways row of NewBgAdapter's items
 * (mode 1: white, black, "Color", the images). "Color" swaps in the colour swatches (mode 0), and
 * back then returns to mode 1.
 */
public class SquareBgBarNewView extends LinearLayout implements OnKeyDownViewAction, View.OnClickListener,
		OnSeekBarChangeListener {

	public interface OnNewBgItemClickListener {
		void onBgChanged(WBRes res, int position);

		void onBgImageSeekbarChanged(float value);
	}

	private NewBgAdapter adapter;
	private LinearLayout row;
	private SeekBar hueBar;
	private int mode = 1;
	private OnNewBgItemClickListener mListener;

	public SquareBgBarNewView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(0xff262626);
		hueBar = new SeekBar(context);
		hueBar.setMax(360);
		hueBar.setOnSeekBarChangeListener(this);
		addView(hueBar);
		row = new LinearLayout(context);
		HorizontalScrollView strip = new HorizontalScrollView(context);
		strip.setHorizontalScrollBarEnabled(false);
		strip.addView(row);
		addView(strip);
		adapter = new NewBgAdapter(context, mode);
		adapter.setSize(50, 50, 0);
		// The row is rebuilt from the adapter whenever its data changes.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				fillRow();
			}
		});
		fillRow();
	}

	private void fillRow() {
		row.removeAllViews();
		int gap = ScreenInfoUtil.dip2px(getContext(), 4);
		for (int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, row);
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).rightMargin = gap;
			v.setTag(i);
			v.setOnClickListener(this);
			row.addView(v);
		}
	}

	private void setMode(int mode) {
		this.mode = mode;
		adapter.initData(mode);
		adapter.notifyDataSetChanged();
	}

	public void setOnNewBgItemClickListener(OnNewBgItemClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		int pos = (Integer) v.getTag();
		WBRes res = (WBRes) adapter.getItem(pos);
		if ("basic_color".equals(res.getName())) {
			setMode(0);
			return;
		}
		if (mListener != null) {
			mListener.onBgChanged(res, pos);
		}
		if (res instanceof WBImageRes) {
			// A new image starts with its hue unturned: the bar follows without reporting.
			hueBar.setOnSeekBarChangeListener(null);
			hueBar.setProgress(0);
			hueBar.setOnSeekBarChangeListener(this);
		}
	}

	/** Back from the colour swatches returns to the first list and is used up; else not used. */
	@Override
	public boolean onMyKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mode == 0) {
			setMode(1);
			return true;
		}
		return false;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (mListener != null) {
			mListener.onBgImageSeekbarChanged(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	public void dispose() {
		adapter.clearAll();
	}
}
