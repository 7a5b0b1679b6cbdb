package com.miribex.instasquare.manager.resource.imgaebg;

import org.aurona.lib.resource.WBImageRes;

/**
 * An image background of the background bar: its icon for the list, its image for the canvas.
 */
public class BgRes extends WBImageRes {
}
