/*
 * Builds the list of sticker entries for one sticker category, chosen by an integer mode given to
 * the constructor, and serves those entries by position or by name through the WBManager
 * interface. Modes 0 to 3 fill the list with fixed pairs of asset paths, a small icon and a full
 * image for each sticker. Modes from 4 on pick one downloaded material package and read its
 * numbered subfolders from disk instead. Every entry is a StickerRes made by initAssetItem. The
 * list is filled once, in the constructor, and the getters afterwards only read it, so a new mode
 * needs a new instance.
 */
package com.miribex.instasquare.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aurona.lib.onlinestore.resource.WBMaterialRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.manager.WBManager;

/**
 * Holds a single category's entries and implements the WBManager lookup methods (count, by
 * position, by name) over them; the category never changes after construction, since mMode and the
 * list are only written in the constructor.
 */
public class StickerManager implements WBManager {

	/**
	 * context
	 */
	private Context mContext;
	/**
	 * Entries in insertion order, which is exactly the order getRes(int) exposes; for built-in
	 * modes that is the order of the add calls below, for downloaded packages it is ascending
	 * folder number.
	 */
	private List<WBRes> resList = new ArrayList<WBRes>();
	/**
	 * Category selector kept as given: 0 to 3 are the built-in sets, and any value from 4 up is an
	 * index into the package list plus 4.
	 */
	private int mMode;
	/**
	 * Fills resList according to mode; wbRes is read only when mode is 4 or more, so it may be
	 * null for modes 0 to 3. For a package list of size 3, modes 4, 5 and 6 load packages 0, 1 and
	 * 2, while mode 7 fails the 7 < 3 + 4 test and leaves the list empty; with wbRes null any mode
	 * from 4 also leaves it empty, so getCount then returns 0.
	 */
	public StickerManager(Context context, int mode,List<WBMaterialRes> wbRes) {
		this.mContext = context;
		resList.clear();
		mMode = mode;
		
		// Mode 0 adds 56 entries; each name equals the file's base name, the icon comes from the
		// e1_icon folder and the full image from the e1 folder with the same file name.
		if (mMode == 0) {
			resList.add(initAssetItem(mContext,"Emoji-Smiley-01", "sticker/emoji/e1_icon/Emoji-Smiley-01.png", "sticker/emoji/e1/Emoji-Smiley-01.png"));
			
			resList.add(initAssetItem(mContext,"Emoji-Smiley-04", "sticker/emoji/e1_icon/Emoji-Smiley-04.png", "sticker/emoji/e1/Emoji-Smiley-04.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-06", "sticker/emoji/e1_icon/Emoji-Smiley-06.png", "sticker/emoji/e1/Emoji-Smiley-06.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-07", "sticker/emoji/e1_icon/Emoji-Smiley-07.png", "sticker/emoji/e1/Emoji-Smiley-07.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-08", "sticker/emoji/e1_icon/Emoji-Smiley-08.png", "sticker/emoji/e1/Emoji-Smiley-08.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-09", "sticker/emoji/e1_icon/Emoji-Smiley-09.png", "sticker/emoji/e1/Emoji-Smiley-09.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-12", "sticker/emoji/e1_icon/Emoji-Smiley-12.png", "sticker/emoji/e1/Emoji-Smiley-12.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-13", "sticker/emoji/e1_icon/Emoji-Smiley-13.png", "sticker/emoji/e1/Emoji-Smiley-13.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-16", "sticker/emoji/e1_icon/Emoji-Smiley-16.png", "sticker/emoji/e1/Emoji-Smiley-16.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-21", "sticker/emoji/e1_icon/Emoji-Smiley-21.png", "sticker/emoji/e1/Emoji-Smiley-21.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-23", "sticker/emoji/e1_icon/Emoji-Smiley-23.png", "sticker/emoji/e1/Emoji-Smiley-23.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-24", "sticker/emoji/e1_icon/Emoji-Smiley-24.png", "sticker/emoji/e1/Emoji-Smiley-24.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-25", "sticker/emoji/e1_icon/Emoji-Smiley-25.png", "sticker/emoji/e1/Emoji-Smiley-25.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-27", "sticker/emoji/e1_icon/Emoji-Smiley-27.png", "sticker/emoji/e1/Emoji-Smiley-27.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-29", "sticker/emoji/e1_icon/Emoji-Smiley-29.png", "sticker/emoji/e1/Emoji-Smiley-29.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-33", "sticker/emoji/e1_icon/Emoji-Smiley-33.png", "sticker/emoji/e1/Emoji-Smiley-33.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-35", "sticker/emoji/e1_icon/Emoji-Smiley-35.png", "sticker/emoji/e1/Emoji-Smiley-35.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-36", "sticker/emoji/e1_icon/Emoji-Smiley-36.png", "sticker/emoji/e1/Emoji-Smiley-36.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-39", "sticker/emoji/e1_icon/Emoji-Smiley-39.png", "sticker/emoji/e1/Emoji-Smiley-39.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-40", "sticker/emoji/e1_icon/Emoji-Smiley-40.png", "sticker/emoji/e1/Emoji-Smiley-40.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-41", "sticker/emoji/e1_icon/Emoji-Smiley-41.png", "sticker/emoji/e1/Emoji-Smiley-41.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-42", "sticker/emoji/e1_icon/Emoji-Smiley-42.png", "sticker/emoji/e1/Emoji-Smiley-42.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-43", "sticker/emoji/e1_icon/Emoji-Smiley-43.png", "sticker/emoji/e1/Emoji-Smiley-43.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-44", "sticker/emoji/e1_icon/Emoji-Smiley-44.png", "sticker/emoji/e1/Emoji-Smiley-44.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-48", "sticker/emoji/e1_icon/Emoji-Smiley-48.png", "sticker/emoji/e1/Emoji-Smiley-48.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-49", "sticker/emoji/e1_icon/Emoji-Smiley-49.png", "sticker/emoji/e1/Emoji-Smiley-49.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-56", "sticker/emoji/e1_icon/Emoji-Smiley-56.png", "sticker/emoji/e1/Emoji-Smiley-56.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-57", "sticker/emoji/e1_icon/Emoji-Smiley-57.png", "sticker/emoji/e1/Emoji-Smiley-57.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-60", "sticker/emoji/e1_icon/Emoji-Smiley-60.png", "sticker/emoji/e1/Emoji-Smiley-60.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-65", "sticker/emoji/e1_icon/Emoji-Smiley-65.png", "sticker/emoji/e1/Emoji-Smiley-65.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-66", "sticker/emoji/e1_icon/Emoji-Smiley-66.png", "sticker/emoji/e1/Emoji-Smiley-66.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-71", "sticker/emoji/e1_icon/Emoji-Smiley-71.png", "sticker/emoji/e1/Emoji-Smiley-71.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-72", "sticker/emoji/e1_icon/Emoji-Smiley-72.png", "sticker/emoji/e1/Emoji-Smiley-72.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-73", "sticker/emoji/e1_icon/Emoji-Smiley-73.png", "sticker/emoji/e1/Emoji-Smiley-73.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-74", "sticker/emoji/e1_icon/Emoji-Smiley-74.png", "sticker/emoji/e1/Emoji-Smiley-74.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-75", "sticker/emoji/e1_icon/Emoji-Smiley-75.png", "sticker/emoji/e1/Emoji-Smiley-75.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-76", "sticker/emoji/e1_icon/Emoji-Smiley-76.png", "sticker/emoji/e1/Emoji-Smiley-76.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-77", "sticker/emoji/e1_icon/Emoji-Smiley-77.png", "sticker/emoji/e1/Emoji-Smiley-77.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-79", "sticker/emoji/e1_icon/Emoji-Smiley-79.png", "sticker/emoji/e1/Emoji-Smiley-79.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-80", "sticker/emoji/e1_icon/Emoji-Smiley-80.png", "sticker/emoji/e1/Emoji-Smiley-80.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-81", "sticker/emoji/e1_icon/Emoji-Smiley-81.png", "sticker/emoji/e1/Emoji-Smiley-81.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-85", "sticker/emoji/e1_icon/Emoji-Smiley-85.png", "sticker/emoji/e1/Emoji-Smiley-85.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-86", "sticker/emoji/e1_icon/Emoji-Smiley-86.png", "sticker/emoji/e1/Emoji-Smiley-86.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-87", "sticker/emoji/e1_icon/Emoji-Smiley-87.png", "sticker/emoji/e1/Emoji-Smiley-87.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-89", "sticker/emoji/e1_icon/Emoji-Smiley-89.png", "sticker/emoji/e1/Emoji-Smiley-89.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-97", "sticker/emoji/e1_icon/Emoji-Smiley-97.png", "sticker/emoji/e1/Emoji-Smiley-97.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-98", "sticker/emoji/e1_icon/Emoji-Smiley-98.png", "sticker/emoji/e1/Emoji-Smiley-98.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-99", "sticker/emoji/e1_icon/Emoji-Smiley-99.png", "sticker/emoji/e1/Emoji-Smiley-99.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-127", "sticker/emoji/e1_icon/Emoji-Smiley-127.png", "sticker/emoji/e1/Emoji-Smiley-127.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-128", "sticker/emoji/e1_icon/Emoji-Smiley-128.png", "sticker/emoji/e1/Emoji-Smiley-128.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-131", "sticker/emoji/e1_icon/Emoji-Smiley-131.png", "sticker/emoji/e1/Emoji-Smiley-131.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-132", "sticker/emoji/e1_icon/Emoji-Smiley-132.png", "sticker/emoji/e1/Emoji-Smiley-132.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-133", "sticker/emoji/e1_icon/Emoji-Smiley-133.png", "sticker/emoji/e1/Emoji-Smiley-133.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-136", "sticker/emoji/e1_icon/Emoji-Smiley-136.png", "sticker/emoji/e1/Emoji-Smiley-136.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-141", "sticker/emoji/e1_icon/Emoji-Smiley-141.png", "sticker/emoji/e1/Emoji-Smiley-141.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-144", "sticker/emoji/e1_icon/Emoji-Smiley-144.png", "sticker/emoji/e1/Emoji-Smiley-144.png"));
		} else if (mMode == 1) {
			// Mode 1 adds 56 entries from the e2_icon and e2 folders, mixing several name groups;
			// as in mode 0, each name equals the file's base name, so getRes(String) can be called
			// with the base name of the asset.
			resList.add(initAssetItem(mContext,"Emoji-Natur-16", "sticker/emoji/e2_icon/Emoji-Natur-16.png", "sticker/emoji/e2/Emoji-Natur-16.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-25", "sticker/emoji/e2_icon/Emoji-Natur-25.png", "sticker/emoji/e2/Emoji-Natur-25.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-32", "sticker/emoji/e2_icon/Emoji-Natur-32.png", "sticker/emoji/e2/Emoji-Natur-32.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-34", "sticker/emoji/e2_icon/Emoji-Natur-34.png", "sticker/emoji/e2/Emoji-Natur-34.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-36", "sticker/emoji/e2_icon/Emoji-Natur-36.png", "sticker/emoji/e2/Emoji-Natur-36.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-65", "sticker/emoji/e2_icon/Emoji-Natur-65.png", "sticker/emoji/e2/Emoji-Natur-65.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-68", "sticker/emoji/e2_icon/Emoji-Natur-68.png", "sticker/emoji/e2/Emoji-Natur-68.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-69", "sticker/emoji/e2_icon/Emoji-Natur-69.png", "sticker/emoji/e2/Emoji-Natur-69.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-70", "sticker/emoji/e2_icon/Emoji-Natur-70.png", "sticker/emoji/e2/Emoji-Natur-70.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-77", "sticker/emoji/e2_icon/Emoji-Natur-77.png", "sticker/emoji/e2/Emoji-Natur-77.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-85", "sticker/emoji/e2_icon/Emoji-Natur-85.png", "sticker/emoji/e2/Emoji-Natur-85.png"));

			resList.add(initAssetItem(mContext,"Emoji-Natur-98", "sticker/emoji/e2_icon/Emoji-Natur-98.png", "sticker/emoji/e2/Emoji-Natur-98.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-02", "sticker/emoji/e2_icon/Emoji-Objects-02.png", "sticker/emoji/e2/Emoji-Objects-02.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-12", "sticker/emoji/e2_icon/Emoji-Objects-12.png", "sticker/emoji/e2/Emoji-Objects-12.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-13", "sticker/emoji/e2_icon/Emoji-Objects-13.png", "sticker/emoji/e2/Emoji-Objects-13.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-14", "sticker/emoji/e2_icon/Emoji-Objects-14.png", "sticker/emoji/e2/Emoji-Objects-14.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-15", "sticker/emoji/e2_icon/Emoji-Objects-15.png", "sticker/emoji/e2/Emoji-Objects-15.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-17", "sticker/emoji/e2_icon/Emoji-Objects-17.png", "sticker/emoji/e2/Emoji-Objects-17.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-31", "sticker/emoji/e2_icon/Emoji-Objects-31.png", "sticker/emoji/e2/Emoji-Objects-31.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-46", "sticker/emoji/e2_icon/Emoji-Objects-46.png", "sticker/emoji/e2/Emoji-Objects-46.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-78", "sticker/emoji/e2_icon/Emoji-Objects-78.png", "sticker/emoji/e2/Emoji-Objects-78.png"));

			resList.add(initAssetItem(mContext,"Emoji-Objects-207", "sticker/emoji/e2_icon/Emoji-Objects-207.png", "sticker/emoji/e2/Emoji-Objects-207.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-90", "sticker/emoji/e2_icon/Emoji-Smiley-90.png", "sticker/emoji/e2/Emoji-Smiley-90.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-91", "sticker/emoji/e2_icon/Emoji-Smiley-91.png", "sticker/emoji/e2/Emoji-Smiley-91.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-92", "sticker/emoji/e2_icon/Emoji-Smiley-92.png", "sticker/emoji/e2/Emoji-Smiley-92.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-96", "sticker/emoji/e2_icon/Emoji-Smiley-96.png", "sticker/emoji/e2/Emoji-Smiley-96.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-100", "sticker/emoji/e2_icon/Emoji-Smiley-100.png", "sticker/emoji/e2/Emoji-Smiley-100.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-101", "sticker/emoji/e2_icon/Emoji-Smiley-101.png", "sticker/emoji/e2/Emoji-Smiley-101.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-102", "sticker/emoji/e2_icon/Emoji-Smiley-102.png", "sticker/emoji/e2/Emoji-Smiley-102.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-103", "sticker/emoji/e2_icon/Emoji-Smiley-103.png", "sticker/emoji/e2/Emoji-Smiley-103.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-104", "sticker/emoji/e2_icon/Emoji-Smiley-104.png", "sticker/emoji/e2/Emoji-Smiley-104.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-105", "sticker/emoji/e2_icon/Emoji-Smiley-105.png", "sticker/emoji/e2/Emoji-Smiley-105.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-106", "sticker/emoji/e2_icon/Emoji-Smiley-106.png", "sticker/emoji/e2/Emoji-Smiley-106.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-108", "sticker/emoji/e2_icon/Emoji-Smiley-108.png", "sticker/emoji/e2/Emoji-Smiley-108.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-109", "sticker/emoji/e2_icon/Emoji-Smiley-109.png", "sticker/emoji/e2/Emoji-Smiley-109.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-111", "sticker/emoji/e2_icon/Emoji-Smiley-111.png", "sticker/emoji/e2/Emoji-Smiley-111.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-115", "sticker/emoji/e2_icon/Emoji-Smiley-115.png", "sticker/emoji/e2/Emoji-Smiley-115.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-119", "sticker/emoji/e2_icon/Emoji-Smiley-119.png", "sticker/emoji/e2/Emoji-Smiley-119.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-120", "sticker/emoji/e2_icon/Emoji-Smiley-120.png", "sticker/emoji/e2/Emoji-Smiley-120.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-121", "sticker/emoji/e2_icon/Emoji-Smiley-121.png", "sticker/emoji/e2/Emoji-Smiley-121.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-122", "sticker/emoji/e2_icon/Emoji-Smiley-122.png", "sticker/emoji/e2/Emoji-Smiley-122.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-146", "sticker/emoji/e2_icon/Emoji-Smiley-146.png", "sticker/emoji/e2/Emoji-Smiley-146.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-147", "sticker/emoji/e2_icon/Emoji-Smiley-147.png", "sticker/emoji/e2/Emoji-Smiley-147.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-148", "sticker/emoji/e2_icon/Emoji-Smiley-148.png", "sticker/emoji/e2/Emoji-Smiley-148.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-160", "sticker/emoji/e2_icon/Emoji-Smiley-160.png", "sticker/emoji/e2/Emoji-Smiley-160.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-166", "sticker/emoji/e2_icon/Emoji-Smiley-166.png", "sticker/emoji/e2/Emoji-Smiley-166.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-173", "sticker/emoji/e2_icon/Emoji-Smiley-173.png", "sticker/emoji/e2/Emoji-Smiley-173.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-174", "sticker/emoji/e2_icon/Emoji-Smiley-174.png", "sticker/emoji/e2/Emoji-Smiley-174.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-175", "sticker/emoji/e2_icon/Emoji-Smiley-175.png", "sticker/emoji/e2/Emoji-Smiley-175.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-176", "sticker/emoji/e2_icon/Emoji-Smiley-176.png", "sticker/emoji/e2/Emoji-Smiley-176.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-178", "sticker/emoji/e2_icon/Emoji-Smiley-178.png", "sticker/emoji/e2/Emoji-Smiley-178.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-182", "sticker/emoji/e2_icon/Emoji-Smiley-182.png", "sticker/emoji/e2/Emoji-Smiley-182.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-183", "sticker/emoji/e2_icon/Emoji-Smiley-183.png", "sticker/emoji/e2/Emoji-Smiley-183.png"));

			resList.add(initAssetItem(mContext,"Emoji-Smiley-184", "sticker/emoji/e2_icon/Emoji-Smiley-184.png", "sticker/emoji/e2/Emoji-Smiley-184.png"));

			resList.add(initAssetItem(mContext,"Emoji-Symbols-180", "sticker/emoji/e2_icon/Emoji-Symbols-180.png", "sticker/emoji/e2/Emoji-Symbols-180.png"));

			resList.add(initAssetItem(mContext,"Emoji-Symbols-181", "sticker/emoji/e2_icon/Emoji-Symbols-181.png", "sticker/emoji/e2/Emoji-Symbols-181.png"));
		}else if (mMode == 2) {
			// Mode 2 adds 32 entries whose names count from zero while the folders count from one,
			// so 5tag_0000 maps to folder 1 and 5tag_0031 to folder 32; a lookup by name must use
			// the zero-based form.
			resList.add(initAssetItem(mContext,"5tag_0000", "sticker/5tag/1/icon.png", "sticker/5tag/1/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0001", "sticker/5tag/2/icon.png", "sticker/5tag/2/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0002", "sticker/5tag/3/icon.png", "sticker/5tag/3/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0003", "sticker/5tag/4/icon.png", "sticker/5tag/4/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0004", "sticker/5tag/5/icon.png", "sticker/5tag/5/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0005", "sticker/5tag/6/icon.png", "sticker/5tag/6/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0006", "sticker/5tag/7/icon.png", "sticker/5tag/7/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0007", "sticker/5tag/8/icon.png", "sticker/5tag/8/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0008", "sticker/5tag/9/icon.png", "sticker/5tag/9/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0009", "sticker/5tag/10/icon.png", "sticker/5tag/10/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0010", "sticker/5tag/11/icon.png", "sticker/5tag/11/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0011", "sticker/5tag/12/icon.png", "sticker/5tag/12/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0012", "sticker/5tag/13/icon.png", "sticker/5tag/13/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0013", "sticker/5tag/14/icon.png", "sticker/5tag/14/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0014", "sticker/5tag/15/icon.png", "sticker/5tag/15/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0015", "sticker/5tag/16/icon.png", "sticker/5tag/16/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0016", "sticker/5tag/17/icon.png", "sticker/5tag/17/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0017", "sticker/5tag/18/icon.png", "sticker/5tag/18/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0018", "sticker/5tag/19/icon.png", "sticker/5tag/19/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0019", "sticker/5tag/20/icon.png", "sticker/5tag/20/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0020", "sticker/5tag/21/icon.png", "sticker/5tag/21/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0021", "sticker/5tag/22/icon.png", "sticker/5tag/22/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0022", "sticker/5tag/23/icon.png", "sticker/5tag/23/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0023", "sticker/5tag/24/icon.png", "sticker/5tag/24/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0024", "sticker/5tag/25/icon.png", "sticker/5tag/25/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0025", "sticker/5tag/26/icon.png", "sticker/5tag/26/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0026", "sticker/5tag/27/icon.png", "sticker/5tag/27/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0027", "sticker/5tag/28/icon.png", "sticker/5tag/28/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0028", "sticker/5tag/29/icon.png", "sticker/5tag/29/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0029", "sticker/5tag/30/icon.png", "sticker/5tag/30/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0030", "sticker/5tag/31/icon.png", "sticker/5tag/31/main.png"));
			resList.add(initAssetItem(mContext,"5tag_0031", "sticker/5tag/32/icon.png", "sticker/5tag/32/main.png"));
		}else if (mMode == 3) {
			// Mode 3 adds 24 entries where the name number and the file number match (tag_5 uses
			// 5.png in both folders); icons come from tag_icon_54 and full images from
			// tag_main_512.
			resList.add(initAssetItem(mContext,"tag_1", "sticker/tag/tag_icon_54/1.png", "sticker/tag/tag_main_512/1.png"));
			resList.add(initAssetItem(mContext,"tag_2", "sticker/tag/tag_icon_54/2.png", "sticker/tag/tag_main_512/2.png"));
			resList.add(initAssetItem(mContext,"tag_3", "sticker/tag/tag_icon_54/3.png", "sticker/tag/tag_main_512/3.png"));
			resList.add(initAssetItem(mContext,"tag_4", "sticker/tag/tag_icon_54/4.png", "sticker/tag/tag_main_512/4.png"));
			resList.add(initAssetItem(mContext,"tag_5", "sticker/tag/tag_icon_54/5.png", "sticker/tag/tag_main_512/5.png"));
			resList.add(initAssetItem(mContext,"tag_6", "sticker/tag/tag_icon_54/6.png", "sticker/tag/tag_main_512/6.png"));
			resList.add(initAssetItem(mContext,"tag_7", "sticker/tag/tag_icon_54/7.png", "sticker/tag/tag_main_512/7.png"));
			resList.add(initAssetItem(mContext,"tag_8", "sticker/tag/tag_icon_54/8.png", "sticker/tag/tag_main_512/8.png"));
			resList.add(initAssetItem(mContext,"tag_9", "sticker/tag/tag_icon_54/9.png", "sticker/tag/tag_main_512/9.png"));
			resList.add(initAssetItem(mContext,"tag_10", "sticker/tag/tag_icon_54/10.png", "sticker/tag/tag_main_512/10.png"));
			resList.add(initAssetItem(mContext,"tag_11", "sticker/tag/tag_icon_54/11.png", "sticker/tag/tag_main_512/11.png"));
			resList.add(initAssetItem(mContext,"tag_12", "sticker/tag/tag_icon_54/12.png", "sticker/tag/tag_main_512/12.png"));
			resList.add(initAssetItem(mContext,"tag_13", "sticker/tag/tag_icon_54/13.png", "sticker/tag/tag_main_512/13.png"));
			resList.add(initAssetItem(mContext,"tag_14", "sticker/tag/tag_icon_54/14.png", "sticker/tag/tag_main_512/14.png"));
			resList.add(initAssetItem(mContext,"tag_15", "sticker/tag/tag_icon_54/15.png", "sticker/tag/tag_main_512/15.png"));
			resList.add(initAssetItem(mContext,"tag_16", "sticker/tag/tag_icon_54/16.png", "sticker/tag/tag_main_512/16.png"));
			resList.add(initAssetItem(mContext,"tag_17", "sticker/tag/tag_icon_54/17.png", "sticker/tag/tag_main_512/17.png"));
			resList.add(initAssetItem(mContext,"tag_18", "sticker/tag/tag_icon_54/18.png", "sticker/tag/tag_main_512/18.png"));
			resList.add(initAssetItem(mContext,"tag_19", "sticker/tag/tag_icon_54/19.png", "sticker/tag/tag_main_512/19.png"));
			resList.add(initAssetItem(mContext,"tag_20", "sticker/tag/tag_icon_54/20.png", "sticker/tag/tag_main_512/20.png"));
			resList.add(initAssetItem(mContext,"tag_21", "sticker/tag/tag_icon_54/21.png", "sticker/tag/tag_main_512/21.png"));
			resList.add(initAssetItem(mContext,"tag_22", "sticker/tag/tag_icon_54/22.png", "sticker/tag/tag_main_512/22.png"));
			resList.add(initAssetItem(mContext,"tag_23", "sticker/tag/tag_icon_54/23.png", "sticker/tag/tag_main_512/23.png"));
			resList.add(initAssetItem(mContext,"tag_24", "sticker/tag/tag_icon_54/24.png", "sticker/tag/tag_main_512/24.png"));
		}
        else
        {
        	// modes from 4 on select a downloaded material package
        	if(wbRes!=null && mMode < (wbRes.size() + 4))
        		stickerResListAdapter(wbRes.get(mMode-4));
        }
	}
	
	/**
	 * Turns one downloaded package into entries, one per numbered subfolder of the package's
	 * content directory, and appends them to resList. It returns without adding anything when the
	 * package reports no content or when the directory cannot be listed. Only folder names made
	 * entirely of digits are used, and they are parsed and sorted as integers so the entry order
	 * follows the numbers rather than the text.
	 */
	private void stickerResListAdapter(WBMaterialRes res)
	{
		// Checked before touching the file system, so a package that has not been fully stored
		// yields an empty list instead of a scan of a missing path.
		if(!res.isContentExist())
			return;
		// The content path is used twice: here to list subfolders, and below as the prefix of
		// every icon and image path, so both must refer to the same directory.
		File fileDir = new File(res.getContentFilePath());
		// File.list returns null when the path is not a directory or cannot be read, and gives
		// names in no guaranteed order, which is why the null test and the sort below both exist.
		String[] filenames = fileDir.list();
		List<Integer> sortedFileNames = new ArrayList<Integer>();
		// A null listing ends the method with no entries added, the same result as a package with
		// no content.
		if(filenames == null)
			return;
		// Any name with a non-digit character, such as a stray file beside the numbered folders,
		// is skipped here and never becomes an entry.
		for(String s:filenames)
		{
			// A digit-only name too long for an int makes Integer.valueOf throw
			// NumberFormatException, which leaves this method and the constructor. Names such as
			// "1" and "01" both parse to 1, giving two entries with the same name and the same
			// paths.
			if(isNumeric(s))
				sortedFileNames.add(Integer.valueOf(s));
		}
		// Numeric sorting gives 1, 2, 10; sorting the raw strings would give "1", "10", "2", so
		// positions seen by getRes(int) would not follow the folder numbers.
		Collections.sort(sortedFileNames);
		for(int i:  sortedFileNames)
		{
			// Paths are rebuilt from the parsed number, so for a package with content path P and
			// unique name U, folder 3 yields name U_name_3, icon P/3/icon.pdata and image
			// P/3/main.pdata; a folder listed as "03" would be looked up as P/3, not P/03.
			StickerRes sts = initAssetItem(
					mContext,
					res.getUniqueName()+"_name_"+i,
					res.getContentFilePath() + "/" + i + "/" + "icon.pdata",
					res.getContentFilePath() + "/" + i + "/" + "main.pdata");
			// These two setters must run after initAssetItem, which marks both files as
			// asset-located; setting the location to CACHE here makes the entry read its files
			// from the content directory rather than from the app assets.
			sts.setImageType(WBRes.LocationType.CACHE);
			sts.setIconType(WBRes.LocationType.CACHE);
			resList.add(sts);
		}
	}
	
    /**
     * Walks the string from its last character to its first and returns false at the first
     * character that Character.isDigit rejects. An empty string never enters the loop and
     * therefore counts as numeric; Character.isDigit also accepts digits from scripts other than
     * Latin.
     */
    private boolean isNumeric(String str){ 
    	for (int i = str.length();--i>=0;){ 
	    if (!Character.isDigit(str.charAt(i))){ 
	    return false; 
    	} 
    	} 
    	return true; 
    	} 
	/**
	 * Creates one entry with the manager's stored context, the given name and file paths, and
	 * marks both the icon and the full image as located in the app assets. Every built-in mode
	 * relies on these defaults as they are; the package loader changes both location types
	 * afterwards.
	 */
	protected StickerRes initAssetItem(Context cotext,String name, String iconName,String imageName){
		StickerRes item = new StickerRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageName);
		item.setImageType(WBRes.LocationType.ASSERT);
		
		return item;
	}

	/**
	 * Same construction as the other initAssetItem, using the stored context and asset locations,
	 * with the fit type also set on the entry through setScaleType.
	 */
	protected StickerRes initAssetItem(String name, WBImageRes.FitType type, String iconName, String imageName) {
		StickerRes item = new StickerRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setImageFileName(imageName);
		item.setImageType(WBRes.LocationType.ASSERT);
		item.setScaleType(type);
		return item;
	}
	

	/**
	 * Equals the number of entries added by the constructor, for example 24 in mode 3, and 0 when
	 * a downloaded package was out of range, missing or unreadable.
	 */
	@Override
	public int getCount() {
		return resList.size();
	}

	/**
	 * No bounds check is done here; pos must lie between 0 and getCount() minus 1, otherwise
	 * List.get throws IndexOutOfBoundsException.
	 */
	@Override
	public WBRes getRes(int pos) {
		return resList.get(pos);
	}

	/**
	 * Scans resList from the start and returns the first entry whose name compares equal to the
	 * argument, or null when none matches. The comparison is exact and case-sensitive, so "tag_1"
	 * does not find "Tag_1". When two entries share a name, the one with the lower position wins.
	 * A null argument makes String.compareTo throw NullPointerException once the list is not
	 * empty.
	 */
	@Override
	public WBRes getRes(String name) {
		WBRes res = null;
		for(int i=0;i<resList.size();i++)
		{
			WBRes r = resList.get(i);
			if(r.getName().compareTo(name)==0)
			{
				res = r;
				break;
			}
		}
		return res;
	}

	/**
	 * Returns false for every name, including names that getRes(String) would find, so callers
	 * cannot use it to test whether an entry exists.
	 */
	@Override
	public boolean isRes(String name) {
		return false;
	}

	/**
	 * Returns the mode passed to the constructor unchanged; for a downloaded package this is the
	 * package index plus 4, not the index itself.
	 */
	public int getMode() {
		return mMode;
	}

}
