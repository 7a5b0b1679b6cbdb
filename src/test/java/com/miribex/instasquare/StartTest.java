/*
 * Checks how SizeActivity starts: where its picture comes from (a shared stream, a "uri" string
 * extra or the application's swap slot), how it finishes with a toast when there is none, when the
 * banner is placed, and how the back key and the top back button close the open bar and then the
 * screen.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.baidu.appx.BDBannerAd;
import com.miribex.instasquare.Application.InstaSquareApplication;
import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.activity.SizeActivity;
import com.miribex.instasquare.widget.BottomBar;
import com.miribex.instasquare.widget.CommonBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

	@Test
	public void sharedPictureLandsOnTheCanvasAndOpensTheCommonBar() throws Exception {
		start();
		assertEquals(200, activity.getOriBitmap().getWidth());
		assertEquals(RED, activity.getOriBitmap().getPixel(10, 50));
		// The 200 x 100 picture fits the square's width, centred: red left, blue right, white above.
		assertEquals(RED, rendered(100, 10, 50));
		assertEquals(BLUE, rendered(100, 90, 50));
		assertEquals(0xffffffff, rendered(100, 50, 5));
		// The screen opens with the Common bar already shown.
		assertEquals(BottomBar.BottomBarState.COMMON, ((BottomBar) activity.findViewById(R.id.bottom_bar)).bottomBarState);
		ViewGroup toolbar = activity.findViewById(R.id.toolbar);
		assertTrue(toolbar.getChildAt(0) instanceof CommonBarView);
	}

	@Test
	public void pictureComesFromTheUriExtraOrTheSwapSlot() throws Exception {
		// The "uri" extra is the URI as a string.
		start(new Intent().putExtra("uri", Uri.fromFile(picture(40, 40, BLUE, BLUE)).toString()));
		assertEquals(BLUE, activity.getOriBitmap().getPixel(0, 0));

		Bitmap swapped = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		InstaSquareApplication.setSwapBitmap(swapped);
		// An intent with neither stream nor "uri" takes the swap slot's bitmap, the same object
		// and not a copy.
		start(new Intent());
		assertTrue(activity.getOriBitmap() == swapped);
	}

	@Test
	public void noPictureClosesTheScreen() {
		// Only create() runs, so finishing is checked straight after onCreate.
		SizeActivity noStream = Robolectric.buildActivity(SizeActivity.class, share(null)).create().get();
		assertTrue(noStream.isFinishing());
		assertTrue(ShadowToast.showedToast(noStream.getString(R.string.warning_no_image)));

		SizeActivity nothing = Robolectric.buildActivity(SizeActivity.class, new Intent()).create().get();
		assertTrue(nothing.isFinishing());
		// With no picture at all the toast is the fixed text, not the no-image string resource.
		assertEquals("load image failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerGoesIntoTheAdSlotWhereAWebViewCanOpen() throws Exception {
		// The banner only goes into the slot once the package manager reports WebView support.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
		start();
		ViewGroup ad = activity.findViewById(R.id.ad_banner);
		assertTrue(ad.getChildAt(0) instanceof BDBannerAd);
	}

	@Test
	public void backClosesTheOpenBarThenTheScreen() throws Exception {
		start();
		ViewGroup toolbar = activity.findViewById(R.id.toolbar);
		// The first back only removes the open bar; the second finishes the screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, toolbar.getChildCount());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void topBackClosesTheScreenEvenWithABarOpen() throws Exception {
		start();
		// The top back button skips closing the bar and finishes at once.
		activity.findViewById(R.id.vTopBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
