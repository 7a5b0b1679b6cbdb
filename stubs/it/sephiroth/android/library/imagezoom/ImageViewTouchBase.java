/*
 * Stands in for the maker's fork of the imagezoom library (it.sephiroth.android.library.imagezoom):
 * an ImageView showing its picture through a base matrix, set by the display type, and a
 * supplementary matrix holding the user's changes.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

	public enum DisplayType {
		FIT_TO_SCREEN, FILL_TO_SCREEN
	}

	protected final Matrix mSuppMatrix = new Matrix();
	private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;

	public ImageViewTouchBase(Context context) {
		this(context, null);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public void setDisplayType(DisplayType type) {
		mDisplayType = type;
		updateMatrix();
	}

	public DisplayType getDisplayType() {
		return mDisplayType;
	}

	/**
	 * Shows the bitmap at its pixel size (no density scaling), so the matrices map bitmap pixels.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		BitmapDrawable d = null;
		if (bm != null) {
			d = new BitmapDrawable(getResources(), bm);
			d.setTargetDensity(bm.getDensity());
		}
		setImageDrawable(d);
		updateMatrix();
	}

	/**
	 * The picture in a w x h view: scaled to fit inside it (FIT_TO_SCREEN) or to cover it
	 * (FILL_TO_SCREEN); centred.
	 */
	protected Matrix getBaseMatrix(int w, int h) {
		Matrix m = new Matrix();
		Drawable d = getDrawable();
		if (d == null) {
			return m;
		}
		float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		float s = mDisplayType == DisplayType.FIT_TO_SCREEN ? Math.min(w / dw, h / dh) : Math.max(w / dw, h / dh);
		m.setScale(s, s);
		m.postTranslate((w - dw * s) / 2, (h - dh * s) / 2);
		return m;
	}

	/** Picture pixels to view pixels for a w x h view: the base matrix, then the user's. */
	public Matrix getImageViewMatrix(int w, int h) {
		Matrix m = getBaseMatrix(w, h);
		m.postConcat(mSuppMatrix);
		return m;
	}

	public Matrix getImageViewMatrix() {
		return getImageViewMatrix(getWidth(), getHeight());
	}

	/** Adds a change (in view pixels) after the user's earlier ones. */
	public void postSuppMatrix(Matrix m) {
		mSuppMatrix.postConcat(m);
		updateMatrix();
	}

	public void resetSuppMatrix() {
		mSuppMatrix.reset();
		updateMatrix();
	}

	protected void updateMatrix() {
		setImageMatrix(getImageViewMatrix());
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateMatrix();
	}
}
