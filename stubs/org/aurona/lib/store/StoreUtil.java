/*
 * Stands in for the maker's settings library: string values in SharedPreferences.
 */
package org.aurona.lib.store;

import android.content.Context;

public class StoreUtil {

	/**
	 * The value stored under key in the preferences file, or null when unset.
	 */
	public static String get(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
	}
}
