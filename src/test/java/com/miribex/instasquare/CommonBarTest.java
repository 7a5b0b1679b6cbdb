/*
 * Drives the bottom bar and the tool bar of the editing screen: Reset, Straw, Blur, Gradient,
 * Shadow, Fit / Fill and Mosaic, checking rendered canvas pixels after each. tap finds a button by
 * its exact text anywhere on screen, while press searches one bar for contained text, which tells
 * apart a word shown on both bars. A mode with a seek bar puts it as the first child of
 * seekbarlayout. slide finishes with onStopTrackingTouch as a real drag does, and waitFor polls
 * where the new picture arrives later.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.widget.CommonBarView;
import com.miribex.instasquare.widget.GradientBarView;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

import java.util.ArrayList;

import org.junit.Test;

public class CommonBarTest extends AppTest {

	private static final int WHITE = 0xffffffff, GREEN = 0xff00ff00;

	/** Taps the button of the bar with id whose text holds text. */
	private void press(int bar, String text) {
		// findViewsWithText matches contained text and ignores case, so a longer label holding the
		// word could also match; the first match in tree order is clicked, and no match throws
		// IndexOutOfBoundsException.
		ArrayList<View> found = new ArrayList<>();
		activity.findViewById(bar).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Child i of the toolbar, the holder the bars are swapped into.
	 */
	private View toolbar(int i) {
		return ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(i);
	}

	/** The seek bar shown in seekbarlayout, null when none. */
	private SeekBar seekBar() {
		ViewGroup l = activity.findViewById(R.id.seekbarlayout);
		// Assumes any child shown there is a SeekBar; the cast fails otherwise.
		return l.getChildCount() == 0 ? null : (SeekBar) l.getChildAt(0);
	}

	/** Moves the seek bar to progress and lets go of it, as a drag does. */
	private static void slide(SeekBar bar, int progress) {
		// setProgress alone fires only onProgressChanged; the release call reaches listeners that
		// act when the drag ends.
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	private void touch(float x, float y) {
		// Down then up at one point, with zero event times, in the canvas's own coordinates.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void resetGivesWhiteBackgroundWithoutShadowOrFeathering() throws Exception {
		start();
		tap(activity, "Mosaic");
		// The mosaic appears later, so the test waits until the top strip stops being white before
		// adding Shadow.
		waitFor(() -> rendered(100, 50, 5) != WHITE);
		tap(activity, "Shadow");
		tap(activity, "Reset");
		// (50, 5) is background and (90, 77) lies just below the picture, where a shadow would
		// fall; (0, 50) is on the picture's left edge and must be pure, unfeathered red.
		assertEquals(WHITE, rendered(100, 50, 5));
		assertEquals(WHITE, rendered(100, 90, 77));
		assertEquals(RED, rendered(100, 0, 50));
	}

	@Test
	public void strawTakesThePictureColourUnderATouchAsBackground() throws Exception {
		start();
		int w = canvas.getWidth();
		press(R.id.bottom_bar, "Straw");
		// Three quarters across and halfway down lands in the picture's blue half, one quarter
		// across in its red half.
		touch(w * 3 / 4f, w / 2f);
		assertEquals(BLUE, rendered(100, 50, 5));
		// Picking is already on, so this toolbar tap turns it off and the touch on red leaves
		// blue; the next tap turns it on again.
		press(R.id.toolbar, "Straw");
		touch(w / 4f, w / 2f);
		assertEquals(BLUE, rendered(100, 50, 5));
		press(R.id.toolbar, "Straw");
		touch(w / 4f, w / 2f);
		assertEquals(RED, rendered(100, 50, 5));
		// One tap turns picking back on after another tool turned it off.
		press(R.id.toolbar, "Shadow");
		press(R.id.toolbar, "Straw");
		touch(w * 3 / 4f, w / 2f);
		assertEquals(BLUE, rendered(100, 50, 5));
	}

	@Test
	public void blurSeekBarBlursTheCentreCrop() throws Exception {
		start();
		tap(activity, "Blur");
		SeekBar bar = seekBar();
		assertEquals(100, bar.getMax());
		// At progress 0 the background crop is sharp: red at x 48 and blue at x 52, across the
		// picture's middle line.
		slide(bar, 0);
		waitFor(() -> rendered(100, 48, 5) == RED);
		assertEquals(RED, rendered(100, 48, 5));
		assertEquals(BLUE, rendered(100, 52, 5));
		slide(bar, 100);
		waitFor(() -> rendered(100, 48, 5) != RED);
		// Full blur mixes the colours near the line (red under 250, blue over 5), while (2, 5),
		// far from it, stays pure red.
		int c = rendered(100, 48, 5);
		assertTrue(Integer.toHexString(c), Color.red(c) < 250 && Color.blue(c) > 5);
		assertEquals(RED, rendered(100, 2, 5));
	}

	@Test
	public void secondBlurTapPicksTheImageToBlur() throws Exception {
		start();
		tap(activity, "Blur");
		tap(activity, "+ Blur");
		// + Blur starts an ACTION_PICK, and the result is fed back through the shadow as a picker
		// would return it.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture(40, 40, GREEN, GREEN))));
		assertEquals(GREEN, rendered(100, 50, 5));

		tap(activity, "+ Blur");
		pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		Bitmap thumb = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		thumb.eraseColor(Color.YELLOW);
		// A result with no data URI, only a bitmap under the data extra, is accepted as well.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
		assertEquals(Color.YELLOW, rendered(100, 50, 5));
	}

	@Test
	public void gradientBarSetsGradientsAndTheirHue() throws Exception {
		start();
		tap(activity, "Gradient");
		GradientBarView bar = (GradientBarView) toolbar(0);
		// Opening the bar applies the first gradient at once; its top centre pixel is 0xffff9a9e.
		assertEquals(0xffff9a9e, rendered(100, 50, 0));
		ViewGroup row = (ViewGroup) ((ViewGroup) bar.getChildAt(1)).getChildAt(0);
		// Row child 1 is the second gradient; its top right pixel (99, 0) has red near 0xa1,
		// within 2.
		row.getChildAt(1).performClick();
		int second = rendered(100, 99, 0);
		assertEquals(0xa1, Color.red(second), 2);
		// The hue seek bar is child 1 of the bar's first child; 180 must cut blue by more than
		// 100.
		SeekBar hue = (SeekBar) ((ViewGroup) bar.getChildAt(0)).getChildAt(1);
		hue.setProgress(180);
		int turned = rendered(100, 99, 0);
		assertTrue(Color.blue(turned) < Color.blue(second) - 100);
		// Back puts the common bar back into the toolbar.
		press(R.id.toolbar, "Back");
		assertTrue(toolbar(0) instanceof CommonBarView);
	}

	@Test
	public void shadowToggles() throws Exception {
		start();
		tap(activity, "Shadow");
		int c = rendered(100, 90, 77);
		// The shadow pixel is grey (red equals blue) and not white, while (90, 20), above the
		// picture, stays unshadowed.
		assertTrue(Integer.toHexString(c), c != WHITE && Color.red(c) == Color.blue(c));
		assertEquals(WHITE, rendered(100, 90, 20));
		ArrayList<View> b = new ArrayList<>();
		toolbar(0).findViewsWithText(b, "Shadow", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(b.get(0).isSelected());
		tap(activity, "Shadow");
		assertEquals(WHITE, rendered(100, 90, 77));
		// The Shadow button's selected state follows the toggle.
		assertFalse(b.get(0).isSelected());
	}

	@Test
	public void fitFillSwitchesHowThePictureCoversTheSquare() throws Exception {
		start();
		tap(activity, "Fit / Fill");
		// After switching to fill, (10, 5), which was background when fitted, is covered by the
		// red half; the second tap then needs a view reading exactly Fill.
		assertEquals(DisplayType.FILL_TO_SCREEN, canvas.getDisplayType());
		assertEquals(RED, rendered(100, 10, 5));
		tap(activity, "Fill");
		assertEquals(DisplayType.FIT_TO_SCREEN, canvas.getDisplayType());
		assertEquals(WHITE, rendered(100, 10, 5));
	}

	@Test
	public void mosaicBackgroundHasFlatCellsOfTheChosenSizeAndFeathersThePicture() throws Exception {
		start();
		tap(activity, "Mosaic");
		waitFor(() -> rendered(100, 50, 5) != WHITE);
		SeekBar bar = seekBar();
		// The seek bar runs from 0 to 10.
		assertEquals(10, bar.getMax());
		slide(bar, 10);
		// Rendered at the mosaic's own 410 pixels, cells 200..209 straddle the red / blue line.
		waitFor(() -> rendered(410, 200, 0) == rendered(410, 209, 9));
		// The straddling cell takes a colour that is not pure red, while the pixels beside it stay
		// pure red and pure blue.
		int cell = rendered(410, 200, 0);
		assertNotEquals(RED, cell);
		assertEquals(RED, rendered(410, 199, 0));
		assertEquals(BLUE, rendered(410, 210, 0));
		// The picture's top edge (y 103) fades from the cell's colour into its own red.
		int edge = rendered(410, 200, 110);
		// (200, 104), just inside the picture, still equals the cell, (200, 110) is a blend, and
		// (200, 200), deep inside, is pure red.
		assertTrue(edge != cell && edge != RED && rendered(410, 200, 104) == cell);
		assertEquals(RED, rendered(410, 200, 200));
		// Progress 0 is raised to cells of 2 (a 402 pixel mosaic).
		slide(bar, 0);
		waitFor(() -> rendered(402, 200, 0) == rendered(402, 201, 1));
		assertNotEquals(RED, rendered(402, 200, 0));
		// With 2 px cells, pixels 202 and 203, one row apart, fall in one cell.
		assertEquals(rendered(402, 202, 0), rendered(402, 203, 1));
	}

	@Test
	public void anotherModeClosesTheSeekBarAndOnlyASecondBlurTapPicks() throws Exception {
		start();
		tap(activity, "Blur");
		assertEquals(100, seekBar().getMax());
		tap(activity, "Shadow");
		assertNull(seekBar());
		tap(activity, "Blur");
		// A Blur tap while another mode is active opens its seek bar again without starting a
		// pick.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals(100, seekBar().getMax());
		tap(activity, "Mosaic");
		assertEquals(10, seekBar().getMax());
		tap(activity, "Reset");
		assertNull(seekBar());
	}
}
