/*
 * Plain stand-in for the maker's OpenGL filter screen (com.miribex.instafilter): its renderer is
 * not rebuilt, so the screen only says so and stays open.
 */
package com.miribex.instafilter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class GPUFilterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("The OpenGL filter screen is not available here.");
		setContentView(text);
	}
}
