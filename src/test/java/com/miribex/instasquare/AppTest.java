package com.miribex.instasquare;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.instasquare.Application.InstaSquareApplication;
import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.activity.SizeActivity;
import com.miribex.instasquare.view.SizeViewRename;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does when a picture is shared to it, and drives it through its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static final int RED = 0xffff0000, BLUE = 0xff0000ff;

	protected ActivityController<SizeActivity> controller;
	protected SizeActivity activity;
	protected SizeViewRename canvas;

	/** The swap slot is static: each test starts with it empty, as the app does. */
	@Before
	public void emptySwapSlot() {
		InstaSquareApplication.setSwapBitmap(null);
	}

	/** A PNG file w x h: the left half one colour, the right half another. */
	protected static File picture(int w, int h, int left, int right) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(left);
		for (int y = 0; y < h; y++) {
			for (int x = w / 2; x < w; x++) {
				b.setPixel(x, y, right);
			}
		}
		File f = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getCacheDir());
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	/** The share intent Android sends for a picture file. */
	protected static Intent share(File picture) {
		Intent it = new Intent(Intent.ACTION_SEND).setType("image/png");
		return picture == null ? it : it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
	}

	/** SizeActivity started on a red and blue picture, once the picture is on the canvas. */
	protected SizeActivity start() throws Exception {
		return start(share(picture(200, 100, RED, BLUE)));
	}

	protected SizeActivity start(Intent intent) {
		controller = Robolectric.buildActivity(SizeActivity.class, intent).setup();
		activity = controller.get();
		canvas = activity.findViewById(R.id.size);
		waitFor(() -> activity.getOriBitmap() != null);
		return activity;
	}

	/** Runs the main looper until the condition holds, letting worker threads answer. */
	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the shown view whose text is text. */
	protected static void tap(Activity activity, String text) {
		View v = find(activity.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		// A touch on a label without its own listener reaches the item holding it.
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The pixel at (x, y) of the canvas rendered at side x side. */
	protected int rendered(int side, int x, int y) {
		return canvas.getSizeBitmap(side).getPixel(x, y);
	}
}
