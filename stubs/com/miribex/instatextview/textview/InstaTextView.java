/*
 * Stands in for the maker's label library (com.miribex.instatextview): the panel where a label is
 * typed: a text field, the row of label styles and a Done button.
 */
package com.miribex.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miribex.instatextview.labelview.ListLabelView;

public class InstaTextView extends FrameLayout {

	public interface OnDoneListener {
		/** Done was tapped with this text and the selected style's colours. */
		void onDone(String text, int textColor, int bgColor);
	}

	private final EditText mEdit;
	private final ListLabelView mLabelView;
	private OnDoneListener mListener;

	public InstaTextView(Context context) {
		this(context, null);
	}

	public InstaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xcc000000);
		// The panel takes every touch while it is open.
		setClickable(true);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		mEdit = new EditText(context);
		mEdit.setHint("Label text");
		mEdit.setHintTextColor(0xff999999);
		column.addView(mEdit);
		mLabelView = createListLabelView();
		column.addView(mLabelView);
		Button done = new Button(context);
		done.setText("Done");
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm().hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
				mListener.onDone(mEdit.getText().toString(), mLabelView.getTextColor(), mLabelView.getBgColor());
			}
		});
		column.addView(done);
		addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** The style row; subclasses supply their own. */
	public ListLabelView createListLabelView() {
		return new ListLabelView(getContext());
	}

	public void setOnDoneListener(OnDoneListener listener) {
		mListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mEdit.requestFocus();
		imm().showSoftInput(mEdit, InputMethodManager.SHOW_IMPLICIT);
	}

	private InputMethodManager imm() {
		return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
