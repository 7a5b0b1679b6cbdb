/*
 * Stands in for the maker's fork of the imagezoom library (it.sephiroth.android.library.imagezoom):
 * the picture moved by one finger, scaled by a two-finger pinch and turned by a two-finger twist,
 * each of the last two when enabled.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewTouch extends ImageViewTouchBase {

	private boolean mScaleEnabled = true;
	private boolean mRotateEnabled;
	// The last touch: centre of the fingers, their distance and angle, how many there were.
	private float mX, mY, mDist, mAngle;
	private int mCount;

	public ImageViewTouch(Context context) {
		super(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScaleEnabled(boolean enabled) {
		mScaleEnabled = enabled;
	}

	public void setRotateEnabled(boolean enabled) {
		mRotateEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int n = e.getPointerCount(), action = e.getActionMasked();
		float x = e.getX(0), y = e.getY(0), dist = 0, angle = 0;
		if (n > 1) {
			float dx = e.getX(1) - x, dy = e.getY(1) - y;
			x += dx / 2;
			y += dy / 2;
			dist = (float) Math.hypot(dx, dy);
			angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		}
		// A move applies the change since the last event with as many fingers.
		if (action == MotionEvent.ACTION_MOVE && n == mCount) {
			Matrix m = new Matrix();
			m.setTranslate(x - mX, y - mY);
			if (n > 1 && mScaleEnabled && mDist > 0) {
				m.postScale(dist / mDist, dist / mDist, x, y);
			}
			if (n > 1 && mRotateEnabled) {
				m.postRotate(angle - mAngle, x, y);
			}
			postSuppMatrix(m);
		}
		mX = x;
		mY = y;
		mDist = dist;
		mAngle = angle;
		mCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? 0 : n;
		return true;
	}
}
