/*
 * Stands in for the maker's online material store and its server (org.aurona.lib.onlinestore): the
 * packages on offer are the subfolders of a local folder, named by the setting "folder" in the
 * preferences file "OnlineStore" (else the app's external "store" folder). Each package holds
 * numbered folders with icon.pdata and main.pdata (PNG bytes). A tap installs one and closes the
 * store with result 256.
 */
package org.aurona.lib.onlinestore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.aurona.lib.onlinestore.resource.WBMaterialRes;
import org.aurona.lib.store.StoreUtil;

public class OnlineStickerStoreActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String functionName = getIntent().getStringExtra("functionName");
		String folder = StoreUtil.get(this, "OnlineStore", "folder");
		File store = folder != null ? new File(folder) : getExternalFilesDir("store");
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(getIntent().getStringExtra("appName") + " sticker store");
		list.addView(title);
		File[] packages = store == null ? null : store.listFiles(new FileFilter() {
			@Override
			public boolean accept(File f) {
				return f.isDirectory();
			}
		});
		if (packages == null || packages.length == 0) {
			title.append(": no packages");
		} else {
			Arrays.sort(packages);
			for (final File p : packages) {
				Button b = new Button(this);
				b.setText(p.getName());
				b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						install(p, new File(WBMaterialRes.getMaterialDir(OnlineStickerStoreActivity.this, functionName), p.getName()));
					}
				});
				list.addView(b);
			}
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}

	private void install(File pkg, File dest) {
		try {
			copy(pkg, dest);
		} catch (IOException e) {
			Toast.makeText(this, "Install failed", Toast.LENGTH_LONG).show();
			return;
		}
		setResult(256);
		finish();
	}

	/**
	 * Copies a file, or a folder with everything in it.
	 */
	private static void copy(File src, File dst) throws IOException {
		if (src.isDirectory()) {
			dst.mkdirs();
			for (File f : src.listFiles()) {
				copy(f, new File(dst, f.getName()));
			}
			return;
		}
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		}
	}
}
