/*
 * Stands in for the maker's CPU filter library (com.miribex.instafilter): a screen showing the
 * picture through the filter picked from CPUFilterManager's list, with an OK button and an ad
 * banner slot.
 */
package com.miribex.instafilter.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miribex.instafilter.R;
import com.miribex.instafilter.view.FilterImageView;

import org.aurona.lib.filter.cpu.CPUFilterManager;
import org.aurona.lib.filter.cpu.CPUFilterRes;

public class CPUFilterActivity extends Activity {

	protected Bitmap mSrcBitmap;
	protected FilterImageView main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cpu_filter);
		main = (FilterImageView) findViewById(R.id.filter_main);
		CPUFilterManager manager = new CPUFilterManager(this);
		LinearLayout list = (LinearLayout) findViewById(R.id.filter_list);
		for (int i = 0; i < manager.getCount(); i++) {
			final CPUFilterRes res = (CPUFilterRes) manager.getRes(i);
			Button b = new Button(this);
			b.setText(res.getName());
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					main.setFilter(res);
				}
			});
			list.addView(b);
		}
		findViewById(R.id.filter_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFilterResultImpl();
			}
		});
		loadImage(getIntent().getStringExtra("path"));
		loadAdView();
	}

	/** Loads the picture from the file at path; subclasses may take it from elsewhere. */
	protected void loadImage(String path) {
		mSrcBitmap = path == null ? null : BitmapFactory.decodeFile(path);
		main.setPictureImageBitmap(mSrcBitmap);
	}

	/** OK: subclasses hand main.getResultBitmap() on; here the screen just closes. */
	protected void onFilterResultImpl() {
		setResult(RESULT_OK);
		finish();
	}

	/** Subclasses put their banner into the ad_banner layout. */
	protected void loadAdView() {
	}
}
