/*
 * Builds a top row of Back, a scrolling strip of group tabs and More, with a grid below that fills
 * the remaining height. Tab i is group mode i: modes 0 to 3 are the built-in sets, and higher
 * modes index the installed store packages. Choosing a tab recolours the tabs, records its text as
 * the type, builds a new StickerManager for that mode and replaces the grid's adapter. Icons are
 * then fetched as grid cells are drawn and cached until the next group or dispose recycles them.
 * Taps on Back, More and icons go straight to the listener.
 */
package com.miribex.instasquare.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.aurona.lib.onlinestore.resource.WBMaterialRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * Sticker bar: Back, a tab per sticker group (the four built-in sets, then one per package installed
 * from the store) and More above a grid of the selected group's icons.
 */
public class ViewStickerBar extends LinearLayout {

	public interface OnStickerChangedListener {
		/** An icon was tapped; type is the name of its group. */
		void resourceChanged(WBRes res, String type);

		void moreOnClick();

		void backOnClick();
	}

	/** The store's function name the sticker packages are installed under. */
	public static final String FUNCTION_NAME = "sticker_instasquare";
	private static final String[] GROUPS = {"Smiley", "Emoji", "Tag", "Label"};

	private OnStickerChangedListener mListener;
	private final List<WBMaterialRes> mPackages;
	private final LinearLayout mTabs;
	private final GridView mGrid;
	private StickerManager mManager;
	private String mType;
	/** Icons of the shown group, loaded when first shown. */
	private Bitmap[] mIcons = new Bitmap[0];

	public ViewStickerBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(0xff303030);
		LinearLayout top = new LinearLayout(context);
		top.addView(word("Back", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.backOnClick();
			}
		}));
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		mTabs = new LinearLayout(context);
		scroll.addView(mTabs);
		top.addView(scroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		top.addView(word("More", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.moreOnClick();
			}
		}));
		addView(top);

		mGrid = new GridView(context);
		mGrid.setColumnWidth(dip(60));
		mGrid.setNumColumns(GridView.AUTO_FIT);
		mGrid.setGravity(Gravity.CENTER);
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// pos indexes the current StickerManager, which selectGroup swaps; the type sent
				// is the selected tab's text.
				mListener.resourceChanged(mManager.getRes(pos), mType);
			}
		});
		addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		mPackages = WBMaterialRes.getInstalledList(context, FUNCTION_NAME);
		// Covers the built-in groups and then the packages. With two installed packages there are
		// six tabs, modes 0 to 5, and the last two are named by each package's unique name.
		for (int i = 0; i < GROUPS.length + mPackages.size(); i++) {
			// A final copy of i, so each tab's click handler selects its own mode.
			final int mode = i;
			String name = i < GROUPS.length ? GROUPS[i] : mPackages.get(i - GROUPS.length).getUniqueName();
			mTabs.addView(word(name, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectGroup(mode);
				}
			}));
		}
		// The first built-in group is shown and marked from the start.
		selectGroup(0);
	}

	public void setStickerOnClickListener(OnStickerChangedListener listener) {
		mListener = listener;
	}

	/**
	 * Shows the icons of group mode (StickerManager's mode) and marks its tab.
	 */
	private void selectGroup(int mode) {
		for (int i = 0; i < mTabs.getChildCount(); i++) {
			((TextView) mTabs.getChildAt(i)).setTextColor(i == mode ? 0xffffc107 : 0xffffffff);
		}
		mType = ((TextView) mTabs.getChildAt(mode)).getText().toString();
		mManager = new StickerManager(getContext(), mode, mPackages);
		// The previous group's cached icons are recycled first. The cache is then replaced by an
		// empty array sized to the new group's count, which is also the adapter's item count.
		recycleIcons();
		mIcons = new Bitmap[mManager.getCount()];
		mGrid.setAdapter(new IconAdapter());
	}

	public void dispose() {
		mGrid.setAdapter(null);
		recycleIcons();
	}

	private void recycleIcons() {
		for (Bitmap b : mIcons) {
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
		}
	}

	private TextView word(String text, View.OnClickListener l) {
		TextView v = new TextView(getContext());
		v.setText(text);
		v.setTextColor(0xffffffff);
		v.setPadding(dip(12), dip(10), dip(12), dip(10));
		v.setOnClickListener(l);
		return v;
	}

	private int dip(float dp) {
		return ScreenInfoUtil.dip2px(getContext(), dp);
	}

	private class IconAdapter extends BaseAdapter {
		@Override
		public int getCount() { return mIcons.length; }

		@Override
		public Object getItem(int pos) { return mManager.getRes(pos); }

		@Override
		public long getItemId(int pos) { return pos; }

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			// Cells are reused ImageViews: a reused one keeps its size and padding and only gets
			// the new bitmap.
			ImageView v = (ImageView) convertView;
			if (v == null) {
				v = new ImageView(getContext());
				v.setLayoutParams(new AbsListView.LayoutParams(dip(56), dip(56)));
				v.setPadding(dip(4), dip(4), dip(4), dip(4));
			}
			// Each icon is read once per group and kept in mIcons, so scrolling back to a cell
			// reuses the same bitmap.
			if (mIcons[pos] == null) {
				mIcons[pos] = mManager.getRes(pos).getIconBitmap();
			}
			v.setImageBitmap(mIcons[pos]);
			return v;
		}
	}
}
