/*
 * Stands in for the maker's label library (com.miribex.instatextview): a row of label styles, each
 * a text colour on a background colour; the tapped one stays selected.
 */
package com.miribex.instatextview.labelview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListLabelView extends LinearLayout {

	/** Text and background colour of each style. */
	private static final int[][] STYLES = {{0xffffffff, 0xff000000}, {0xff000000, 0xffffffff},
			{0xffffffff, 0xffe53935}, {0xff000000, 0xffffeb3b}, {0xffffffff, 0xff1e88e5}};
	private int mSelected;

	public ListLabelView(Context context) {
		super(context);
		for (int i = 0; i < STYLES.length; i++) {
			final int index = i;
			TextView v = new TextView(context);
			v.setText("Aa");
			v.setTextColor(STYLES[i][0]);
			v.setBackgroundColor(STYLES[i][1]);
			v.setGravity(Gravity.CENTER);
			v.setPadding(0, 20, 0, 20);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View x) {
					select(index);
				}
			});
			addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		select(0);
	}

	/** Selects a style; the others are shown faded. */
	private void select(int index) {
		mSelected = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
		}
	}

	public int getTextColor() { return STYLES[mSelected][0]; }
	public int getBgColor() { return STYLES[mSelected][1]; }
}
