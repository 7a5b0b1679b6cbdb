package com.miribex.instasquare.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.miribex.instasquare.Application.InstaSquareApplication;

/**
 * Mirrors one half of the swap-slot picture onto the other. The caller's extra "uri" is not
 * needed: SizeActivity always puts the picture in the swap slot. Each button works on the current
 * result; OK puts it in the swap slot with RESULT_OK, Cancel returns RESULT_CANCELED.
 */
public class MirrorActivity extends Activity implements View.OnClickListener {

	private Bitmap result;
	private ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		result = InstaSquareApplication.getSwapBitmap();
		if (result == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		image = new ImageView(this);
		image.setImageBitmap(result);
		setContentView(CropActivity.screen(this, image, this, "Left>Right", "Top>Bottom", "OK", "Cancel"));
	}

	@Override
	public void onClick(View v) {
		String word = ((Button) v).getText().toString();
		if (word.equals("OK")) {
			InstaSquareApplication.setSwapBitmap(result);
			setResult(RESULT_OK);
			finish();
		} else if (word.equals("Cancel")) {
			setResult(RESULT_CANCELED);
			finish();
		} else {
			result = mirror(result, word.equals("Left>Right"));
			image.setImageBitmap(result);
		}
	}

	/**
	 * A new bitmap: the left half mirrored onto the right half (leftToRight), else the top half
	 * onto the bottom half. An odd middle column or row stays.
	 */
	static Bitmap mirror(Bitmap src, boolean leftToRight) {
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				if (leftToRight && x >= w - w / 2) {
					p[y * w + x] = p[y * w + w - 1 - x];
				} else if (!leftToRight && y >= h - h / 2) {
					p[y * w + x] = p[(h - 1 - y) * w + x];
				}
			}
		}
		Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		dst.setPixels(p, 0, w, 0, 0, w, h);
		return dst;
	}
}
