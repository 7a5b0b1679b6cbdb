/*
 * Stands in for the maker's system utility library: whether a WebView (which ad banners need) may
 * fail to open on this device.
 */
package org.aurona.lib.sysutillib;

import android.content.Context;
import android.content.pm.PackageManager;

public class SysInfoUtil {

	public static boolean isWebViewMayNotOpen(Context context) {
		return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
	}
}
