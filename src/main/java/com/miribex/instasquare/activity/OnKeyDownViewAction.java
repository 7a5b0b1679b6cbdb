package com.miribex.instasquare.activity;

import android.view.KeyEvent;

/**
 * A bar that takes key presses before the screen does. True means the key was used.
 */
public interface OnKeyDownViewAction {
	boolean onMyKeyDown(int keyCode, KeyEvent event);
}
