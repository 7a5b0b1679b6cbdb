/*
 * Stands in for the maker's resource library (org.aurona.lib.resource): an item that is one colour,
 * given by a colour resource.
 */
package org.aurona.lib.resource;

public class WBColorRes extends WBRes {

	private int colorValue;

	public void setColorID(int colorID) {
		colorValue = getContext().getResources().getColor(colorID);
	}

	public int getColorValue() {
		return colorValue;
	}
}
