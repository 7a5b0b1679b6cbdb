/*
 * Stands in for the maker's image library: an ImageView used for list icons.
 */
package org.aurona.lib.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
