/*
 * Stands in for the maker's resource library (org.aurona.lib.resource): a named item with an icon
 * read from the assets or from a cache file, and an optional text label.
 */
package org.aurona.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.InputStream;

public class WBRes {

	public enum LocationType {
		ASSERT, CACHE
	}

	private Context context;
	private String name;
	private String iconFileName;
	private LocationType iconType = LocationType.ASSERT;
	private boolean isShowText;
	private String showText;
	private int textColor;
	private int textBgColor;
	private boolean isSetTextBgColor;

	public Context getContext() { return context; }
	public void setContext(Context context) { this.context = context; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIconFileName() { return iconFileName; }
	public void setIconFileName(String iconFileName) { this.iconFileName = iconFileName; }
	public LocationType getIconType() { return iconType; }
	public void setIconType(LocationType iconType) { this.iconType = iconType; }
	public boolean getIsShowText() { return isShowText; }
	public void setIsShowText(boolean isShowText) { this.isShowText = isShowText; }
	public String getShowText() { return showText; }
	public void setShowText(String showText) { this.showText = showText; }
	public int getTextColor() { return textColor; }
	public void setTextColor(int textColor) { this.textColor = textColor; }
	public int getTextBgColor() { return textBgColor; }
	public boolean isSetTextBgColor() { return isSetTextBgColor; }

	public void setTextBgColor(int textBgColor) {
		this.textBgColor = textBgColor;
		isSetTextBgColor = true;
	}

	public Bitmap getIconBitmap() {
		return loadBitmap(context, iconFileName, iconType);
	}

	/**
	 * Decodes an asset path or, for CACHE, a file path. Null when the file can't be read.
	 */
	protected static Bitmap loadBitmap(Context context, String fileName, LocationType type) {
		if (fileName == null) {
			return null;
		}
		try {
			InputStream in = type == LocationType.CACHE ? new FileInputStream(fileName)
					: context.getAssets().open(fileName);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
