/*
 * Stands in for the maker's widget library: told of a colour that was picked.
 */
package org.aurona.lib.widget.listener;

public interface OnColorChangedListener {
	void onColorChanged(int color);
}
