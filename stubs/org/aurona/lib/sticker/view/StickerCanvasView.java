/*
 * Stands in for the maker's sticker library: the image-sticker layer. Each sticker is a bitmap with
 * a matrix; a touch selects the top sticker under it, one finger moves it, a pinch scales it.
 */
package org.aurona.lib.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.aurona.lib.sticker.util.StickerStateCallback;

import java.util.ArrayList;
import java.util.List;

public class StickerCanvasView extends View {

	/** A sticker: its bitmap and the matrix from its pixels to this view's. */
	public static class Sticker {
		public final Bitmap bitmap;
		public final Matrix matrix = new Matrix();

		Sticker(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
	}

	private final List<Sticker> stickers = new ArrayList<Sticker>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Sticker selected;
	private StickerStateCallback callback;
	// The last touch: centre of the fingers, their distance, how many there were.
	private float lastX, lastY, lastDist;
	private int lastCount;

	public StickerCanvasView(Context context) {
		this(context, null);
	}

	public StickerCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
	}

	/** Adds the sticker centred, its longer side a third of the layer's width. */
	public void addSticker(Bitmap bitmap) {
		Sticker s = new Sticker(bitmap);
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		float k = getWidth() > 0 ? getWidth() / 3f / Math.max(w, h) : 1;
		s.matrix.setScale(k, k);
		s.matrix.postTranslate((getWidth() - w * k) / 2, (getHeight() - h * k) / 2);
		stickers.add(s);
		invalidate();
	}

	public int getStickerCount() {
		return stickers.size();
	}

	public List<Sticker> getStickers() {
		return stickers;
	}

	public void setStickerCallBack(StickerStateCallback callback) {
		this.callback = callback;
	}

	public void cancelSelected() {
		selected = null;
		invalidate();
	}

	/** The top sticker under the point, or null. */
	private Sticker find(float x, float y) {
		Matrix inv = new Matrix();
		for (int i = stickers.size() - 1; i >= 0; i--) {
			Sticker s = stickers.get(i);
			float[] p = { x, y };
			if (s.matrix.invert(inv)) {
				inv.mapPoints(p);
				if (p[0] >= 0 && p[1] >= 0 && p[0] < s.bitmap.getWidth() && p[1] < s.bitmap.getHeight()) {
					return s;
				}
			}
		}
		return null;
	}

	/** A touch off every sticker clears the selection and is left to the views below. */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int n = e.getPointerCount(), action = e.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			selected = find(e.getX(), e.getY());
			invalidate();
			if (selected != null && callback != null) {
				callback.onStickerSelected();
			}
		}
		if (selected == null) {
			return false;
		}
		float x = e.getX(0), y = e.getY(0), dist = 0;
		if (n > 1) {
			float dx = e.getX(1) - x, dy = e.getY(1) - y;
			x += dx / 2;
			y += dy / 2;
			dist = (float) Math.hypot(dx, dy);
		}
		if (action == MotionEvent.ACTION_MOVE && n == lastCount) {
			selected.matrix.postTranslate(x - lastX, y - lastY);
			if (n > 1 && lastDist > 0) {
				selected.matrix.postScale(dist / lastDist, dist / lastDist, x, y);
			}
			invalidate();
		}
		lastX = x;
		lastY = y;
		lastDist = dist;
		lastCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? 0 : n;
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Sticker s : stickers) {
			canvas.drawBitmap(s.bitmap, s.matrix, paint);
		}
		// The selected sticker is outlined.
		if (selected != null) {
			float w = selected.bitmap.getWidth(), h = selected.bitmap.getHeight();
			float[] p = { 0, 0, w, 0, w, h, 0, h };
			selected.matrix.mapPoints(p);
			for (int i = 0; i < 8; i += 2) {
				canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
			}
		}
	}
}
