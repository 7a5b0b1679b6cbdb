/*
 * Tests the stand-alone filter screens. They read their picture from the application's swap slot
 * and, on OK, finish with RESULT_OK and put the result back in the slot. With an empty slot the
 * CPU screen closes at once with a toast, and the GPU and tone screens are only checked to start
 * and stay open.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.miribex.instasquare.Application.InstaSquareApplication;
import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.activity.SquareCPUFilterActivity;
import com.miribex.instasquare.activity.SquareGPUFilterActivity;
import com.miribex.instasquare.activity.SquareToneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FilterScreenTest extends AppTest {

	@Test
	public void cpuScreenGivesTheFilteredPictureBack() {
		Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff3080c0);
		// The slot is filled before the screen is built, since an empty slot makes it finish
		// during setup.
		InstaSquareApplication.setSwapBitmap(picture);
		SquareCPUFilterActivity screen = Robolectric.buildActivity(SquareCPUFilterActivity.class).setup().get();
		// An ad view is placed in ad_banner, and filter_main has been laid out with a nonzero
		// height.
		assertTrue(((LinearLayout) screen.findViewById(R.id.ad_banner)).getChildAt(0) instanceof AdView);
		assertTrue(screen.findViewById(R.id.filter_main).getHeight() > 0);
		tap(screen, "grey");
		tap(screen, "OK");
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		int c = InstaSquareApplication.getSwapBitmap().getPixel(5, 5);
		// Equal red, green and blue mean a grey result, which must also differ from the input
		// colour.
		assertEquals(c >> 16 & 255, c >> 8 & 255);
		assertEquals(c >> 8 & 255, c & 255);
		assertFalse(c == 0xff3080c0);
	}

	@Test
	public void cpuScreenWithoutAPictureCloses() {
		SquareCPUFilterActivity screen = Robolectric.buildActivity(SquareCPUFilterActivity.class).setup().get();
		assertTrue(screen.isFinishing());
		assertEquals("No Enough Storage !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gpuScreensStartAndStayUp() {
		assertFalse(Robolectric.buildActivity(SquareGPUFilterActivity.class).setup().get().isFinishing());
		assertFalse(Robolectric.buildActivity(SquareToneActivity.class).setup().get().isFinishing());
	}
}
