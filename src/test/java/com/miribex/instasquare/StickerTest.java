/*
 * Exercises the sticker bar on the size screen: opening and closing it, placing stickers from its
 * icon grid and dragging them, the eight-sticker limit, a package fetched from the online store
 * becoming a tab, and how StickerManager lists a package folder. The helpers find views by their
 * text or grid position and send touches through the window, so events pass through the real view
 * hierarchy before reaching the sticker layer.
 */
package com.miribex.instasquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.widget.sticker.StickerManager;
import com.miribex.instasquare.widget.sticker.ViewStickerBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aurona.lib.onlinestore.activity.OnlineStickerStoreActivity;
import org.aurona.lib.onlinestore.resource.WBMaterialRes;
import org.aurona.lib.resource.WBRes;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class StickerTest extends AppTest {

	// Placeholder art: the first Smiley sticker is a green disc, the first Emoji one a red disc.
	private static final int SMILEY = 0xffa3f224, EMOJI = 0xfff2244a;

	/** The sticker bar, the last child of the root layout, or null when it is not shown. */
	private ViewStickerBar bar() {
		// The bar counts as shown only while it is the last child of the root layout.
		ViewGroup root = activity.findViewById(R.id.root_layout);
		View last = root.getChildAt(root.getChildCount() - 1);
		return last instanceof ViewStickerBar ? (ViewStickerBar) last : null;
	}

	private static void tapIn(View root, String word) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first view with that text, then idles the main looper so posted work runs
		// before the next check.
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tapIcon(int pos) {
		// The icon grid is the bar's second child; its items appear later, so this waits until the
		// one at pos exists.
		GridView grid = (GridView) bar().getChildAt(1);
		waitFor(() -> grid.getChildCount() > pos);
		grid.performItemClick(grid.getChildAt(pos), pos, pos);
	}

	/** A finger on the window from (x0, y0) to (x1, y1), in sticker layer coordinates. */
	private void drag(float x0, float y0, float x1, float y1) {
		int[] at = new int[2];
		// Sticker layer coordinates are offset by the layer's place in the window.
		canvas.getStickerCanvasView().getLocationInWindow(at);
		View window = activity.getWindow().getDecorView();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < 3; i++) {
			// DOWN at the start point, then one MOVE and an UP both at the end point, with event
			// times 0, 1 and 2.
			float x = i == 0 ? x0 : x1, y = i == 0 ? y0 : y1;
			window.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], at[0] + x, at[1] + y, 0));
		}
	}

	@Test
	public void stickersOfTwoGroupsShowOnTheCanvas() throws Exception {
		start();
		tap(activity, "Sticker");
		assertTrue(bar().getParent() == activity.findViewById(R.id.root_layout));
		// For a 300 px canvas, c is 150 and the first sticker is dragged from x 150 to x 50,
		// leaving the centre for the second.
		int side = canvas.getWidth(), c = side / 2;
		tapIcon(0);
		// Each sticker lands in the centre, a third of the canvas wide: move the first one left.
		drag(c, c, c - side / 3, c);
		tapIn(bar(), "Emoji");
		tapIcon(0);
		// Rendered at the canvas's own width, so the drag coordinates are also pixel coordinates
		// in the result.
		Bitmap out = canvas.getSizeBitmap(side);
		assertEquals(SMILEY, out.getPixel(c - side / 3, c));
		assertEquals(EMOJI, out.getPixel(c, c));
		assertEquals(2, canvas.getStickerCanvasView().getStickerCount());
	}

	@Test
	public void theNinthStickerIsRefused() throws Exception {
		start();
		tap(activity, "Sticker");
		// Nine taps leave eight stickers and exactly one toast, the limit message.
		for (int i = 0; i < 9; i++) {
			tapIcon(i);
		}
		assertEquals(8, canvas.getStickerCanvasView().getStickerCount());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOrASecondTapClosesTheBar() throws Exception {
		start();
		tap(activity, "Sticker");
		tapIn(bar(), "Back");
		assertNull(bar());
		// A second tap on Sticker toggles the just opened bar shut.
		tap(activity, "Sticker");
		tap(activity, "Sticker");
		assertNull(bar());
	}

	/** A package folder of numbered folders, each with a one-colour icon and image. */
	private static File pack(File dir, int... colours) throws Exception {
		// One 20 x 20 bitmap is recoloured for each folder; folders are named 1, 2 and so on, and
		// both files hold PNG data despite their extension.
		Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < colours.length; i++) {
			File f = new File(dir, String.valueOf(i + 1));
			f.mkdirs();
			b.eraseColor(colours[i]);
			for (String name : new String[] {"icon.pdata", "main.pdata"}) {
				try (FileOutputStream out = new FileOutputStream(new File(f, name))) {
					b.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
		}
		return dir;
	}

	@Test
	public void aPackageFetchedFromTheStoreBecomesATab() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File store = new File(app.getCacheDir(), "store");
		pack(new File(store, "hearts"), 0xff00ffff, 0xffff00ff);
		// The folder path is stored under the OnlineStore preferences' folder key before start(),
		// so the store screen finds "hearts" there.
		app.getSharedPreferences("OnlineStore", 0).edit().putString("folder", store.getPath()).commit();
		start();
		tap(activity, "Sticker");
		tapIn(bar(), "More");
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// The sticker bar asks for the store with request code 256, and the store answers with the
		// same code as its result.
		assertEquals(256, request.requestCode);
		Activity shop = Robolectric.buildActivity(OnlineStickerStoreActivity.class, request.intent).setup().get();
		tap(shop, "hearts");
		assertEquals(256, shadowOf(shop).getResultCode());
		assertTrue(shop.isFinishing());
		shadowOf(activity).receiveResult(request.intent, 256, null);
		// The new tab is looked for only after the activity is paused and resumed.
		controller.pause().resume();
		tapIn(bar(), "hearts");
		// Icon 1 is folder 2, whose colour must then fill the centre of the rendered square.
		tapIcon(1);
		int c = canvas.getWidth() / 2;
		assertEquals(0xffff00ff, rendered(2 * c, c, c));
	}

	@Test
	public void packagesListOnlyNumberedFoldersInNumericOrder() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File dir = pack(new File(app.getCacheDir(), "p"), 0, 0);
		new File(dir, "10").mkdirs();
		new File(dir, "x3").mkdirs();
		List<WBMaterialRes> list = Collections.singletonList(new WBMaterialRes("p", dir.getPath()));
		StickerManager m = new StickerManager(app, 4, list);
		// "x3" is skipped and "10" is kept, after "2": numeric order, where text order would put
		// "10" first.
		assertEquals(3, m.getCount());
		// Names join the package name, "_name_" and the folder number.
		assertEquals("p_name_10", m.getRes(2).getName());
		assertEquals(dir + "/2/icon.pdata", m.getRes(1).getIconFileName());
		assertEquals(WBRes.LocationType.CACHE, m.getRes(1).getIconType());
		// From the same package, a manager built with 5 instead of 4 lists nothing.
		assertEquals(0, new StickerManager(app, 5, list).getCount());
		// A package folder that does not exist gives an empty list, not an error.
		assertEquals(0, new StickerManager(app, 4, Collections.singletonList(new WBMaterialRes("q", dir + "/none"))).getCount());
	}
}
