package com.miribex.instasquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * Background and picture tools, one button per mode: 0 reset, 1 straw, 2 blur, 3 gradient,
 * 4 shadow, 5 fit/fill, 6 mosaic. The blur button shows the image it blurs, and an "add" mark
 * while a second tap would pick another one.
 */
public class CommonBarView extends FrameLayout implements View.OnClickListener {

	public interface OnCommonClickedListener {
		void CommonClicked(int mode);
	}

	private static final String[] NAMES = {"Reset", "Straw", "Blur", "Gradient", "Shadow", "Fit / Fill",
			"Mosaic"};
	private OnCommonClickedListener mListener;
	private LinearLayout row;

	public CommonBarView(Context context) {
		super(context);
		row = new LinearLayout(context);
		for (int i = 0; i < NAMES.length; i++) {
			BottomBar.add(row, BottomBar.word(context, NAMES[i]), i, this);
		}
		addView(BottomBar.strip(row));
	}

	public void setOnCommonClickedListener(OnCommonClickedListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (mListener != null) {
			mListener.CommonClicked((Integer) v.getTag());
		}
	}

	private TextView button(int mode) {
		return (TextView) row.getChildAt(mode);
	}

	/** Shows a small thumbnail of bmp above the blur button's text; null removes it. */
	public void setBlurImage(Bitmap bmp) {
		BitmapDrawable d = null;
		if (bmp != null && !bmp.isRecycled()) {
			int s = ScreenInfoUtil.dip2px(getContext(), 28);
			d = new BitmapDrawable(getResources(), ThumbnailUtils.extractThumbnail(bmp, s, s));
			d.setBounds(0, 0, s, s);
		}
		button(2).setCompoundDrawables(null, d, null, null);
	}

	/** Marks the blur button with "+" while a tap on it picks a new image. */
	public void setImgAddVisible(boolean visible) {
		button(2).setText(visible ? "+ " + NAMES[2] : NAMES[2]);
	}

	public void changeIsShadow(boolean isShadow) {
		button(4).setSelected(isShadow);
	}

	/** The fit/fill button names the display type now in use. */
	public void changeDisplayType(DisplayType type) {
		button(5).setText(type == DisplayType.FILL_TO_SCREEN ? "Fill" : "Fit");
	}
}
