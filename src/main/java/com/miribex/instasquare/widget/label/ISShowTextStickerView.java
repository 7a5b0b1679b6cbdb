package com.miribex.instasquare.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.aurona.lib.sticker.util.StickerStateCallback;
import org.aurona.lib.sticker.view.StickerCanvasView;
import org.aurona.lib.sysutillib.ScreenInfoUtil;

/**
 * Layer of text labels over the square canvas, each dragged by touch. Touches that miss every label
 * fall through to the canvas beneath. Image stickers go to the linked sticker layer; selecting on
 * one layer clears the other's selection.
 */
public class ISShowTextStickerView extends View implements StickerStateCallback {

	/** A label drawn once into its bitmap, at its top-left corner in this view. */
	private static class Label {
		Bitmap bitmap;
		float x, y;
	}

	private final List<Label> mLabels = new ArrayList<Label>();
	private final Paint mFramePaint = new Paint();
	private StickerCanvasView mCanvasView;
	private Label mSelected;
	private float mLastX, mLastY;

	public ISShowTextStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFramePaint.setStyle(Paint.Style.STROKE);
		mFramePaint.setStrokeWidth(3);
		mFramePaint.setColor(0xffffc107);
	}

	public void setStickerCanvasView(StickerCanvasView view) {
		mCanvasView = view;
	}

	public void addSticker(Bitmap bitmap) {
		mCanvasView.addSticker(bitmap);
	}

	public int getStickerCount() {
		return mCanvasView.getStickerCount();
	}

	/**
	 * Adds a label: the text on a rectangle of bgColor. The first lies in the centre, the next ones
	 * below and above it by turns.
	 */
	public void addLabel(String text, int textColor, int bgColor) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(ScreenInfoUtil.dip2px(getContext(), 24));
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int pad = ScreenInfoUtil.dip2px(getContext(), 6);
		int w = (int) paint.measureText(text) + 2 * pad;
		int h = fm.descent - fm.ascent + 2 * pad;
		Label label = new Label();
		label.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		label.bitmap.eraseColor(bgColor);
		new Canvas(label.bitmap).drawText(text, pad, pad - fm.ascent, paint);
		label.x = (getWidth() - w) / 2f;
		label.y = (getHeight() - h) / 2f + ((mLabels.size() + 1) % 3 - 1) * h * 1.5f;
		mLabels.add(label);
		invalidate();
	}

	/**
	 * The labels drawn at their places on a transparent bitmap of this view's size; null with none.
	 */
	public Bitmap getResultBitmap() {
		if (mLabels.isEmpty() || getWidth() == 0) {
			return null;
		}
		Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		for (Label l : mLabels) {
			canvas.drawBitmap(l.bitmap, (int) l.x, (int) l.y, null);
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Label l : mLabels) {
			canvas.drawBitmap(l.bitmap, l.x, l.y, null);
		}
		if (mSelected != null) {
			canvas.drawRect(mSelected.x, mSelected.y, mSelected.x + mSelected.bitmap.getWidth(),
					mSelected.y + mSelected.bitmap.getHeight(), mFramePaint);
		}
	}

	/**
	 * A press on a label selects it (clearing the sticker layer's selection) and drags it; a press
	 * elsewhere clears the selection and is not taken.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mSelected = null;
			for (Label l : mLabels) {
				if (x >= l.x && y >= l.y && x < l.x + l.bitmap.getWidth() && y < l.y + l.bitmap.getHeight()) {
					mSelected = l;
				}
			}
			invalidate();
			if (mSelected == null) {
				return false;
			}
			mCanvasView.cancelSelected();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mSelected != null) {
			mSelected.x += x - mLastX;
			mSelected.y += y - mLastY;
			invalidate();
		}
		mLastX = x;
		mLastY = y;
		return mSelected != null;
	}

	@Override
	public void onStickerSelected() {
		mSelected = null;
		invalidate();
	}
}
