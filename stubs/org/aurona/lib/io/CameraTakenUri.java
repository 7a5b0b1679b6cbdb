/*
 * Stands in for the maker's image I/O library (org.aurona.lib.io): where a camera result puts the
 * picture it took.
 */
package org.aurona.lib.io;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class CameraTakenUri {

	/**
	 * The uri the camera result carries: its data, else a Uri under MediaStore.EXTRA_OUTPUT;
	 * null when it has neither.
	 */
	public static Uri uriFromCamera(Intent data) {
		if (data == null) {
			return null;
		}
		if (data.getData() != null) {
			return data.getData();
		}
		Object out = data.getExtras() == null ? null : data.getExtras().get(MediaStore.EXTRA_OUTPUT);
		return out instanceof Uri ? (Uri) out : null;
	}
}
