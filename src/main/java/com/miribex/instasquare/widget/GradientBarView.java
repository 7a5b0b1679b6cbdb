/*
 * Builds each gradient resource from a colour pair and shows it as an icon button under a top row
 * holding Back and a hue seek bar. Choices go to one listener. Picking a gradient marks it,
 * reports it as a press and silently puts the hue back to 0. Moving the bar reports its progress
 * as the hue value. The first report comes when a listener is first attached, not in the
 * constructor.
 */
package com.miribex.instasquare.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.miribex.instasquare.manager.resource.GradientRes;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBRes;

/**
 * Gradient backgrounds: a back button and a hue seek bar (0..360 degrees) over a row of
 * gradients. The first gradient is applied as soon as a listener is set.
 */
public class GradientBarView extends LinearLayout implements View.OnClickListener, OnSeekBarChangeListener {

	public interface OnGradientBgChangedListener {
		void onGradientResourceChanged(WBRes res);

		void onGradientResourceChangedByPressItem(WBRes res);

		void onGradientSeekbarChanged(float value);

		void onGradientBackOnClick();
	}

	/**
	 * Start and end colours of each gradient; the row gets one button per pair, named gradient_1,
	 * gradient_2 and so on.
	 */
	private static final int[][] COLORS = {{0xffff9a9e, 0xfffad0c4}, {0xffa18cd1, 0xfffbc2eb},
			{0xfff6d365, 0xfffda085}, {0xff84fab0, 0xff8fd3f4}, {0xff4facfe, 0xff00f2fe},
			{0xff43e97b, 0xff38f9d7}, {0xfffa709a, 0xfffee140}, {0xff30cfd0, 0xff330867}};
	private List<GradientRes> list = new ArrayList<GradientRes>();
	private OnGradientBgChangedListener mListener;
	private SeekBar hueBar;
	private LinearLayout row;

	public GradientBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(BottomBar.BAR_COLOR);
		LinearLayout top = new LinearLayout(context);
		BottomBar.add(top, BottomBar.word(context, "Back"), -1, this);
		hueBar = new SeekBar(context);
		hueBar.setMax(360);
		hueBar.setOnSeekBarChangeListener(this);
		// Zero width with weight 1 lets the seek bar take the top row's width left over after
		// Back.
		top.addView(hueBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(top);
		row = new LinearLayout(context);
		for (int i = 0; i < COLORS.length; i++) {
			GradientRes res = new GradientRes();
			res.setContext(context);
			res.setName("gradient_" + (i + 1));
			res.setColors(COLORS[i]);
			// Each gradient runs another way: the eight orientations in turn.
			res.setOrientation(Orientation.values()[i % Orientation.values().length]);
			list.add(res);
			BottomBar.add(row, BottomBar.resItem(context, res, res.getGradientDrawable()), i, this);
		}
		addView(BottomBar.strip(row));
	}

	public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener) {
		// Only a change from no listener to a listener applies the first gradient. Setting A
		// reports gradient_1, and replacing A with B reports nothing. Clearing to null and then
		// setting C reports gradient_1 again.
		boolean first = mListener == null;
		mListener = listener;
		if (first && listener != null) {
			BottomBar.select(row.getChildAt(0));
			listener.onGradientResourceChanged(list.get(0));
		}
	}

	@Override
	public void onClick(View v) {
		int i = (Integer) v.getTag();
		if (mListener == null) {
			return;
		}
		if (i < 0) {
			mListener.onGradientBackOnClick();
			return;
		}
		BottomBar.select(v);
		mListener.onGradientResourceChangedByPressItem(list.get(i));
		// A new gradient starts with its hue unturned: the bar follows without reporting.
		hueBar.setOnSeekBarChangeListener(null);
		hueBar.setProgress(0);
		hueBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (mListener != null) {
			mListener.onGradientSeekbarChanged(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Drops the listener, the gradient list and the row's buttons; Back and the seek bar stay.
	 */
	public void dispose() {
		mListener = null;
		list.clear();
		row.removeAllViews();
	}
}
