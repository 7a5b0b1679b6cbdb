/*
 * Stands in for the maker's sticker library: told when a sticker on the image-sticker layer is
 * touched and so selected.
 */
package org.aurona.lib.sticker.util;

public interface StickerStateCallback {
	void onStickerSelected();
}
