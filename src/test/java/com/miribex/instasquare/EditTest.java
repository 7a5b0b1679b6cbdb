/*
 * Tests the Edit bar's flips, turns, zoom steps and Original, and the round trip through the crop
 * screen. Flips and turns are read from two pixels of a 100 px render. Zoom is read by height,
 * which counts non-white rows in column 100 of a 400 px render, so the fitted 200 x 100 picture
 * gives 200. For a crop the test builds CropActivity from the started intent, the picture having
 * been handed over in the swap slot, and feeds its result code back.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miribex.instasquare.Application.InstaSquareApplication;
import com.miribex.instasquare.activity.CropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditTest extends AppTest {

	private static final int WHITE = 0xffffffff;

	@Test
	public void editButtonsTurnFlipAndResetThePicture() throws Exception {
		start();
		tap(activity, "Edit");
		tap(activity, "Flip H");
		// At 100 px the picture fills rows 25 to 74, so (10, 50) and (90, 50) sample its two
		// halves.
		assertPixels(BLUE, 10, 50, RED, 90, 50);
		tap(activity, "Original");
		assertPixels(RED, 10, 50, BLUE, 90, 50);
		// Turned upright the picture is a 50 wide column: red (its left) on top after a right turn.
		tap(activity, "Rotate R");
		assertPixels(RED, 50, 10, BLUE, 50, 90);
		// (10, 50) lies outside the 50 wide upright column and shows white background.
		assertEquals(WHITE, rendered(100, 10, 50));
		tap(activity, "Flip V");
		assertPixels(BLUE, 50, 10, RED, 50, 90);
		tap(activity, "Original");
		tap(activity, "Rotate L");
		assertPixels(BLUE, 50, 10, RED, 50, 90);
		tap(activity, "Original");
		// The counts step 200, 220, 242 on zoom in, and two zoom-out steps come back to exactly
		// 200.
		assertEquals(200, height());
		tap(activity, "Zoom +");
		assertEquals(220, height());
		tap(activity, "Zoom +");
		assertEquals(242, height());
		tap(activity, "Zoom -");
		tap(activity, "Zoom -");
		assertEquals(200, height());
	}

	@Test
	public void cropReturnsTheDraggedPartToTheCanvas() throws Exception {
		start();
		tap(activity, "Edit");
		tap(activity, "Crop");
		Intent it = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The crop intent carries type swap, and the swap slot holds the same bitmap object the
		// screen shows.
		assertEquals("swap", it.getStringExtra("type"));
		assertSame(activity.getOriBitmap(), InstaSquareApplication.getSwapBitmap());
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, it).setup().get();
		// From the view's corner (held at the picture's corner) to its centre: the top left quarter.
		View view = ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		drag(view, 0, 0, view.getWidth() / 2f, view.getHeight() / 2f);
		tap(crop, "OK");
		// Only the result code is passed back, with no data intent.
		shadowOf(activity).receiveResult(it, shadowOf(crop).getResultCode(), null);
		// The top left quarter of 200 x 100 is 100 x 50 and lies wholly in the red half.
		assertEquals(100, activity.getOriBitmap().getWidth());
		assertEquals(50, activity.getOriBitmap().getHeight());
		assertPixels(RED, 10, 50, RED, 90, 50);
	}

	@Test
	public void zoomStepsUndoOnlyOutsideTheDeadBandAndAnUnchangedCropKeepsTheFilter() throws Exception {
		start();
		tap(activity, "Edit");
		tap(activity, "Zoom -");
		assertEquals(180, height());
		tap(activity, "Zoom +");
		assertEquals(200, height());
		// Eight steps in, then eight out.
		for (int i = 0; i < 16; i++) {
			tap(activity, i < 8 ? "Zoom +" : "Zoom -");
		}
		// Rounding leaves the scale at 0.9999999, where zoom in does nothing; zoom out still works.
		tap(activity, "Zoom +");
		assertEquals(200, height());
		tap(activity, "Zoom -");
		assertEquals(180, height());

		tap(activity, "Effect");
		tap(activity, "Grey");
		// After Grey the picture object is kept so the test can check that neither an undragged OK
		// nor a Cancel replaces it.
		Bitmap picture = activity.getOriBitmap();
		tap(activity, "Edit");
		for (int code : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
			tap(activity, "Crop");
			Intent it = shadowOf(activity).getNextStartedActivityForResult().intent;
			CropActivity crop = Robolectric.buildActivity(CropActivity.class, it).setup().get();
			tap(crop, code == Activity.RESULT_OK ? "OK" : "Cancel");
			assertEquals(code, shadowOf(crop).getResultCode());
			shadowOf(activity).receiveResult(it, code, null);
			assertSame(picture, activity.getOriBitmap());
			int c = rendered(100, 15, 50);
			// (15, 50) is in the left half; the grey filter must still be applied, with red equal
			// to blue and not pure red.
			assertTrue(c != RED && (c >> 16 & 255) == (c & 255));
		}
	}

	private void assertPixels(int a, int ax, int ay, int b, int bx, int by) {
		assertEquals(a, rendered(100, ax, ay));
		assertEquals(b, rendered(100, bx, by));
	}

	/** Rows of the picture in a column of the canvas rendered at 400. */
	private int height() {
		Bitmap r = canvas.getSizeBitmap(400);
		int n = 0;
		for (int y = 0; y < 400; y++) {
			n += r.getPixel(100, y) != WHITE ? 1 : 0;
		}
		return n;
	}

	private static void drag(View v, float x0, float y0, float x1, float y1) {
		// Down, one move at the midpoint and up, 10 ms apart, all sharing down time t.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
	}
}
