package com.miribex.instasquare.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.miribex.instasquare.Application.InstaSquareApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the swap-slot picture. Save writes it as a JPEG into the public pictures folder and says
 * where; Share saves it first if needed and sends that file with ACTION_SEND.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	private Bitmap picture;
	private File saved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picture = InstaSquareApplication.getSwapBitmap();
		ImageView image = new ImageView(this);
		image.setImageBitmap(picture);
		setContentView(CropActivity.screen(this, image, this, "Save", "Share"));
	}

	@Override
	public void onClick(View v) {
		if ("Save".equals(((Button) v).getText()) || saved == null) {
			save();
		}
		if ("Share".equals(((Button) v).getText()) && saved != null) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("image/jpeg");
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saved));
			startActivity(Intent.createChooser(send, "Share"));
		}
	}

	/** Writes the picture as a new JPEG in the pictures folder and toasts its path. */
	private void save() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		File file = new File(dir, "square_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (picture == null || !picture.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
				throw new Exception("not written");
			}
			saved = file;
			Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, "Save failed", Toast.LENGTH_LONG).show();
		}
	}
}
