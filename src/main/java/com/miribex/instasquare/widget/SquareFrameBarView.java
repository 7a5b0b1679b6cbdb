/*
 * Lists the assets folder frame when the bar is built and turns each PNG into an image resource
 * read from assets and scaled to fit. A text-only "None" entry goes in front. Every entry becomes
 * a button tagged with its list index, so a tap maps straight back to its resource, which is
 * marked and reported.
 */
package com.miribex.instasquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBImageRes.FitType;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.WBRes.LocationType;

/**
 * A row of frames: "none" (no frame), then every PNG under assets frame/, in name order.
 */
public class SquareFrameBarView extends FrameLayout implements View.OnClickListener {

	public interface OnSquareFrameChangedListener {
		void FrameChanged(WBRes res);
	}

	private List<WBImageRes> list = new ArrayList<WBImageRes>();
	private OnSquareFrameChangedListener mListener;
	private LinearLayout row;

	public SquareFrameBarView(Context context) {
		super(context);
		WBImageRes none = new WBImageRes();
		none.setContext(context);
		none.setName("none");
		none.setShowText("None");
		none.setIsShowText(true);
		list.add(none);
		String[] files = {};
		try {
			// If listing fails the array stays empty and the bar shows only None.
			files = context.getAssets().list("frame");
		} catch (IOException e) {
		}
		// Sorting before filtering fixes the order by file name: a.png, b.png, c.png, whatever
		// order the asset list returns.
		Arrays.sort(files);
		for (String f : files) {
			if (f.endsWith(".png")) {
				WBImageRes res = new WBImageRes();
				res.setContext(context);
				// Strips the four characters of ".png", so heart.png becomes heart.
				res.setName(f.substring(0, f.length() - 4));
				res.setIconFileName("frame/" + f);
				res.setIconType(LocationType.ASSERT);
				res.setImageFileName("frame/" + f);
				res.setImageType(LocationType.ASSERT);
				res.setScaleType(FitType.SCALE);
				list.add(res);
			}
		}
		row = new LinearLayout(context);
		for (int i = 0; i < list.size(); i++) {
			// A resource with no icon bitmap is shown as a word button carrying its name or its
			// shown text.
			Bitmap icon = list.get(i).getIconBitmap();
			BottomBar.add(row, BottomBar.resItem(context, list.get(i),
					icon == null ? null : new BitmapDrawable(getResources(), icon)), i, this);
		}
		addView(BottomBar.strip(row));
	}

	public void setOnSquareFrameChangedListener(OnSquareFrameChangedListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Unlike the other bars, the mark moves even when no listener is set.
		BottomBar.select(v);
		if (mListener != null) {
			mListener.FrameChanged(list.get((Integer) v.getTag()));
		}
	}

	public void dispose() {
		mListener = null;
		row.removeAllViews();
	}
}
