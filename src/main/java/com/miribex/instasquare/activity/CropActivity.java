package com.miribex.instasquare.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miribex.instasquare.Application.InstaSquareApplication;

/**
 * Crops the swap-slot picture (extra "type" = "swap") to a rectangle the user drags out: touch
 * down is one corner, the move and release the other. OK puts the crop in the swap slot with
 * RESULT_OK; Cancel returns RESULT_CANCELED and leaves the slot as it was.
 */
public class CropActivity extends Activity implements View.OnClickListener {

	private Bitmap picture;
	private CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picture = InstaSquareApplication.getSwapBitmap();
		if (picture == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		cropView = new CropView(this, picture);
		setContentView(screen(this, cropView, this, "OK", "Cancel"));
	}

	@Override
	public void onClick(View v) {
		if ("OK".equals(((Button) v).getText())) {
			RectF r = cropView.crop;
			int left = Math.round(r.left), top = Math.round(r.top);
			int w = Math.round(r.right) - left, h = Math.round(r.bottom) - top;
			// Without a dragged rectangle the picture comes back unchanged.
			if (w > 0 && h > 0) {
				InstaSquareApplication.setSwapBitmap(Bitmap.createBitmap(picture, left, top, w, h));
			}
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	/**
	 * A screen of this package: the content above a row of word buttons that report to listener.
	 */
	static LinearLayout screen(Context context, View content, View.OnClickListener listener, String... words) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
		LinearLayout row = new LinearLayout(context);
		for (String word : words) {
			Button b = new Button(context);
			b.setText(word);
			b.setOnClickListener(listener);
			row.addView(b, new LinearLayout.LayoutParams(0, -2, 1));
		}
		root.addView(row);
		return root;
	}

	/**
	 * The picture fitted in the view, with the crop rectangle kept in picture pixels.
	 */
	static class CropView extends View {
		final RectF crop = new RectF();
		private final Bitmap bmp;
		private final Paint paint = new Paint();
		private float startX, startY;

		CropView(Context context, Bitmap bmp) {
			super(context);
			this.bmp = bmp;
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(3);
		}

		/** Picture pixels per view pixel, and the fitted picture's offset. */
		private float scale() {
			return Math.max(bmp.getWidth() / (float) getWidth(), bmp.getHeight() / (float) getHeight());
		}

		private float offX() { return (getWidth() - bmp.getWidth() / scale()) / 2; }
		private float offY() { return (getHeight() - bmp.getHeight() / scale()) / 2; }

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			float x = Math.max(0, Math.min(bmp.getWidth(), (e.getX() - offX()) * scale()));
			float y = Math.max(0, Math.min(bmp.getHeight(), (e.getY() - offY()) * scale()));
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				startX = x;
				startY = y;
			}
			crop.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
			invalidate();
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float s = scale(), ox = offX(), oy = offY();
			canvas.drawBitmap(bmp, null, new RectF(ox, oy, ox + bmp.getWidth() / s, oy + bmp.getHeight() / s), null);
			canvas.drawRect(ox + crop.left / s, oy + crop.top / s, ox + crop.right / s, oy + crop.bottom / s, paint);
		}
	}
}
