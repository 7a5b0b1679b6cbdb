/*
 * Feeds a grid or list with background choices. initData asks a NewBgManager built for the given
 * mode for its resources and copies them into list, and getView turns each one into a sized tile.
 * A tile is drawn according to the resource's kind: a BgRes shows its icon bitmap, a WBColorRes
 * gets a ColorDrawable background, and a GradientRes gets a copy of its gradient as background.
 * Any of them can also carry a text caption. Every holder created is kept in holderList so
 * clearAll can release the bitmaps still on screen. Sizes are held in pixels, converted from dp by
 * the setters, and the root row size is applied only when a row is first inflated.
 */
package com.miribex.instasquare.manager.resource.imgaebg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.manager.resource.GradientRes;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sysutillib.ScreenInfoUtil;
import org.aurona.lib.view.image.BorderImageView;

public class NewBgAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Resources in display order; the position passed to getView indexes straight into this list.
	 */
	private List<WBRes> list = new ArrayList<WBRes>();
	/**
	 * Holds the holder of every inflated row, used only so clearAll can recycle their bitmaps. An
	 * entry is added once per inflation, and all entries are dropped together.
	 */
	private List<SelectViewHolder> holderList = new ArrayList<SelectViewHolder>();

	/**
	 * Tile size and spacing in pixels. Only actualHeight has a default, 50dp from the constructor;
	 * actualWidth and padding stay 0 until a setter runs.
	 */
	int actualWidth;
	int actualHeight;
	int padding;

	public NewBgAdapter(Context context, int mode) {
		mContext = context;
		actualHeight = ScreenInfoUtil.dip2px(context, 50);
		initData(mode);
	}

	/**
	 * Each argument is in dp and is stored converted to pixels. Rows already inflated keep their
	 * old root size, because getView applies that size only on inflation.
	 */
	public void setSize(int iconSize, int width, int padding) {
		actualHeight = ScreenInfoUtil.dip2px(mContext, iconSize);
		actualWidth = ScreenInfoUtil.dip2px(mContext, width);
		this.padding = ScreenInfoUtil.dip2px(mContext, padding);
	}

	public void setHeight(int iconSize) {
		actualHeight = ScreenInfoUtil.dip2px(mContext, iconSize);
	}

	public void setWidth(int width) {
		actualWidth = ScreenInfoUtil.dip2px(mContext, width);
	}

	public void setPadding(int padding) {
		this.padding = ScreenInfoUtil.dip2px(mContext, padding);
	}

	/**
	 * Replaces the contents: it first releases the current bitmaps, then copies every resource of
	 * a fresh NewBgManager for mode. It does not call notifyDataSetChanged, so a host showing this
	 * adapter keeps its old rows until it is notified.
	 */
	public void initData(int mode) {
		clearAll();
		NewBgManager mBgManager = new NewBgManager(mContext, mode);
		if (mBgManager != null) {
			int c = mBgManager.getCount();
			for (int i = 0; i < c; i++) {
				list.add(mBgManager.getRes(i));
			}
		}
	}

	@Override
	public int getCount() {
		return (list == null ? 0 : list.size());
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Releases the bitmaps held by every row created so far. For each holder it detaches the image
	 * drawable, recycles that drawable's bitmap and the stored iconBitmap, and clears the
	 * background. The holders are then forgotten, so a second call only empties the list.
	 */
	public void clearAll(){
		if(list != null){
			list.clear();
		}
		for (int i = 0; i < holderList.size(); i++) {
			SelectViewHolder data = holderList.get(i);
			Bitmap bit = null;
			// The cast relies on the icon drawable, when present, being the BitmapDrawable that
			// setImageBitmap installs.
			BitmapDrawable drawable = (BitmapDrawable) data.img_icon.getDrawable();
			if (drawable != null) {
				data.img_icon.setBackgroundResource(0);
				drawable.setCallback(null);
				bit = drawable.getBitmap();
				if (bit != null && !bit.isRecycled()) {
					bit.recycle();
				}
			}
			data.img_icon.setImageBitmap(null);
			// The isRecycled check keeps a bitmap that was already released above through the
			// drawable from being recycled a second time.
			if (data.iconBitmap != null && !data.iconBitmap.isRecycled()) {
				data.iconBitmap.recycle();
			}
			data.iconBitmap = null;
		}
		holderList.clear();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		SelectViewHolder holder;
		// A new row gets its root size fixed once here; a reused row keeps whatever size it was
		// inflated with.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_image_bg_icon_item, parent, false);
			ViewGroup.LayoutParams lf_self = convertView.getLayoutParams();
			lf_self.height = actualHeight;
			lf_self.width = actualWidth;

			holder = new SelectViewHolder();
			holder.img_icon = (BorderImageView) convertView.findViewById(org.aurona.lib.text.R.id.img_icon);
			holder.frameLayout = convertView.findViewById(org.aurona.lib.text.R.id.FrameLayout1);
			holder.img_text = (TextView) convertView.findViewById(R.id.img_text);

			convertView.setTag(holder);
			// Registered so that clearAll can later recycle this row's bitmap.
			holderList.add(holder);
		} else {
			holder = (SelectViewHolder) convertView.getTag();
			// On reuse, the previous tile's bitmap is detached from the view before it is
			// recycled, so the view never draws a recycled bitmap.
			holder.img_icon.setImageBitmap(null);
			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap = null;
		}
		WBRes res = list.get(position);

		// This block only ever switches a caption on. The text container's width and colour are
		// set only for resources that ask for a caption background.
		if (res.getIsShowText()) {
			holder.img_text.setVisibility(View.VISIBLE);
			holder.img_text.setText(res.getShowText());
			holder.img_text.setTextColor(res.getTextColor());

			if (res.isSetTextBgColor()) {
				convertView.findViewById(R.id.img_text_container).getLayoutParams().width = actualWidth;
				convertView.findViewById(R.id.img_text_container).setBackgroundColor(res.getTextBgColor());

			}
		}

		BgRes bgRes;
		WBColorRes bgColorRes;
		GradientRes bsRes;
		if(res instanceof BgRes){
			bgRes = (BgRes) res;

			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}

			// The frame is wider than the icon by padding, and the icon gets padding/2 on each
			// side. With padding 9px the margins are 4 and 4, which leaves 1px of the extra width
			// unused.
			holder.frameLayout.getLayoutParams().height = actualHeight;
			holder.frameLayout.getLayoutParams().width = actualWidth + padding;

			// The icon's existing params are reused when present, so other FrameLayout settings
			// are kept; only the size and the side margins are overwritten.
			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) holder.img_icon.getLayoutParams();
			if (lParams == null) {
				lParams = new FrameLayout.LayoutParams(actualWidth, actualHeight);
			} else {
				lParams.width = actualWidth;
				lParams.height = actualHeight;
			}
			lParams.leftMargin = padding / 2;
			lParams.rightMargin = padding / 2;
			holder.img_icon.setLayoutParams(lParams);
			holder.img_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// The bitmap from getIconBitmap is stored so the adapter recycles it when the row is
			// reused or cleared; from here on the adapter owns its lifetime.
			holder.iconBitmap = null;
			Bitmap iconBt = bgRes.getIconBitmap();
			holder.iconBitmap = iconBt;
			holder.img_icon.setImageBitmap(iconBt);
		}
		else  if (res instanceof WBColorRes) {
			bgColorRes = (WBColorRes) res;
			holder.img_icon.setImageBitmap(null);
			holder.frameLayout.getLayoutParams().height = actualHeight;
			holder.frameLayout.getLayoutParams().width = actualWidth + padding;

			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) holder.img_icon.getLayoutParams();
			if (lParams == null) {
				lParams = new FrameLayout.LayoutParams(actualWidth, actualHeight);
			} else {
				lParams.width = actualWidth;
				lParams.height = actualHeight;
			}
			lParams.leftMargin = padding / 2;
			lParams.rightMargin = padding / 2;
			holder.img_icon.setLayoutParams(lParams);

			holder.img_icon.setImageBitmap(null);
			
			// The bounds use the view's current size, which is 0 by 0 before the first layout. As
			// a background, the drawable is resized to the view anyway.
			Drawable drawable = new ColorDrawable(bgColorRes.getColorValue());
			drawable.setBounds(0, 0, holder.img_icon.getWidth(), holder.img_icon.getHeight());
			// setBackground is used above API 16 (JELLY_BEAN); API 16 and below go through
			// setBackgroundDrawable.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
				holder.img_icon.setBackground(drawable);
			}else{
				holder.img_icon.setBackgroundDrawable(drawable);
			}
			holder.img_icon.invalidate();
			
			// Colour tiles show no bitmap, so any stored one is released and the field is cleared.
			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap = null;
		}

		else if(res instanceof GradientRes){
			bsRes = (GradientRes)res;
			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}

			holder.frameLayout.getLayoutParams().height = actualHeight;
			holder.frameLayout.getLayoutParams().width = actualWidth + padding;

			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) holder.img_icon.getLayoutParams();
			if (lParams == null) {
				lParams = new FrameLayout.LayoutParams(actualWidth, actualHeight);
			} else {
				lParams.width = actualWidth;
				lParams.height = actualHeight;
			}
			lParams.leftMargin = padding / 2;
			lParams.rightMargin = padding / 2;
			holder.img_icon.setLayoutParams(lParams);

			holder.img_icon.setImageBitmap(null);
			
			Drawable drawable = bsRes.getGradientDrawable();
			drawable.setBounds(0, 0, holder.img_icon.getWidth(), holder.img_icon.getHeight());
			// newDrawable on the constant state gives this row its own GradientDrawable instance,
			// so the resource's drawable is not attached as the background of several views.
			GradientDrawable dr2 = (GradientDrawable) drawable.getConstantState().newDrawable();
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
				holder.img_icon.setBackground(dr2);
			}else{
				holder.img_icon.setBackgroundDrawable(dr2);
			}
						
		}
		
		holder.img_icon.invalidate();
		return convertView;
	}

	/**
	 * Per-row view references plus iconBitmap: the bitmap currently shown by img_icon for a BgRes
	 * tile, or null.
	 */
	public final class SelectViewHolder {
		public BorderImageView img_icon;
		public View frameLayout;
		public TextView img_text;
		public Bitmap iconBitmap;

		public SelectViewHolder() {
		}

	}

}
