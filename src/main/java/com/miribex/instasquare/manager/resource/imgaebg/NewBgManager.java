/*
 * Builds a fixed, ordered catalogue of background resources for one mode and serves it through the
 * WBManager lookups. Mode 0 yields 28 solid colours from colour resources. Mode 1 yields white and
 * black, a "Color" tile and 29 image backgrounds read from assets, and any other mode leaves the
 * list empty. Both builder helpers give every entry a white caption on the same caption background
 * colour, so the adapter can draw labels in a uniform way. The list is filled only in the
 * constructor and is not changed afterwards.
 */
package com.miribex.instasquare.manager.resource.imgaebg;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBImageRes.FitType;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.WBRes.LocationType;
import org.aurona.lib.resource.manager.WBManager;
import org.aurona.lib.text.R;

public class NewBgManager implements WBManager{
	
	private Context mContext;
	/**
	 * Entries in display order. The adapter reads them by index, and each caption number is
	 * derived from the index passed when the entry was built.
	 */
	private List<WBRes> resList = new ArrayList<WBRes>();
	
	/**
	 * mMode selects the catalogue: 0 gives 28 colour entries, 1 gives 32 entries, and any other
	 * value gives none. The index argument of each entry only feeds its caption.
	 */
	public NewBgManager(Context context, int mMode){
		mContext = context;
		resList.clear();

		if(mMode == 0) {
			// initItem labels these C1 to C28: index 2 gives C1 and index 29 gives C28. The colour
			// IDs come partly from the library R and partly from the app's R.
			resList.add(initItem("bg_fresh1", R.color.bg_fresh1, 2));
			resList.add(initItem("bg_fresh2", R.color.bg_fresh2, 3));
			resList.add(initItem("bg_fresh3", R.color.bg_fresh3, 4));
			resList.add(initItem("bg_fresh4", R.color.bg_fresh4, 5));
			resList.add(initItem("bg_fresh5", R.color.bg_fresh5, 6));
			resList.add(initItem("bg_fresh6", R.color.bg_fresh6, 7));
			resList.add(initItem("bg_fresh7", com.miribex.instasquare.activity.R.color.bg_fresh7, 8));
			resList.add(initItem("bg_fresh8", com.miribex.instasquare.activity.R.color.bg_fresh8, 9));
			resList.add(initItem("bg_fresh9", com.miribex.instasquare.activity.R.color.bg_fresh9, 10));
			resList.add(initItem("bg_fresh10", com.miribex.instasquare.activity.R.color.bg_fresh10, 11));
			resList.add(initItem("bg_fresh11", com.miribex.instasquare.activity.R.color.bg_fresh11, 12));
			resList.add(initItem("bg_fresh12", com.miribex.instasquare.activity.R.color.bg_fresh12, 13));
			resList.add(initItem("bg_fresh13", com.miribex.instasquare.activity.R.color.bg_fresh13, 14));
			resList.add(initItem("bg_fresh14", com.miribex.instasquare.activity.R.color.bg_fresh14, 15));
			resList.add(initItem("bg_fresh15", com.miribex.instasquare.activity.R.color.bg_fresh15, 16));
			resList.add(initItem("bg_fresh16", com.miribex.instasquare.activity.R.color.bg_fresh16, 17));
			resList.add(initItem("bg_fresh17", com.miribex.instasquare.activity.R.color.bg_fresh17, 18));
			resList.add(initItem("bg_fresh18", com.miribex.instasquare.activity.R.color.bg_fresh18, 19));
			resList.add(initItem("bg_fresh19", com.miribex.instasquare.activity.R.color.bg_fresh19, 20));
			resList.add(initItem("bg_fresh20", com.miribex.instasquare.activity.R.color.bg_fresh20, 21));
			resList.add(initItem("bg_fresh21", com.miribex.instasquare.activity.R.color.bg_fresh21, 22));
			resList.add(initItem("bg_fresh22", com.miribex.instasquare.activity.R.color.bg_fresh22, 23));
			resList.add(initItem("bg_fresh23", com.miribex.instasquare.activity.R.color.bg_fresh23, 24));
			resList.add(initItem("bg_fresh24", com.miribex.instasquare.activity.R.color.bg_fresh24, 25));
			resList.add(initItem("bg_fresh25", com.miribex.instasquare.activity.R.color.bg_fresh25, 26));
			resList.add(initItem("bg_fresh27", com.miribex.instasquare.activity.R.color.bg_fresh27, 27));
			resList.add(initItem("bg_fresh28", com.miribex.instasquare.activity.R.color.bg_fresh28, 28));
			resList.add(initItem("bg_fresh29", com.miribex.instasquare.activity.R.color.bg_fresh29, 29));
		}
		else if(mMode == 1) {
			// White and black are captioned C1 and C2 by the same index-1 rule.
			resList.add(initItem("bg_fresh0", R.color.white, 2));
			resList.add(initItem("bg_fresh30", R.color.black, 3));

			// Index -1 marks the tile captioned "Color", and its icon and image are the same asset
			// file.
			resList.add(initAssetItem("basic_color", FitType.TITLE, "bg/color_icon.png", "bg/color_icon.png", -1));
			// Indices 0 to 28 give the captions P1 to P29. All these entries share the name
			// basic_01, so getRes(String) with that name returns only the first one, the P1 entry.
			// TITLE or SCALE is passed through to setScaleType for each entry.
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_61_i.png", "bg/basic/basic_61.jpg",
					0));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_62_i.png", "bg/basic/basic_62.jpg",
					1));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_7_i.png", "bg/basic/basic_7.jpg",
					2));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_70_i.png", "bg/basic/basic_70.jpg",
					3));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_71_i.png", "bg/basic/basic_71.jpg",
					4));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_16_i.png", "bg/basic/basic_16.jpg",
					5));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_33_i.png", "bg/basic/basic_33.jpg",
					6));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_32_i.png", "bg/basic/basic_32.jpg",
					7));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_50_i.png", "bg/basic/basic_50.jpg",
					8));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_51_i.png", "bg/basic/basic_51.jpg",
					9));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_52_i.png", "bg/basic/basic_52.jpg",
					10));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_53_i.png", "bg/basic/basic_53.jpg",
					11));
			resList.add(initAssetItem("basic_01", FitType.TITLE, "bg/basic/basic_60_i.png", "bg/basic/basic_60.jpg",
					12));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_20_i.png", "bg/basic/basic_20.jpg",
					13));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_21_i.png", "bg/basic/basic_21.jpg",
					14));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_22_i.png", "bg/basic/basic_22.jpg",
					15));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_23_i.png", "bg/basic/basic_23.jpg",
					16));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_24_i.png", "bg/basic/basic_24.jpg",
					17));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_25_i.png", "bg/basic/basic_25.jpg",
					18));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_26_i.png", "bg/basic/basic_26.jpg",
					19));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_31_i.png", "bg/basic/basic_31.jpg",
					20));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_40_i.png", "bg/basic/basic_40.jpg",
					21));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_41_i.png", "bg/basic/basic_41.jpg",
					22));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_42_i.png", "bg/basic/basic_42.jpg",
					23));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_43_i.png", "bg/basic/basic_43.jpg",
					24));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_44_i.png", "bg/basic/basic_44.jpg",
					25));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_45_i.png", "bg/basic/basic_45.jpg",
					26));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_46_i.png", "bg/basic/basic_46.jpg",
					27));
			resList.add(initAssetItem("basic_01", FitType.SCALE, "bg/basic/basic_30_i.png", "bg/basic/basic_30.jpg",
					28));

		}
	}

	/**
	 * Builds an image background whose icon and image are both loaded from assets
	 * (LocationType.ASSERT): iconName as the icon file and imageName as the image file. The
	 * caption is "Color" for index -1 and P(index+1) otherwise; for example, index 4 gives P5.
	 */
	protected BgRes initAssetItem(String name, WBImageRes.FitType type, String iconName, String imageName, int index) {
		BgRes item = new BgRes();
		item.setContext(mContext);
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(LocationType.ASSERT);
		item.setImageFileName(imageName);
		item.setImageType(LocationType.ASSERT);
		item.setScaleType(type);
		if (index == -1) {
			item.setShowText("Color");
		} else {
			item.setShowText("P" + (index + 1));
		}
		item.setIsShowText(true);
		item.setTextColor(Color.WHITE);
		// The caption background colour is read from the app's resources, so mContext must already
		// be set when an entry is built; the constructor assigns it before adding any entry.
		item.setTextBgColor(mContext.getResources().getColor(com.miribex.instasquare.activity.R.color.new_text_bg_color));
		return item;
	}

	/**
	 * Builds a solid-colour entry from a colour resource ID. Its caption is C(index-1), so index
	 * 10 gives C9, and it uses the same white caption text and caption background as the asset
	 * entries.
	 */
	protected WBColorRes initItem(String name, int colorID, int index) {
		WBColorRes item = new WBColorRes();
		item.setContext(mContext);
		item.setName(name);
		item.setColorID(colorID);
		item.setShowText("C"+(index-1)+"");
		item.setIsShowText(true);
		item.setTextColor(Color.WHITE);
		item.setTextBgColor(mContext.getResources().getColor(com.miribex.instasquare.activity.R.color.new_text_bg_color));
		return item;
	}
	
	@Override
	public int getCount(){
		return resList.size();
	}
	
	@Override
	public WBRes getRes(int pos){
		return resList.get(pos);
	}
	
	@Override
	public WBRes getRes(String name){
		WBRes res = null;
		for(int i=0;i<resList.size();i++){
			WBRes r = resList.get(i);
			if(r.getName().compareTo(name)==0){
				res = r;
				break;
			}
		}
		return res;
	}
	
	@Override
	public boolean isRes(String name){
		return false;
	}
}
