package com.miribex.instasquare.widget.label;

import android.content.Context;

import com.miribex.instatextview.labelview.ListLabelView;

/**
 * The label styles offered in this app's label editor.
 */
public class ISListLabelView extends ListLabelView {

	public ISListLabelView(Context context) {
		super(context);
	}
}
