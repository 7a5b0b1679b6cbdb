/*
 * Drives the size screen through its Mirror and Share flows under Robolectric. mirror() opens
 * MirrorActivity from the bottom bar, taps its buttons and passes its result code back to the
 * first activity, so a test can tell whether the original bitmap was replaced. The share tests
 * check the square handed on through the application's swap slot, the cached JPEG, and
 * ShareActivity's save and send. A Bitmap shadow that fails at 1600 px wide checks that sharing
 * still succeeds with a smaller square.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.miribex.instasquare.Application.InstaSquareApplication;
import com.miribex.instasquare.activity.MirrorActivity;
import com.miribex.instasquare.activity.ShareActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;

public class MirrorShareTest extends AppTest {

	@Test
	public void mirrorLeftOntoRightRebuildsTheBlurBackground() throws Exception {
		start();
		tap(activity, "Blur");
		// The blurred background's top right corner comes from the picture's blue half.
		assertNotEquals(RED, rendered(100, 98, 2));
		Bitmap picture = activity.getOriBitmap();
		// Cancel must leave the very same bitmap object, so the check is by identity, not by
		// pixels.
		mirror("Cancel");
		assertSame(picture, activity.getOriBitmap());
		// Left>Right copies the red left half over the blue right one, so x 190, which was blue,
		// turns red in the new picture.
		mirror("Left>Right", "OK");
		Bitmap red = activity.getOriBitmap();
		assertEquals(RED, red.getPixel(190, 50));
		assertEquals(RED, rendered(100, 90, 50));
		assertEquals(RED, rendered(100, 98, 2));
		// After Reset the blur is gone, so mirroring again leaves the top right corner white
		// rather than red.
		tap(activity, "Common");
		tap(activity, "Reset");
		mirror("Left>Right", "OK");
		assertEquals(0xffffffff, rendered(100, 98, 2));
	}

	@Test
	public void shareRendersSavesAndSendsTheSquare() throws Exception {
		start();
		tap(activity, "Share");
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), it.getComponent().getClassName());
		// The rendered square reaches ShareActivity through the application's swap slot, not the
		// intent.
		Bitmap shared = InstaSquareApplication.getSwapBitmap();
		// The 200 x 100 picture scaled to 1600 wide is 1600 x 800, centred from y 400 to 1200, so
		// (100, 800) is red, (1500, 800) blue and (800, 100) white background.
		assertEquals(1600, shared.getWidth());
		assertEquals(RED, shared.getPixel(100, 800));
		assertEquals(BLUE, shared.getPixel(1500, 800));
		assertEquals(0xffffffff, shared.getPixel(800, 100));
		assertEquals(1600, BitmapFactory.decodeFile(new File(activity.getCacheDir(), "square_share_img.jpg").getPath()).getHeight());

		ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, it).setup().get();
		tap(screen, "Save");
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Takes the first file, which expects the pictures folder to hold only the one just saved.
		File saved = dir.listFiles()[0];
		assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
		Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(1600, jpeg.getWidth());
		assertEquals(1600, jpeg.getHeight());
		tap(screen, "Share");
		// The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Share reuses the saved file and writes no second one.
		assertEquals(1, dir.listFiles().length);
	}

	/** Bitmaps of 1600 px or wider run out of memory, as on a small device. */
	@Implements(Bitmap.class)
	public static class SmallMemoryBitmap extends ShadowLegacyBitmap {
		/**
		 * Only this three-argument createBitmap is replaced; narrower bitmaps are still made by
		 * the legacy shadow.
		 */
		@Implementation
		protected static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
			if (width >= 1600) {
				throw new OutOfMemoryError();
			}
			return ShadowLegacyBitmap.createBitmap(width, height, config);
		}
	}

	@Test
	@Config(shadows = SmallMemoryBitmap.class)
	public void shareFallsBackToASmallerSquareWhenMemoryRunsOut() throws Exception {
		start();
		tap(activity, "Share");
		assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The share still opens, with a 1440 px square, under the 1600 px limit.
		assertEquals(1440, InstaSquareApplication.getSwapBitmap().getWidth());
	}

	/** Opens Mirror from the bottom bar, taps the words on MirrorActivity and hands its result back. */
	private void mirror(String... words) {
		tap(activity, "Mirror");
		// Reuses the very intent MirrorActivity was started with, so the built screen gets the
		// same extras.
		Intent it = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MirrorActivity.class.getName(), it.getComponent().getClassName());
		MirrorActivity screen = Robolectric.buildActivity(MirrorActivity.class, it).setup().get();
		for (String w : words) {
			tap(screen, w);
		}
		// Hands back only the result code MirrorActivity set, with no data intent.
		shadowOf(activity).receiveResult(it, shadowOf(screen).getResultCode(), null);
	}
}
