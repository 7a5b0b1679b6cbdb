/*
 * Stands in for the maker's text library (org.aurona.lib.text): keeps an activity's content above
 * the soft keyboard where the window does not resize for it.
 */
package org.aurona.lib.text.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AndroidBug5497Workaround {

	private final View mChild;
	private int mVisibleHeight;

	/**
	 * From now on the content's child reaches from its top to the bottom of the visible part of the
	 * window, which the soft keyboard shortens.
	 */
	public static void assistActivity(Activity activity) {
		new AndroidBug5497Workaround(activity);
	}

	private AndroidBug5497Workaround(Activity activity) {
		mChild = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		mChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				resize();
			}
		});
	}

	private void resize() {
		Rect r = new Rect();
		int[] top = new int[2];
		mChild.getWindowVisibleDisplayFrame(r);
		mChild.getLocationOnScreen(top);
		int height = r.bottom - top[1];
		if (height != mVisibleHeight) {
			mVisibleHeight = height;
			mChild.getLayoutParams().height = height;
			mChild.requestLayout();
		}
	}
}
