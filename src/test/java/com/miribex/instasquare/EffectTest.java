/*
 * Tests the Effect and Frame bars: filter picks, the Strong edge darkening and frame rings,
 * sampled from renders at 100 or 200 px. Each pick shows a progress dialog, and
 * assertDialogDismissed checks that the latest one is no longer showing once the pick has run.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.widget.SquareFrameBarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EffectTest extends AppTest {

	/**
	 * Ring colour of the first frame after None.
	 */
	private static final int RING = 0xffd03a3a;

	/** The progress dialog shown for the pick is gone again. */
	private static void assertDialogDismissed() {
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void filterPickRecomputesThePictureFromTheOriginal() throws Exception {
		start();
		tap(activity, "Effect");
		tap(activity, "Grey");
		// The 200 x 100 picture spans the 200 px render's width at rows 50..149: red left, blue right.
		Bitmap r = canvas.getSizeBitmap(200);
		// Grey of pure red and of pure blue: every channel 0x4c and 0x1d.
		assertEquals(0xff4c4c4c, r.getPixel(20, 100));
		assertEquals(0xff1d1d1d, r.getPixel(180, 100));
		assertDialogDismissed();
		// Inverted from the red original (not from grey) gives cyan.
		tap(activity, "Invert");
		assertEquals(0xff00ffff, rendered(200, 20, 100));
		// The screen's original bitmap itself is still red.
		assertEquals(RED, activity.getOriBitmap().getPixel(20, 50));
		assertDialogDismissed();
	}

	@Test
	public void shotDarkensThePictureEdgesAndNotItsCentre() throws Exception {
		start();
		tap(activity, "Effect");
		tap(activity, "Strong");
		Bitmap r = canvas.getSizeBitmap(200);
		int corner = r.getPixel(1, 51);
		// The corner just inside the picture is darker red, with green and blue both zero.
		assertTrue(Integer.toHexString(corner), (corner >> 16 & 255) < 0x80 && (corner & 0xffff) == 0);
		assertTrue((r.getPixel(198, 148) & 255) < 0x80);
		assertEquals(RED, r.getPixel(70, 100));
		assertEquals(BLUE, r.getPixel(130, 100));
		assertDialogDismissed();
	}

	@Test
	public void framePickRingsTheCanvasAndNoneRemovesIt() throws Exception {
		start();
		tap(activity, "Frame");
		SquareFrameBarView bar = (SquareFrameBarView) ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(0);
		// The frames are icons without words: the first one after "None".
		((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
		Bitmap r = canvas.getSizeBitmap(100);
		// The ring covers the top, left and bottom right edges, while (20, 50) inside stays red.
		assertEquals(RING, r.getPixel(50, 1));
		assertEquals(RING, r.getPixel(1, 50));
		assertEquals(RING, r.getPixel(98, 98));
		assertEquals(RED, r.getPixel(20, 50));
		assertDialogDismissed();
		tap(activity, "None");
		r = canvas.getSizeBitmap(100);
		// With None the edges show white background and the picture's red again.
		assertEquals(0xffffffff, r.getPixel(50, 1));
		assertEquals(RED, r.getPixel(1, 50));
		assertDialogDismissed();
	}
}
