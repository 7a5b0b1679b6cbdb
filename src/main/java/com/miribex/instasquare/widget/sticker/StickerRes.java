package com.miribex.instasquare.widget.sticker;

import org.aurona.lib.resource.WBImageRes;

/**
 * One sticker: its icon shown in the sticker bar and its full image added to the picture.
 */
public class StickerRes extends WBImageRes {
}
