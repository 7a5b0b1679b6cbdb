/*
 * Keeps InstaTextView's behaviour but overrides its createListLabelView factory, so the label list
 * it builds is an ISListLabelView made with this view's context.
 */
package com.miribex.instasquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import com.miribex.instatextview.labelview.ListLabelView;
import com.miribex.instatextview.textview.InstaTextView;

public class ISInstaTextView extends InstaTextView {
    public ISInstaTextView(Context context) {
        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListLabelView createListLabelView() {
        return new ISListLabelView(this.getContext());
    }
}
