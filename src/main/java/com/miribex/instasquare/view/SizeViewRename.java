package com.miribex.instasquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

import java.util.Arrays;

import org.aurona.lib.filter.cpu.CPUFilterRes;
import org.aurona.lib.filter.cpu.ShotRes;
import org.aurona.lib.filter.cpu.normal.FastBlurFilter;
import org.aurona.lib.filter.listener.OnFilterFinishedListener;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.sticker.view.StickerCanvasView;
import org.aurona.lib.widget.listener.OnColorChangedListener;

/**
 * The square canvas: layers of background, picture (with its shadow), image stickers and frame.
 * The picture is the original through the filter, then the shot, then the feathered edges.
 * Image work (hue, feather, shadow, the rendered square) is done on pixel arrays.
 */
public class SizeViewRename extends FrameLayout {

	/** The plain colour background; kept apart from the drawable. */
	public int backgroundColor = 0xffffffff;

	private ImageView bgView;
	private ImageViewTouch img_pic;
	private StickerCanvasView stickerView;
	private ImageView frameView;

	private Drawable squareBg;
	private Drawable shownBg;
	private float hueValue;

	// Picture pipeline: src (as given) -> pic (filter, shot) -> show (feathered).
	private Bitmap src, pic, show;
	private CPUFilterRes filterRes;
	private ShotRes shotRes;
	private int mosaicIntensity;
	private int shadowSize;
	private boolean shadowed;
	private Bitmap shadow;
	private int shadowPad;
	private float shadowOff;
	private Bitmap frame;

	private boolean strawable;
	private OnColorChangedListener colorListener;

	public SizeViewRename(Context context, AttributeSet attrs) {
		super(context, attrs);
		bgView = new ImageView(context);
		img_pic = new ImageViewTouch(context) {
			@Override
			protected void onDraw(Canvas canvas) {
				if (shadow != null) {
					canvas.save();
					canvas.concat(getImageViewMatrix());
					canvas.drawBitmap(shadow, shadowOff - shadowPad, shadowOff - shadowPad, null);
					canvas.restore();
				}
				super.onDraw(canvas);
			}
		};
		img_pic.setDisplayType(DisplayType.FIT_TO_SCREEN);
		stickerView = new StickerCanvasView(context);
		frameView = new ImageView(context);
		frameView.setScaleType(ImageView.ScaleType.FIT_XY);
		for (View v : new View[] { bgView, img_pic, stickerView, frameView }) {
			addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		setSquareBackground(new ColorDrawable(backgroundColor));
	}

	/** A new picture: filter and shot are dropped; shadow and feathering stay. */
	public void setPictureImageBitmap(Bitmap bitmap) {
		filterRes = null;
		shotRes = null;
		setPictureImageBitmapWithEffect(bitmap);
	}

	/** A new picture shown through the current filter, shot, feathering and shadow. */
	public void setPictureImageBitmapWithEffect(Bitmap bitmap) {
		src = bitmap;
		applyEffects();
	}

	public void resetClear() {
		src = pic = show = shadow = frame = null;
		img_pic.setImageBitmap(null);
		frameView.setImageBitmap(null);
		bgView.setBackground(null);
	}

	private void applyEffects() {
		pic = src;
		if (pic != null && filterRes != null) {
			pic = filterRes.apply(pic);
		}
		if (pic != null && shotRes != null) {
			pic = shotRes.apply(pic);
		}
		showPicture();
	}

	private void showPicture() {
		show = pic != null && mosaicIntensity > 0 ? feather(pic, mosaicIntensity) : pic;
		img_pic.setImageBitmap(show);
		makeShadow();
	}

	/** Alpha falls linearly to 0 over the last n pixels towards each edge. */
	private static Bitmap feather(Bitmap b, int n) {
		int w = b.getWidth(), h = b.getHeight();
		int[] p = pixels(b);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int d = Math.min(Math.min(x, w - 1 - x), Math.min(y, h - 1 - y)), i = y * w + x;
				if (d < n) {
					p[i] = (p[i] >>> 24) * d / n << 24 | p[i] & 0xffffff;
				}
			}
		}
		return bitmap(p, w, h);
	}

	/**
	 * The shadow: the shown picture's alpha as a dark silhouette, padded and blurred by the
	 * shadow size (canvas pixels, turned into picture pixels), lying a third of it lower right.
	 */
	private void makeShadow() {
		shadow = null;
		if (shadowed && shadowSize > 0 && show != null) {
			int w = show.getWidth(), h = show.getHeight();
			int pad = Math.round(shadowSize * Math.max(w, h) / (float) viewWidth());
			int sw = w + 2 * pad, sh = h + 2 * pad;
			int[] p = pixels(show), s = new int[sw * sh];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					s[(y + pad) * sw + x + pad] = (p[y * w + x] >>> 24) * 3 / 5 << 24;
				}
			}
			shadow = FastBlurFilter.blur(bitmap(s, sw, sh), pad, true);
			shadowPad = pad;
			shadowOff = pad / 3f;
		}
		img_pic.invalidate();
	}

	public void setShadow(int size) {
		shadowSize = size;
		shadowed = size > 0;
		makeShadow();
	}

	public void setShadowed(boolean shadowed) {
		this.shadowed = shadowed;
		makeShadow();
	}

	public void setMosaicIntensity(int size) {
		setMosaicIntensity(size, false);
	}

	/** Feathers the picture's edges over size pixels (0: hard); reapplied forces it for a replaced picture. */
	public void setMosaicIntensity(int size, boolean reapplied) {
		if (reapplied || size != mosaicIntensity) {
			mosaicIntensity = size;
			showPicture();
		}
	}

	public void setFilter(WBRes res, OnFilterFinishedListener listener) {
		filterRes = (CPUFilterRes) res;
		applyEffects();
		listener.postFinished();
	}

	public void setVignette(WBRes res, OnFilterFinishedListener listener) {
		shotRes = (ShotRes) res;
		applyEffects();
		listener.postFinished();
	}

	/** The frame image stretched over the canvas; a res named "none" removes it. */
	public void setBorder(WBRes res, OnFilterFinishedListener listener) {
		frame = null;
		if (!"none".equals(res.getName())) {
			if (res.getContext() == null) {
				res.setContext(getContext());
			}
			frame = ((WBImageRes) res).getLocalImageBitmap();
		}
		frameView.setImageBitmap(frame);
		listener.postFinished();
	}

	public void setSizeRotationEnable(boolean enable) {
		img_pic.setRotateEnabled(enable);
	}

	public void setSizeScaleEnable(boolean enable) {
		img_pic.setScaleEnabled(enable);
	}

	// Edit operations: on the picture's user matrix, about the canvas centre.

	public void Zoom(float scale) {
		Matrix m = new Matrix();
		m.setScale(scale, scale, centre(), centre());
		img_pic.postSuppMatrix(m);
	}

	public void setSizeRotation(float degrees) {
		Matrix m = new Matrix();
		m.setRotate(degrees, centre(), centre());
		img_pic.postSuppMatrix(m);
	}

	/** Flips vertically, then rotates by the angle: 180 flips left-right. */
	public void setSizeReversal(float angle) {
		Matrix m = new Matrix();
		m.setScale(1, -1, centre(), centre());
		m.postRotate(angle, centre(), centre());
		img_pic.postSuppMatrix(m);
	}

	public void setOrignial() {
		img_pic.resetSuppMatrix();
	}

	public void changeDisplayType() {
		img_pic.setDisplayType(getDisplayType() == DisplayType.FIT_TO_SCREEN ? DisplayType.FILL_TO_SCREEN
				: DisplayType.FIT_TO_SCREEN);
	}

	public DisplayType getDisplayType() {
		return img_pic.getDisplayType();
	}

	/** The canvas width; before layout, the width its layout params ask for. */
	private int viewWidth() {
		int w = getWidth();
		if (w == 0 && getLayoutParams() != null) {
			w = getLayoutParams().width;
		}
		return Math.max(w, 1);
	}

	private float centre() {
		return viewWidth() / 2f;
	}

	// Background

	public void setSquareBackground(Drawable drawable) {
		squareBg = drawable;
		showBackground(drawable);
	}

	private void showBackground(Drawable drawable) {
		shownBg = drawable;
		bgView.setBackground(drawable);
	}

	public void updateSquareBackground() {
		bgView.setBackground(shownBg);
		bgView.invalidate();
	}

	public void setHueValue(float degrees) {
		hueValue = degrees;
	}

	/** Shows the image or gradient background as it was set, its hue turned by the hue value. */
	public void handleImage() {
		Drawable d = squareBg;
		if (hueValue != 0 && d instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) d;
			Bitmap b = bd.getBitmap();
			int[] p = pixels(b);
			turnHue(p, hueValue);
			BitmapDrawable turned = new BitmapDrawable(getResources(), bitmap(p, b.getWidth(), b.getHeight()));
			turned.setTileModeXY(bd.getTileModeX(), bd.getTileModeY());
			d = turned;
		} else if (hueValue != 0 && d instanceof GradientDrawable && ((GradientDrawable) d).getColors() != null) {
			GradientDrawable gd = (GradientDrawable) d;
			int[] colors = gd.getColors().clone();
			turnHue(colors, hueValue);
			d = new GradientDrawable(gd.getOrientation(), colors);
		}
		showBackground(d);
	}

	/** Turns the hue of each colour with the usual luminance-keeping hue-rotation matrix. */
	private static void turnHue(int[] px, float degrees) {
		double a = Math.toRadians(degrees);
		float c = (float) Math.cos(a), s = (float) Math.sin(a);
		float[] m = { .213f + c * .787f - s * .213f, .715f - c * .715f - s * .715f, .072f - c * .072f + s * .928f,
				.213f - c * .213f + s * .143f, .715f + c * .285f + s * .140f, .072f - c * .072f - s * .283f,
				.213f - c * .213f - s * .787f, .715f - c * .715f + s * .715f, .072f + c * .928f + s * .072f };
		for (int i = 0; i < px.length; i++) {
			int p = px[i], r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
			px[i] = p & 0xff000000 | clamp(m[0] * r + m[1] * g + m[2] * b) << 16
					| clamp(m[3] * r + m[4] * g + m[5] * b) << 8 | clamp(m[6] * r + m[7] * g + m[8] * b);
		}
	}

	private static int clamp(float v) {
		return v < 0 ? 0 : v > 255 ? 255 : (int) (v + .5f);
	}

	// Colour straw

	public void setStrawable(boolean strawable) {
		this.strawable = strawable;
	}

	public boolean isStrawable() {
		return strawable;
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		colorListener = listener;
	}

	/** While the straw is on, touches come here instead of moving the picture or stickers. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return strawable;
	}

	/** With the straw on, reports the colour of the picture's pixel under the touch. */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (!strawable) {
			return super.onTouchEvent(e);
		}
		Matrix inv = new Matrix();
		if (pic != null && colorListener != null && img_pic.getImageViewMatrix().invert(inv)) {
			float[] p = { e.getX(), e.getY() };
			inv.mapPoints(p);
			int x = (int) Math.floor(p[0]), y = (int) Math.floor(p[1]);
			if (x >= 0 && y >= 0 && x < pic.getWidth() && y < pic.getHeight()) {
				colorListener.onColorChanged(pic.getPixel(x, y));
			}
		}
		return true;
	}

	public StickerCanvasView getStickerCanvasView() {
		return stickerView;
	}

	/**
	 * The canvas rendered at side x side: background, shadow, picture at its on-screen
	 * transform, stickers, frame, each scaled by side / canvas width.
	 */
	public Bitmap getSizeBitmap(int side) {
		int w = viewWidth();
		float k = side / (float) w;
		int[] dst = new int[side * side];
		Matrix m = new Matrix();
		if (shownBg instanceof ColorDrawable) {
			Arrays.fill(dst, ((ColorDrawable) shownBg).getColor());
		} else if (shownBg instanceof GradientDrawable) {
			gradient(dst, side, (GradientDrawable) shownBg);
		} else if (shownBg instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) shownBg;
			Bitmap b = bd.getBitmap();
			boolean tile = bd.getTileModeX() == TileMode.REPEAT;
			// Tiles keep their on-screen size; a stretched image covers the square.
			if (tile) {
				m.setScale(k * bd.getIntrinsicWidth() / b.getWidth(), k * bd.getIntrinsicHeight() / b.getHeight());
			} else {
				m.setScale(side / (float) b.getWidth(), side / (float) b.getHeight());
			}
			draw(dst, side, b, m, tile);
		}
		Matrix pm = img_pic.getImageViewMatrix(w, w);
		pm.postScale(k, k);
		if (shadow != null) {
			m.set(pm);
			m.preTranslate(shadowOff - shadowPad, shadowOff - shadowPad);
			draw(dst, side, shadow, m, false);
		}
		draw(dst, side, show, pm, false);
		for (StickerCanvasView.Sticker s : stickerView.getStickers()) {
			m.set(s.matrix);
			m.postScale(k, k);
			draw(dst, side, s.bitmap, m, false);
		}
		if (frame != null) {
			m.setScale(side / (float) frame.getWidth(), side / (float) frame.getHeight());
			draw(dst, side, frame, m, false);
		}
		return bitmap(dst, side, side);
	}

	/**
	 * A linear gradient of the drawable's colours, evenly spaced, along its orientation. The
	 * table gives t = a u + b v + c (u, v in 0..1) in Orientation's order: TOP_BOTTOM, TR_BL,
	 * RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR.
	 */
	private static final float[][] GRADIENT_T = { { 0, 1, 0 }, { -.5f, .5f, .5f }, { -1, 0, 1 }, { -.5f, -.5f, 1 },
			{ 0, -1, 1 }, { .5f, -.5f, .5f }, { 1, 0, 0 }, { .5f, .5f, 0 } };

	private static void gradient(int[] dst, int side, GradientDrawable gd) {
		int[] colors = gd.getColors();
		if (colors == null) {
			return;
		}
		int n = colors.length;
		int[] lut = new int[256];
		for (int i = 0; i < 256; i++) {
			float pos = i / 255f * (n - 1);
			int j = Math.min((int) pos, Math.max(n - 2, 0));
			lut[i] = n == 1 ? colors[0] : mix(colors[j], colors[j + 1], pos - j);
		}
		float[] t = GRADIENT_T[gd.getOrientation().ordinal()];
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				float v = t[0] * x / side + t[1] * y / side + t[2];
				dst[y * side + x] = lut[(int) (Math.min(Math.max(v, 0), 1) * 255 + .5f)];
			}
		}
	}

	private static int mix(int a, int b, float f) {
		int o = 0;
		for (int s = 0; s < 32; s += 8) {
			o |= Math.round((a >>> s & 255) * (1 - f) + (b >>> s & 255) * f) << s;
		}
		return o;
	}

	/**
	 * Draws b through m (bitmap pixels to destination pixels) into the side x side array, over
	 * what is there: each destination pixel takes the nearest source pixel; tile repeats b.
	 */
	private static void draw(int[] dst, int side, Bitmap b, Matrix m, boolean tile) {
		Matrix inv = new Matrix();
		if (b == null || !m.invert(inv)) {
			return;
		}
		int bw = b.getWidth(), bh = b.getHeight(), x0 = 0, y0 = 0, x1 = side, y1 = side;
		if (!tile) {
			// Only the box the bitmap's corners land in.
			float[] c = { 0, 0, bw, 0, 0, bh, bw, bh };
			m.mapPoints(c);
			x0 = y0 = side;
			x1 = y1 = 0;
			for (int i = 0; i < 8; i += 2) {
				x0 = Math.min(x0, (int) Math.floor(c[i]));
				x1 = Math.max(x1, (int) Math.ceil(c[i]));
				y0 = Math.min(y0, (int) Math.floor(c[i + 1]));
				y1 = Math.max(y1, (int) Math.ceil(c[i + 1]));
			}
			x0 = Math.max(x0, 0);
			y0 = Math.max(y0, 0);
			x1 = Math.min(x1, side);
			y1 = Math.min(y1, side);
		}
		int[] src = pixels(b);
		float[] v = new float[9];
		inv.getValues(v);
		for (int y = y0; y < y1; y++) {
			float fy = y + .5f;
			for (int x = x0; x < x1; x++) {
				float fx = x + .5f;
				int sx = (int) Math.floor(v[0] * fx + v[1] * fy + v[2]), sy = (int) Math.floor(v[3] * fx + v[4] * fy + v[5]);
				if (tile) {
					sx = Math.floorMod(sx, bw);
					sy = Math.floorMod(sy, bh);
				} else if (sx < 0 || sy < 0 || sx >= bw || sy >= bh) {
					continue;
				}
				int i = y * side + x;
				dst[i] = over(src[sy * bw + sx], dst[i]);
			}
		}
	}

	/** Source-over blending of unpremultiplied ARGB. */
	private static int over(int s, int d) {
		int sa = s >>> 24;
		if (sa == 255 || d == 0) {
			return s;
		}
		if (sa == 0) {
			return d;
		}
		int da = (d >>> 24) * (255 - sa) / 255, a = sa + da, o = a << 24;
		for (int k = 0; k < 24; k += 8) {
			o |= ((s >> k & 255) * sa + (d >> k & 255) * da) / a << k;
		}
		return o;
	}

	private static int[] pixels(Bitmap b) {
		int w = b.getWidth(), h = b.getHeight();
		int[] p = new int[w * h];
		b.getPixels(p, 0, w, 0, 0, w, h);
		return p;
	}

	private static Bitmap bitmap(int[] p, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.setPixels(p, 0, w, 0, 0, w, h);
		return b;
	}
}
