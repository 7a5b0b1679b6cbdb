/*
 * Builds and serves a fixed catalog of 29 square collage layouts through the WBManager interface.
 * Each layout is a TPhotoComposeInfo that holds a list of CollageInfo cells. Each cell is a
 * four-corner outline in a 3060 by 3060 coordinate space, and each corner carries one
 * CollagePointState tag per axis. Both constructors fill resList through CreatResList, which
 * clears the list and then appends the layouts in a fixed order, numbering them with a counter
 * that starts at 0. getCount, getRes by position and getRes by name only read that list, and a
 * later CreatResList call rebuilds it with new widths and radius.
 */
package com.miribex.instasquare.manager.resource.mg;

import android.graphics.Point;

import com.miribex.instasquare.manager.resource.CollageInfo;
import com.miribex.instasquare.manager.resource.CollagePoint;
import com.miribex.instasquare.manager.resource.CollagePoint.CollagePointState;
import com.miribex.instasquare.manager.resource.TPhotoComposeInfo;
import com.miribex.lib.resource.WBImageRes;
import com.miribex.lib.resource.WBRes;
import com.miribex.lib.resource.manager.WBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog lives only in memory; the icon and image names it records point at asset files under
 * cltl/. resList is a plain ArrayList with no locking, so a CreatResList call on one thread while
 * another thread reads through getRes can observe a partly built list.
 */
public class ClTemplateManager implements WBManager {
	
	/**
	 * Layouts in insertion order. Each item's list position equals its stored index, because both
	 * come from the same counter after a clear. The field is package-private, so code in the same
	 * package can edit it directly and break that match.
	 */
	List<TPhotoComposeInfo> resList = new ArrayList<TPhotoComposeInfo>();

    /**
     * Default sizing is inner width 30, outer width 30 and radius 10. Every item therefore ends up
     * with frame width 30 and round radius 10.
     */
    public ClTemplateManager() {
    	CreatResList(30,30,10);
	}
    /**
     * The single argument fills only the inner-width slot, because CreatResList takes the inner
     * width first; outer width stays 30 and radius stays 10. For example, new ClTemplateManager(5)
     * calls CreatResList(5, 30, 10). Each item's stored frame width is still 30, since items take
     * the outer width and only the cells see the 5.
     */
    public ClTemplateManager(int framewitch) {
    	CreatResList(framewitch, 30, 10);
	}

	/**
	 * Wraps one layout into a TPhotoComposeInfo. The same asset path is stored both as the icon
	 * file name and as the image, and both are marked as asset-directory locations, so a
	 * template's preview and its image resolve to the same file. index should equal the item's
	 * future position in resList for getRes(int) and getIndex to agree; CreatResList ensures this
	 * with its counter.
	 */
	protected TPhotoComposeInfo initAssetItem(String name, WBImageRes.FitType fitType,
			String iconName, List<CollageInfo> collageInfo, int roundRadius, int index, int framewidth) {
		TPhotoComposeInfo item = new TPhotoComposeInfo();
		item.setName(name);
		item.setIconFileName(iconName);
		item.setIconType(WBRes.LocationType.ASSERT);//ASSERT FILE 特别注意，这里是assert目录的图标
		item.setCollageInfo(collageInfo);
		item.setRoundRadius(roundRadius);
		item.setIndex(index);
		item.setFrameWidth(framewidth);
		item.setImage(iconName);
		item.setImageType(WBRes.LocationType.ASSERT);
		item.setScaleType(fitType);
		return item;
	}

	@Override
	public int getCount() {
		// Returns 29 once either constructor has run, the number of layouts CreatResList appends.
		return resList.size();
	}

	@Override
	public TPhotoComposeInfo getRes(int pos) {
		// Lookup by list position, valid from 0 to getCount() - 1. An out-of-range value makes
		// ArrayList.get throw IndexOutOfBoundsException instead of returning null.
		return resList.get(pos);
	}

	@Override
	public WBRes getRes(String name) {
		// Linear scan that returns the first item whose name matches exactly (case-sensitive), or
		// null when none does. It makes at most 29 comparisons. For example, getRes("g3_1")
		// returns the item at position 9, not 8, because g3_2 is appended before g3_1. Names are
		// distinct in the built catalog, so "first" matters only if resList is edited from
		// outside.
		WBRes res = null;
		for (int i = 0; i < resList.size(); i++) {
			WBRes r = resList.get(i);
			// compareTo gives 0 only for identical strings. A null name argument makes
			// String.compareTo throw NullPointerException instead of falling through to the null
			// result.
			if (r.getName().compareTo(name) == 0) {
				res = r;
				break;
			}
		}
		return res;
	}

	@Override
	public boolean isRes(String name) {
		// Always answers false, whatever the name and whether or not getRes(String) would find it.
		return false;
	}
		
	
	//生成构图类型
    /**
     * 
     * @param outterFrameWidth 外边框宽度
     * @param innerFrameWidth 内边框宽度
     */
    public void CreatResList(int innerFrameWidth, int outterFrameWidth,
			int Radius) {

        // Clearing first lets this method be called again to rebuild the catalog with new sizes.
        // Without it, a second call would append another 29 items whose indices restart at 0, so
        // names and indices would repeat.
        resList.clear();
        // Post-incremented at each append, so it matches the list position of the item just added:
        // 0 for g1_1 up to 28 for g4_14.
        int index=0; 
        // Items store the outer width, not innerFrameWidth; the inner width reaches only the
        // CollageInfo cells.
        int framewidth = outterFrameWidth;
        // Copied unchanged onto every item as its round radius. It is not passed to the cells,
        // which receive a literal 10 instead.
        int roundRadius = Radius;
		// Cell list for the template being built. It is replaced with a fresh list after each
		// resList.add, so the cells of one template never pile up in the list already handed to an
		// earlier template.
		List<CollageInfo> lstCollageInfo = new ArrayList<CollageInfo>();
		CollageInfo cInfo;
		List<CollagePoint> lstCollagePoints;
		CollagePoint cp;
		Point oriPoint;
    	// g1_1 is set up with explicit CollagePoint calls instead of initCollagePoint; each corner
    	// ends up the same as the four-argument helper would build it. Its single cell covers the
    	// whole square, with corners at 0 and 3060 on both axes.
    	cInfo = new CollageInfo();
		lstCollagePoints = new ArrayList<CollagePoint>();	
		cp = new CollagePoint();
		// Corners run top-left, top-right, bottom-right, bottom-left, and every cell in this
		// method keeps that clockwise order starting at the smallest x and y.
		oriPoint = new Point(0, 0);
    	cp.setOriPoint(oriPoint);
    	// A corner on the 0 side of the square is tagged outerAdd on that axis, and a corner on
    	// the 3060 side is tagged outerDec, as the next three corners show. All cells in this
    	// method follow this tagging.
    	cp.setXState(CollagePointState.outerAdd);
    	cp.setYState(CollagePointState.outerAdd);
    	lstCollagePoints.add(cp);

    	cp = new CollagePoint();
		oriPoint = new Point(3060, 0);
    	cp.setOriPoint(oriPoint);
    	cp.setXState(CollagePointState.outerDec);
    	cp.setYState(CollagePointState.outerAdd);
    	lstCollagePoints.add(cp);
    	
    	cp = new CollagePoint();
		oriPoint = new Point(3060, 3060);
    	cp.setOriPoint(oriPoint);
    	cp.setXState(CollagePointState.outerDec);
    	cp.setYState(CollagePointState.outerDec);
    	lstCollagePoints.add(cp);
    	
    	cp = new CollagePoint();
		oriPoint = new Point(0, 3060);
    	cp.setOriPoint(oriPoint);
    	cp.setXState(CollagePointState.outerAdd);
    	cp.setYState(CollagePointState.outerDec);
    	lstCollagePoints.add(cp);
		// Each cell gets its corner list, a literal 10, and then the outer and inner widths, in
		// the reverse of CreatResList's own parameter order. The 10 is the same for every cell and
		// does not follow the Radius argument.
		cInfo = new CollageInfo(lstCollagePoints, 10,
				outterFrameWidth, innerFrameWidth);
		lstCollageInfo.add(cInfo);
		
		// g1_1 takes index 0. Every template here uses FitType.TITLE and an asset path of the form
		// cltl/<name>.png for both icon and image.
		resList.add(initAssetItem("g1_1", WBImageRes.FitType.TITLE,
				"cltl/g1_1.png", lstCollageInfo, roundRadius, index++, framewidth));
		// A fresh list before the next template; g1_1 keeps the list it was given.
		lstCollageInfo = new ArrayList<CollageInfo>();

		//横竖形
		lstCollagePoints = new ArrayList<CollagePoint>();
    	// g2_1 has two full-width rows meeting at y = 1530, which is 3060 / 2. An edge on an inner
    	// divider is tagged innerDec for the cell that ends there and innerAdd for the cell that
    	// starts there. So the top cell's bottom corners carry innerDec on y, while the x tags
    	// stay outer because the cell touches both side edges.
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerDec));
 		cInfo = new CollageInfo(lstCollagePoints, 10,
 				outterFrameWidth, innerFrameWidth);
 		lstCollageInfo.add(cInfo);
     	
 		// Bottom half, from y 1530 to 3060. Its top corners carry innerAdd on y, pairing with the
 		// top cell's innerDec along the shared divider, and the two cells tile the square without
 		// overlap.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
 		cInfo = new CollageInfo(lstCollagePoints, 10,
 				outterFrameWidth, innerFrameWidth);
 		lstCollageInfo.add(cInfo);

    	// g2_1 takes index 1.
    	resList.add(initAssetItem("g2_1", WBImageRes.FitType.TITLE,
				"cltl/g2_1.png", lstCollageInfo, roundRadius, index++, framewidth));
		 
		//竖横形
		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g2_2 has left and right halves split at x = 1530. The inner tags now sit on the x axis:
 		// the left cell's right corners carry innerDec, and y stays outer because both cells span
 		// the full height.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
  		cInfo = new CollageInfo(lstCollagePoints, 10,
  				outterFrameWidth, innerFrameWidth);
  		lstCollageInfo.add(cInfo);
  		
 		// Right half, from x 1530 to 3060. Its left corners carry innerAdd on x, pairing with the
 		// left cell's innerDec.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
  		// g2_2 takes index 2.
  		resList.add(initAssetItem("g2_2", WBImageRes.FitType.TITLE,
				"cltl/g2_2.png", lstCollageInfo, roundRadius, index++, framewidth));
     	
  		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g2_3 has unequal rows. The divider at y = 1020, one third of 3060, gives a top cell 1020
 		// tall and a bottom cell 2040 tall, both full width.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
		
 		// Bottom cell, from y 1020 to 3060, 2040 tall. Its top corners take innerAdd on the same
 		// 1020 line where the top cell's bottom corners take innerDec.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
 		
    	// g2_3 takes index 3.
    	resList.add(initAssetItem("g2_3", WBImageRes.FitType.TITLE,
				"cltl/g2_3.png", lstCollageInfo, roundRadius, index++, framewidth));
		 
 		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g2_4 mirrors g2_3. The divider sits at y = 2040, two thirds of 3060, so the top cell is
 		// 2040 tall and the bottom cell 1020 tall.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

		// Bottom strip, from y 2040 to 3060, 1020 tall and full width.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
     	    		
   		// g2_4 takes index 4.
   		resList.add(initAssetItem("g2_4", WBImageRes.FitType.TITLE,
				"cltl/g2_4.png", lstCollageInfo, roundRadius, index++, framewidth));
     	    						
 		lstCollageInfo = new ArrayList<CollageInfo>();
		// g2_5 has columns split at x = 1020, giving a left cell 1020 wide and a right cell 2040
		// wide, both full height.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
		cInfo = new CollageInfo(lstCollagePoints, 10,
				outterFrameWidth, innerFrameWidth);
		lstCollageInfo.add(cInfo);
		
 		// Right cell, from x 1020 to 3060. Its left corners carry innerAdd on x.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
    	    	
   		// g2_5 takes index 5.
   		resList.add(initAssetItem("g2_5", WBImageRes.FitType.TITLE,
				"cltl/g2_5.png", lstCollageInfo, roundRadius, index++, framewidth));
     	
  		lstCollageInfo = new ArrayList<CollageInfo>();
		// g2_6 mirrors g2_5 with the divider at x = 2040, so the left cell is 2040 wide and the
		// right cell 1020 wide.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
		cInfo = new CollageInfo(lstCollagePoints, 10,
				outterFrameWidth, innerFrameWidth);
		lstCollageInfo.add(cInfo);
		
 		// Right strip, from x 2040 to 3060, 1020 wide.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
    	    	
   		// g2_6 takes index 6.
   		resList.add(initAssetItem("g2_6", WBImageRes.FitType.TITLE,
				"cltl/g2_6.png", lstCollageInfo, roundRadius, index++, framewidth));


 		lstCollageInfo = new ArrayList<CollageInfo>();
		// g2_7 splits the rows at y = 2295, three quarters of 3060, giving a top cell 2295 tall
		// and a bottom strip 765 tall.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2295, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2295, CollagePointState.outerAdd,CollagePointState.innerDec));
		cInfo = new CollageInfo(lstCollagePoints, 10,
				outterFrameWidth, innerFrameWidth);
		lstCollageInfo.add(cInfo);
		
 		// Bottom strip, from y 2295 to 3060, 765 tall.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2295, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2295, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
    	    	
   		// g2_7 takes index 7 and is the last two-cell layout.
   		resList.add(initAssetItem("g2_7", WBImageRes.FitType.TITLE,
				"cltl/g2_7.png", lstCollageInfo, roundRadius, index++, framewidth));

 		lstCollageInfo = new ArrayList<CollageInfo>();
		// g3_2 has three equal columns divided at x = 1020 and x = 2040, each 1020 wide and full
		// height. The cells are listed left to right.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
		cInfo = new CollageInfo(lstCollagePoints, 10,
				outterFrameWidth, innerFrameWidth);
		lstCollageInfo.add(cInfo);
		
 		// Middle column, from x 1020 to 2040. It has inner dividers on both sides, so its left
 		// corners carry innerAdd and its right corners innerDec on x, while y stays outer.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
 		
 		// Right column, from x 2040 to 3060. Its left corners carry innerAdd on x, pairing with
 		// the middle column's innerDec.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
    	    	
   		// g3_2 is appended before g3_1, so it takes index 8 and g3_1 takes 9. From here, name
   		// order and list order differ.
   		resList.add(initAssetItem("g3_2", WBImageRes.FitType.TITLE,
				"cltl/g3_2.png", lstCollageInfo, roundRadius, index++, framewidth));

 		lstCollageInfo = new ArrayList<CollageInfo>();
		// g3_1 has three equal full-width rows divided at y = 1020 and y = 2040, listed top to
		// bottom.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerDec));
		cInfo = new CollageInfo(lstCollagePoints, 10,
				outterFrameWidth, innerFrameWidth);
		lstCollageInfo.add(cInfo);
		
 		// Middle row, from y 1020 to 2040. It carries innerAdd on its top corners and innerDec on
 		// its bottom corners on the y axis.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom row, from y 2040 to 3060.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
   		// g3_1 takes index 9.
   		resList.add(initAssetItem("g3_1", WBImageRes.FitType.TITLE,
				"cltl/g3_1.png", lstCollageInfo, roundRadius, index++, framewidth));
   		
      	    						
 		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g3_3 has three full-width rows with dividers at y = 612 and y = 1836, one fifth and
 		// three fifths of 3060. That gives heights of 612, 1224 (1836 - 612) and 1224 (3060 -
 		// 1836), so the top row is half the height of the other two.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 612, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 612, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
    			
 		// Middle row, from y 612 to 1836, 1224 tall, with inner dividers above and below.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 612, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 612, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1836, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1836, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Bottom row, from y 1836 to 3060, 1224 tall.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1836, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1836, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g3_3 takes index 10.
   		resList.add(initAssetItem("g3_3", WBImageRes.FitType.TITLE,
				"cltl/g3_3.png", lstCollageInfo, roundRadius, index++, framewidth));
   		 		
 		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g3_4 splits the left half into two 1530 squares stacked at y = 1530, with the right half
 		// as one full-height cell. The cells are listed top-left, bottom-left, then right. The
 		// top-left square's corner (1530, 1530) carries innerDec on both axes, because both of its
 		// far edges lie on dividers.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left square, from (0, 1530) to (1530, 3060). Its corner (1530, 1530) carries
 		// innerDec on x, as the cell ends at the vertical divider, and innerAdd on y, as it starts
 		// at the horizontal one.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Right half, from x 1530 to 3060, spanning the full height beside both left squares.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g3_4 takes index 11.
   		resList.add(initAssetItem("g3_4", WBImageRes.FitType.TITLE,
				"cltl/g3_4.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		
 		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g3_5 keeps the left half as one full-height cell and splits the right half at y = 1020.
 		// This gives a 1530 by 1020 top-right cell and a 1530 by 2040 bottom-right cell.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Top-right cell, from (1530, 0) to (3060, 1020). Its corner (1530, 1020) carries innerAdd
 		// on x and innerDec on y.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Bottom-right cell, from (1530, 1020) to (3060, 3060). Its top-left corner starts at both
		// dividers, so it carries innerAdd on both axes.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g3_5 takes index 12.
   		resList.add(initAssetItem("g3_5", WBImageRes.FitType.TITLE,
				"cltl/g3_5.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   				
 		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g3_6 mirrors g3_5 left to right. The left half splits at y = 1020 into a 1020-tall top
 		// and a 2040-tall bottom, and the right half stays whole. The cells are listed top-left,
 		// bottom-left, right.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left cell, from (0, 1020) to (1530, 3060), 2040 tall.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Right half, full height, from x 1530 to 3060.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g3_6 takes index 13.
   		resList.add(initAssetItem("g3_6", WBImageRes.FitType.TITLE,
				"cltl/g3_6.png", lstCollageInfo, roundRadius, index++, framewidth));
   		    						
 		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g3_7 has one full-width top half over two bottom squares split at x = 1530. Because the
 		// top cell spans the whole width, its x tags stay outer and only its bottom edge is inner.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left square, from (0, 1530) to (1530, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Bottom-right square, from (1530, 1530) to (3060, 3060). Its corner (1530, 1530) carries
		// innerAdd on both axes.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g3_7 takes index 14 and is the last three-cell layout.
   		resList.add(initAssetItem("g3_7", WBImageRes.FitType.TITLE,
				"cltl/g3_7.png", lstCollageInfo, roundRadius, index++, framewidth));

    					
 		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_1 is a 2 by 2 grid of 1530 squares. The cells are listed column by column: top-left,
 		// bottom-left, top-right, bottom-right, not row by row. So the cell order inside the
 		// CollageInfo list differs from reading order.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left square, from (0, 1530) to (1530, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Top-right square, from (1530, 0) to (3060, 1530).
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
		  		
 		// Bottom-right square. Its corner (1530, 1530) is the fourth cell to use that coordinate,
 		// and here it carries innerAdd on both axes.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 1530, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
   		// g4_1 takes index 15.
   		resList.add(initAssetItem("g4_1", WBImageRes.FitType.TITLE,
				"cltl/g4_1.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		

   		
   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_2 has a left column 1530 wide, split into three rows at y = 1020 and y = 2040, and a
 		// full-height right half. The cells are listed as the three left cells top to bottom, then
 		// the right half.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Middle-left cell, from (0, 1020) to (1530, 2040). It has dividers above, below and to
 		// its right.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 2040, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Bottom-left cell, from (0, 2040) to (1530, 3060).
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 2040, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
 		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Right half, spanning all three left rows.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_2 takes index 16.
   		resList.add(initAssetItem("g4_2", WBImageRes.FitType.TITLE,
				"cltl/g4_2.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		

   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_3 mirrors g4_2. The left half is one full-height cell, and the right column from x
 		// 1530 splits into three 1020-tall rows.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Top-right cell, from (1530, 0) to (3060, 1020).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Middle-right cell, from (1530, 1020) to (3060, 2040). It carries innerAdd on x and on
		// its top y, and innerDec on its bottom y.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 1020, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 2040, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom-right cell, from (1530, 2040) to (3060, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 2040, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_3 takes index 17.
   		resList.add(initAssetItem("g4_3", WBImageRes.FitType.TITLE,
				"cltl/g4_3.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		


   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_4 has one full-width top half over a bottom half split into three 1020-wide cells at
 		// x = 1020 and x = 2040.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left cell, from (0, 1530) to (1020, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 1530, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Bottom-middle cell, from (1020, 1530) to (2040, 3060). It has inner dividers on both x
		// sides and on its top.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1020, 1530, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 1530, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom-right cell, from (2040, 1530) to (3060, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 1530, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_4 takes index 18.
   		resList.add(initAssetItem("g4_4", WBImageRes.FitType.TITLE,
				"cltl/g4_4.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		
   		

   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_5 has four equal full-height columns divided at x = 765, 1530 and 2295, each 765 wide
 		// (3060 / 4), listed left to right.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(765, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(765, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Second column, from x 765 to 1530. Both of its x sides lie on dividers.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(765, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(765, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Third column, from x 1530 to 2295.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2295, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2295, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Fourth column, from x 2295 to 3060.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2295, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(2295, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_5 takes index 19.
   		resList.add(initAssetItem("g4_5", WBImageRes.FitType.TITLE,
				"cltl/g4_5.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		

  		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_6 is the row version of g4_5: four full-width rows, each 765 tall, divided at y =
 		// 765, 1530 and 2295.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 765, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 765, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Second row, from y 765 to 1530.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 765, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 765, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Third row, from y 1530 to 2295.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2295, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2295, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom row, from y 2295 to 3060.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2295, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2295, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_6 takes index 20.
   		resList.add(initAssetItem("g4_6", WBImageRes.FitType.TITLE,
				"cltl/g4_6.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		
   		
   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_7 is an unequal grid with dividers at 2040 on both axes. It holds a 2040 square
 		// top-left, a 2040 by 1020 cell below it, a 1020 by 2040 cell to its right and a 1020
 		// square bottom-right. The cells are listed column by column, as in g4_1.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 2040, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left cell, from (0, 2040) to (2040, 3060), 2040 wide and 1020 tall.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 2040, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Top-right cell, from (2040, 0) to (3060, 2040), 1020 wide and 2040 tall.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 2040, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom-right 1020 square, from (2040, 2040) to (3060, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 2040, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_7 takes index 21.
   		resList.add(initAssetItem("g4_7", WBImageRes.FitType.TITLE,
				"cltl/g4_7.png", lstCollageInfo, roundRadius, index++, framewidth));

   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_8 is the complement of g4_7, with both dividers at 1020. It holds a 1020 square
 		// top-left, a 1020 by 2040 cell below it, a 2040 by 1020 cell to its right and a 2040
 		// square bottom-right.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left cell, from (0, 1020) to (1020, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Top-right cell, from (1020, 0) to (3060, 1020).
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom-right 2040 square, from (1020, 1020) to (3060, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_8 takes index 22.
   		resList.add(initAssetItem("g4_8", WBImageRes.FitType.TITLE,
				"cltl/g4_8.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		
   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_9 has a 2040 square at top-left, two 1020 squares stacked to its right, and a
 		// full-width strip below y = 2040.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 2040, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Upper-right square, from (2040, 0) to (3060, 1020).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 1020, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Lower-right square, from (2040, 1020) to (3060, 2040). It has dividers on its left, top
		// and bottom.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 1020, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 2040, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom strip, from y 2040 to 3060 across the full width. Its top corners carry innerAdd
 		// on y even though two different cells above end on that line.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2040, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_9 takes index 23.
   		resList.add(initAssetItem("g4_9", WBImageRes.FitType.TITLE,
				"cltl/g4_9.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		


   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_10 has a full-width top strip 1020 tall, two 1020 squares stacked on the left beneath
 		// it, and a 2040 square filling the bottom-right.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Upper of the two left squares, from (0, 1020) to (1020, 2040).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 2040, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Lower-left square, from (0, 2040) to (1020, 3060).
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2040, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 2040, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom-right 2040 square, from (1020, 1020) to (3060, 3060). Its top-left corner starts
 		// at both dividers and carries innerAdd on both axes.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1020, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_10 takes index 24.
   		resList.add(initAssetItem("g4_10", WBImageRes.FitType.TITLE,
				"cltl/g4_10.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		

   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_11 has three 1020 squares across the top, divided at x = 1020 and x = 2040, over a
 		// single 3060 by 2040 block.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Top-middle square, from (1020, 0) to (2040, 1020).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1020, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(2040, 1020, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1020, 1020, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Top-right square, from (2040, 0) to (3060, 1020).
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(2040, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(2040, 1020, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom block, from y 1020 to 3060 across the full width.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1020, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1020, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_11 takes index 25.
   		resList.add(initAssetItem("g4_11", WBImageRes.FitType.TITLE,
				"cltl/g4_11.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		

   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_12 has a top strip 765 tall, a middle band from y 765 to 2295 split at x = 1530 into
 		// two 1530 squares, and a bottom strip 765 tall.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 765, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 765, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Middle-left square, from (0, 765) to (1530, 2295). It has dividers above, below and to
 		// its right.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 765, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 765, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1530, 2295, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 2295, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Middle-right square, from (1530, 765) to (3060, 2295).
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1530, 765, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 765, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2295, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1530, 2295, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom strip, from y 2295 to 3060 across the full width.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 2295, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 2295, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_12 takes index 26.
   		resList.add(initAssetItem("g4_12", WBImageRes.FitType.TITLE,
				"cltl/g4_12.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		

   		
   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_13 uses 1224 and 1836, two and three fifths of 3060. The left column, 1224 wide,
 		// splits at y = 1836 into an 1836-tall top and a 1224-tall bottom. The right column, from
 		// x 1224, splits at y = 1224 into a 1224-tall top and an 1836-tall bottom, so the two
 		// horizontal dividers do not line up.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1224, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1224, 1836, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1836, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Bottom-left cell, from (0, 1836) to (1224, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1836, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1224, 1836, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1224, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Top-right cell, from (1224, 0) to (3060, 1224), 1836 wide and 1224 tall.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1224, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1224, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1224, 1224, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom-right 1836 square, from (1224, 1224) to (3060, 3060).
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1224, 1224, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1224, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1224, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_13 takes index 27.
   		resList.add(initAssetItem("g4_13", WBImageRes.FitType.TITLE,
				"cltl/g4_13.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		

   		lstCollageInfo = new ArrayList<CollageInfo>();
 		// g4_14 has two rows meeting at y = 1530. The top row splits at x = 1836 and the bottom
 		// row at x = 1224, so the vertical dividers are offset by 612.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 0, CollagePointState.outerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1836, 0, CollagePointState.innerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(1836, 1530, CollagePointState.innerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);

 		// Top-right cell, from (1836, 0) to (3060, 1530), 1224 wide.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1836, 0, CollagePointState.innerAdd,CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 0, CollagePointState.outerDec, CollagePointState.outerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec,CollagePointState.innerDec));
    	lstCollagePoints.add(initCollagePoint(1836, 1530, CollagePointState.innerAdd,CollagePointState.innerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
		// Bottom-left cell, from (0, 1530) to (1224, 3060). The bottom row's split moves to x =
		// 1224.
		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(0, 1530, CollagePointState.outerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1224, 1530, CollagePointState.innerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(1224, 3060, CollagePointState.innerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(0, 3060, CollagePointState.outerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
   		
 		// Bottom-right cell, from (1224, 1530) to (3060, 3060), 1836 wide.
 		lstCollagePoints = new ArrayList<CollagePoint>();
    	lstCollagePoints.add(initCollagePoint(1224, 1530, CollagePointState.innerAdd,CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 1530, CollagePointState.outerDec, CollagePointState.innerAdd));
    	lstCollagePoints.add(initCollagePoint(3060, 3060, CollagePointState.outerDec,CollagePointState.outerDec));
    	lstCollagePoints.add(initCollagePoint(1224, 3060, CollagePointState.innerAdd,CollagePointState.outerDec));
   		cInfo = new CollageInfo(lstCollagePoints, 10,
   				outterFrameWidth, innerFrameWidth);
   		lstCollageInfo.add(cInfo);
      			
   		// g4_14 takes index 28 and is the last append, so getCount returns 29.
   		resList.add(initAssetItem("g4_14", WBImageRes.FitType.TITLE,
				"cltl/g4_14.png", lstCollageInfo, roundRadius, index++, framewidth));
   		   		
	}
	
	/**
	 * Builds a corner from a ready Point plus one state per axis. Unlike the int form, it does not
	 * create the Point itself.
	 */
	protected CollagePoint initCollagePoint(Point point, CollagePointState xState, CollagePointState yState) {
		CollagePoint cp = new CollagePoint();
		cp.setOriPoint(point);
		cp.setXState(xState);
		cp.setYState(yState);
		return cp;
	}
	
	/**
	 * Builds one cell corner from coordinates in the 3060 square space, with one state per axis.
	 * It creates a new Point and CollagePoint on every call, so corners that share coordinates
	 * across cells, such as (1530, 1530) in g4_1, are separate objects.
	 */
	protected CollagePoint initCollagePoint(int x, int y, CollagePointState xState, CollagePointState yState) {
		CollagePoint cp = new CollagePoint();
		Point point = new Point(x, y);
		cp.setOriPoint(point);
		cp.setXState(xState);
		cp.setYState(yState);
		return cp;
	}
}
