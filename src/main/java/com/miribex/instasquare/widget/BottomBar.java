package com.miribex.instasquare.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * The screen's main row of tools, scrolled sideways. A tap marks its button and reports the
 * item's id. Also holds the small view helpers the other bars share.
 */
public class BottomBar extends FrameLayout implements View.OnClickListener {

	public interface OnBottomBarListener {
		void onBottomItemClick(int itemId);
	}

	/** One state per button, in button order after NONE. */
	public enum BottomBarState {
		NONE, EDIT, EFFECT, COMMON, BG, MIRROR, BACKGROUND, STRAW, FRAME, STICKER, LABEL
	}

	static final int BAR_COLOR = 0xff262626;
	static final int SELECTED_COLOR = 0xff3d8fd6;
	private static final int[] IDS = {2, 4, 19, 5, 21, 7, 8, 17, 20, 18};
	private static final String[] NAMES = {"Edit", "Effect", "Common", "Bg", "Mirror", "Background",
			"Straw", "Frame", "Sticker", "Label"};

	public BottomBarState bottomBarState = BottomBarState.NONE;
	private OnBottomBarListener mListener;
	private LinearLayout row;

	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		for (int i = 0; i < IDS.length; i++) {
			add(row, word(context, NAMES[i]), i, this);
		}
		addView(strip(row));
	}

	public void setOnBottomBarListener(OnBottomBarListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		int i = (Integer) v.getTag();
		bottomBarState = BottomBarState.values()[i + 1];
		TouchClicked(bottomBarState);
		if (mListener != null) {
			mListener.onBottomItemClick(IDS[i]);
		}
	}

	/** Acts as a tap on Common. */
	public void onButtonCommonClicked() {
		onClick(row.getChildAt(2));
	}

	/** Marks the button of state as selected and the others not (NONE clears them all). */
	public void TouchClicked(BottomBarState state) {
		for (int i = 0; i < row.getChildCount(); i++) {
			row.getChildAt(i).setSelected(BottomBarState.values()[i + 1] == state);
		}
	}

	public void resetAllStateNone() {
		bottomBarState = BottomBarState.NONE;
		TouchClicked(bottomBarState);
	}

	// Helpers shared by the bars of this package.

	static StateListDrawable selector() {
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(SELECTED_COLOR));
		d.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
		return d;
	}

	/** A word button: white text, coloured while selected. */
	static TextView word(Context ctx, String text) {
		TextView v = new TextView(ctx);
		v.setText(text);
		v.setTextColor(Color.WHITE);
		v.setGravity(Gravity.CENTER);
		int p = ScreenInfoUtil.dip2px(ctx, 12);
		v.setPadding(p, p, p, p);
		v.setBackgroundDrawable(selector());
		v.setClickable(true);
		return v;
	}

	/** A resource item: its icon over its label when shown, or a word button with no icon. */
	static View resItem(Context ctx, WBRes res, Drawable icon) {
		String text = res.getIsShowText() ? res.getShowText() : res.getName();
		if (icon == null) {
			return word(ctx, text);
		}
		LinearLayout v = new LinearLayout(ctx);
		v.setOrientation(LinearLayout.VERTICAL);
		v.setGravity(Gravity.CENTER);
		int p = ScreenInfoUtil.dip2px(ctx, 4);
		v.setPadding(p, p, p, p);
		v.setBackgroundDrawable(selector());
		ImageView img = new ImageView(ctx);
		img.setImageDrawable(icon);
		int s = ScreenInfoUtil.dip2px(ctx, 48);
		v.addView(img, s, s);
		if (res.getIsShowText()) {
			TextView t = word(ctx, text);
			t.setPadding(0, 0, 0, 0);
			v.addView(t);
		}
		return v;
	}

	/** A sideways scrolling strip around row, on the bars' dark background. */
	static HorizontalScrollView strip(LinearLayout row) {
		HorizontalScrollView s = new HorizontalScrollView(row.getContext());
		s.setHorizontalScrollBarEnabled(false);
		s.setBackgroundColor(BAR_COLOR);
		row.setGravity(Gravity.CENTER_VERTICAL);
		s.addView(row);
		return s;
	}

	/** Adds v to row, tagged with tag and reporting taps to listener. */
	static void add(LinearLayout row, View v, int tag, View.OnClickListener listener) {
		v.setTag(tag);
		v.setOnClickListener(listener);
		row.addView(v);
	}

	/** Marks v selected and the other children of its parent not. */
	static void select(View v) {
		ViewGroup p = (ViewGroup) v.getParent();
		for (int i = 0; i < p.getChildCount(); i++) {
			p.getChildAt(i).setSelected(p.getChildAt(i) == v);
		}
	}
}
