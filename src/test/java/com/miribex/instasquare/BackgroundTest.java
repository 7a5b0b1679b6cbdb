/*
 * Tests the background bar of the editing screen. Each test starts the screen on a shared picture
 * and opens the bar by tapping Background. It then picks items by their labels, or through the
 * bar's listener, and reads pixels back from the canvas render. The bar is the toolbar's first
 * child, and labels walks its view tree so a whole list can be compared with generated names such
 * as P1 to P29. Image backgrounds are compared within a tolerance, while colour picks must match
 * exactly.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.manager.resource.imgaebg.BgRes;
import com.miribex.instasquare.manager.resource.imgaebg.SquareBgBarNewView;
import com.miribex.instasquare.manager.resource.imgaebg.SquareBgBarNewView.OnNewBgItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.resource.WBRes.LocationType;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class BackgroundTest extends AppTest {

	/**
	 * Grey ground and disc colours of the P1 and P6 images; they are checked against both the
	 * bar's icons and the rendered canvas.
	 */
	private static final int GREY = 0xfff5f5f5, P1_DISC = 0xffd95757, P6_DISC = 0xffd4d958;

	/**
	 * The cast holds only while the background bar is the toolbar's first child, which is why each
	 * test calls this right after start.
	 */
	private SquareBgBarNewView openBar() {
		tap(activity, "Background");
		ViewGroup toolbar = activity.findViewById(R.id.toolbar);
		return (SquareBgBarNewView) toolbar.getChildAt(0);
	}

	/** The labels the bar's list shows, in order. */
	private static List<String> labels(View v, List<String> out) {
		// Walks depth first in child-index order. Every TextView, buttons included, adds its text,
		// so the result lists the labels in the order the views are nested.
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				labels(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	/**
	 * Appends prefix1 through prefixN, so prefix P with n 3 gives P1, P2, P3; n 0 appends nothing.
	 */
	private static List<String> numbered(String prefix, int n, List<String> out) {
		for (int i = 1; i <= n; i++) {
			out.add(prefix + i);
		}
		return out;
	}

	/**
	 * Only the key-down is sent, straight to onKeyDown, so the result depends on that handler
	 * alone.
	 */
	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Each channel within 24 of the expected colour (the placeholder images are JPEGs). */
	private static void assertNear(int expected, int actual) {
		// s takes the values 0, 8, 16 and 24, covering blue, green, red and alpha; >>> and & 255
		// take each byte unsigned, so 0xffd95757 at s 16 gives 0xd9.
		for (int s = 0; s < 32; s += 8) {
			assertTrue(Integer.toHexString(actual), Math.abs((expected >>> s & 255) - (actual >>> s & 255)) <= 24);
		}
	}

	@Test
	public void firstListShowsColoursColorItemAndImagesWithIconsAndLabels() throws Exception {
		start();
		SquareBgBarNewView bar = openBar();
		// The list is expected to read C1, C2, Color, then P1 to P29: 32 labels in all.
		List<String> expected = new ArrayList<>(List.of("C1", "C2", "Color"));
		assertEquals(numbered("P", 29, expected), labels(bar, new ArrayList<>()));
		// The bar's child 0 is the hue seek bar, so the item row sits inside child 1.
		ViewGroup row = (ViewGroup) ((ViewGroup) bar.getChildAt(1)).getChildAt(0);
		ImageView white = row.getChildAt(0).findViewById(R.id.img_icon), black = row.getChildAt(1).findViewById(R.id.img_icon);
		assertEquals(0xffffffff, ((ColorDrawable) white.getBackground()).getColor());
		assertEquals(0xff000000, ((ColorDrawable) black.getBackground()).getColor());
		for (int i = 2; i < row.getChildCount(); i++) {
			ImageView icon = row.getChildAt(i).findViewById(R.id.img_icon);
			assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap() != null);
		}
		// P1 is row child 3, after C1, C2 and Color, and its icon must show the exact disc colour
		// at (30, 30).
		Bitmap p1 = ((BitmapDrawable) ((ImageView) row.getChildAt(3).findViewById(R.id.img_icon)).getDrawable()).getBitmap();
		assertEquals(P1_DISC, p1.getPixel(30, 30));
	}

	@Test
	public void imagePickTilesOrStretchesTheBackground() throws Exception {
		// A thin picture across the middle leaves the upper part of the background in view.
		start(share(picture(200, 20, RED, BLUE)));
		openBar();
		tap(activity, "P1");
		// Rendering at the canvas's own width lets the sample points be given in view pixels; the
		// points used assume that width is above 210.
		int w = canvas.getWidth();
		Bitmap r = canvas.getSizeBitmap(w);
		// P1 (a disc on grey, 120 px) repeats at its own size: discs at 60 and 180, a tile edge at 120.
		assertNear(P1_DISC, r.getPixel(60, 60));
		assertNear(P1_DISC, r.getPixel(180, 60));
		assertNear(GREY, r.getPixel(120, 60));
		// P6 is picked from the same open bar and rendered at the same width, so its samples line
		// up with the tiled ones.
		tap(activity, "P6");
		r = canvas.getSizeBitmap(w);
		// P6 is stretched over the square: one disc spans its middle.
		assertNear(P6_DISC, r.getPixel(80, 100));
		assertNear(P6_DISC, r.getPixel(210, 100));
		assertNear(GREY, r.getPixel(20, 100));
	}

	@Test
	public void colourPickSetsThatColour() throws Exception {
		start();
		openBar();
		tap(activity, "C2");
		// In a 100 px render the 200 x 100 picture fills rows 25 to 74, so (50, 5) shows only
		// background; the canvas field must hold the same colour.
		assertEquals(0xff000000, rendered(100, 50, 5));
		assertEquals(0xff000000, canvas.backgroundColor);
	}

	@Test
	public void colorItemShowsTheSwatchesAndBackReturnsToTheFirstList() throws Exception {
		start();
		SquareBgBarNewView bar = openBar();
		List<String> first = labels(bar, new ArrayList<>());
		// Color swaps the same bar's list to the C1 to C28 swatches instead of opening another
		// bar.
		tap(activity, "Color");
		assertEquals(numbered("C", 28, new ArrayList<>()), labels(bar, new ArrayList<>()));
		tap(activity, "C5");
		assertEquals(0xff3f51b5, rendered(100, 50, 5));
		ViewGroup toolbar = activity.findViewById(R.id.toolbar);
		// The first back returns to the first list; the same bar stays in the toolbar and the
		// activity keeps running.
		back();
		assertEquals(first, labels(bar, new ArrayList<>()));
		assertSame(bar, toolbar.getChildAt(0));
		assertFalse(activity.isFinishing());
		// In the first list the bar leaves back alone: the screen closes the bar and stays.
		back();
		assertEquals(0, toolbar.getChildCount());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void hueBarTurnsTheImageBackground() throws Exception {
		start();
		SeekBar hue = (SeekBar) openBar().getChildAt(0);
		tap(activity, "P1");
		// (20, 20) lies in the background above the picture; turning by 180 must leave red below
		// green there, and progress 0 must restore the exact starting pixel.
		int before = rendered(100, 20, 20);
		hue.setProgress(180);
		int turned = rendered(100, 20, 20);
		assertTrue(Integer.toHexString(turned), (turned >> 16 & 255) < (turned >> 8 & 255));
		hue.setProgress(0);
		assertEquals(before, rendered(100, 20, 20));
	}

	@Test
	public void secondTapOnBackgroundClosesTheBar() throws Exception {
		start();
		openBar();
		// The second tap on the same button empties the toolbar.
		tap(activity, "Background");
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildCount());
	}

	@Test
	public void pickedImageLoadsFromItsLocationAndAFailedLoadKeepsTheBackground() throws Exception {
		start();
		// The bar's private mListener field is read so the test can pass a resource that no list
		// item offers.
		OnNewBgItemClickListener listener = ReflectionHelpers.getField(openBar(), "mListener");
		BgRes res = new BgRes();
		res.setImageFileName(picture(10, 10, BLUE, BLUE).getPath());
		// CACHE with a full file path loads the 10 x 10 blue file.
		res.setImageType(LocationType.CACHE);
		listener.onBgChanged(res, 0);
		assertEquals(BLUE, rendered(100, 50, 5));
		// A missing asset fails to load, and the blue background set before stays in place.
		res.setImageFileName("bg/missing.png");
		res.setImageType(LocationType.ASSERT);
		listener.onBgChanged(res, 0);
		assertEquals(BLUE, rendered(100, 50, 5));
	}
}
