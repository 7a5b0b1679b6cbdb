/*
 * Stands in for the maker's colour-gradient dialog view; the app only declares a field of this type.
 */
package org.aurona.lib.widget.colorgradient;

import android.content.Context;
import android.widget.FrameLayout;

public class ColorGradientDialogView extends FrameLayout {
	public ColorGradientDialogView(Context context) {
		super(context);
	}
}
