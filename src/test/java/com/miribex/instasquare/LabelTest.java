/*
 * Tests the label editor: typed text with a chosen style becomes a label, and Share draws the
 * labels into the bitmap left in the swap slot. BlendingCanvas takes over the legacy canvas shadow
 * for these tests so that drawBitmap with a source Rect and a target RectF really writes pixels.
 * It crops the source, scales it without filtering and alpha-blends it onto the bitmap the canvas
 * was built on or given.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.miribex.instasquare.Application.InstaSquareApplication;
import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.widget.label.ISInstaTextView;
import com.miribex.instasquare.widget.label.ISShowTextStickerView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

@Config(shadows = LabelTest.BlendingCanvas.class)
public class LabelTest extends AppTest {

	// Label styles 2 and 4 of the editor: white text on red, white text on blue.
	private static final int LABEL_RED = 0xffe53935, LABEL_BLUE = 0xff1e88e5;

	/** The legacy canvas, but drawBitmap(Bitmap, Rect, RectF, Paint) really draws, scaled and blended. */
	@Implements(Canvas.class)
	public static class BlendingCanvas extends ShadowLegacyCanvas {
		/**
		 * Tracked from both the constructor and setBitmap, because drawBitmap reads and writes its
		 * pixels.
		 */
		private Bitmap target;

		@Implementation
		protected void __constructor__(Bitmap bitmap) {
			super.__constructor__(bitmap);
			target = bitmap;
		}

		@Implementation
		protected void setBitmap(Bitmap bitmap) {
			super.setBitmap(bitmap);
			target = bitmap;
		}

		@Implementation
		protected void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
			// The target rectangle is rounded to whole pixels and must lie inside target, since
			// getPixels and setPixels reject regions that leave the bitmap.
			int w = Math.round(dst.width()), h = Math.round(dst.height()), x = Math.round(dst.left), y = Math.round(dst.top);
			Bitmap part = Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
			int[] top = new int[w * h], under = new int[w * h];
			Bitmap.createScaledBitmap(part, w, h, false).getPixels(top, 0, w, 0, 0, w, h);
			target.getPixels(under, 0, w, x, y, w, h);
			for (int i = 0; i < top.length; i++) {
				// Source-over per channel: (top times a plus under times (255 minus a)) over 255,
				// so white at alpha 128 over black gives 128 (0x80); the result is always opaque.
				int a = top[i] >>> 24, c = 0xff000000;
				for (int s = 0; s < 24; s += 8) {
					c |= ((top[i] >> s & 0xff) * a + (under[i] >> s & 0xff) * (255 - a)) / 255 << s;
				}
				under[i] = c;
			}
			target.setPixels(under, 0, w, x, y, w, h);
		}
	}

	/** In the open label editor: types the text, picks a style and taps Done. */
	private void type(String text, int style) {
		// While the editor is open it is text_root's child 1; its first column holds the EditText,
		// then the row of styles indexed by style.
		ViewGroup root = activity.findViewById(R.id.text_root);
		ViewGroup column = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
		((EditText) column.getChildAt(0)).setText(text);
		((ViewGroup) column.getChildAt(1)).getChildAt(style).performClick();
		tap(activity, "Done");
	}

	@Test
	public void typedLabelsShowAndGoIntoTheSharedImage() throws Exception {
		start();
		View ad = activity.findViewById(R.id.ad_banner);
		ViewGroup root = activity.findViewById(R.id.text_root);
		tap(activity, "Label");
		// Opening the editor hides the ad banner; Done removes the editor, leaving one child, and
		// shows the banner again.
		assertTrue(root.getChildAt(1) instanceof ISInstaTextView);
		assertEquals(View.GONE, ad.getVisibility());
		type("Hi", 2);
		assertEquals(1, root.getChildCount());
		assertEquals(View.VISIBLE, ad.getVisibility());
		tap(activity, "Label");
		type("Yo", 4);
		tap(activity, "Share");
		Bitmap out = InstaSquareApplication.getSwapBitmap();
		// The first label lies in the centre, the second below it; the picture shows around them.
		assertEquals(LABEL_RED, out.getPixel(800, 800));
		// Reads 800 pixels straight down from the centre, in column 800.
		int[] column = new int[800];
		out.getPixels(column, 0, 1, 800, 800, 1, 800);
		assertTrue(Arrays.stream(column).anyMatch(c -> c == LABEL_BLUE));
		assertEquals(RED, out.getPixel(80, 800));
	}

	@Test
	public void anEmptyTextAddsNoLabel() throws Exception {
		start();
		tap(activity, "Label");
		type("  ", 2);
		// Text of spaces only leaves text_root with its one child and no result bitmap in the
		// label view.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.text_root)).getChildCount());
		assertNull(((ISShowTextStickerView) activity.findViewById(R.id.show_text_view)).getResultBitmap());
	}
}
