package com.miribex.instasquare.widget.label;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.miribex.instatextview.textview.InstaTextView;

import org.aurona.lib.text.EditTextUtil.OnEditingListener;

/**
 * Opens the label editor over the canvas and puts each typed label on the label layer.
 */
public class ISEditLabelUtil {

	private final FrameLayout mTextRoot;
	private final ISShowTextStickerView mShowTextView;
	private OnEditingListener mListener;
	private ISInstaTextView mEditor;

	public ISEditLabelUtil(FrameLayout textRoot, ISShowTextStickerView showTextView) {
		mTextRoot = textRoot;
		mShowTextView = showTextView;
	}

	public void setOnEditingListener(OnEditingListener listener) {
		mListener = listener;
	}

	public ISShowTextStickerView getShowTextView() {
		return mShowTextView;
	}

	/**
	 * Opens the editor (once at a time). Done adds the typed text, if any besides spaces, as a label
	 * in the chosen style and closes the editor.
	 */
	public void addLabelList() {
		if (mEditor != null) {
			return;
		}
		mEditor = new ISInstaTextView(mTextRoot.getContext());
		mEditor.setOnDoneListener(new InstaTextView.OnDoneListener() {
			@Override
			public void onDone(String text, int textColor, int bgColor) {
				text = text.trim();
				if (!text.isEmpty()) {
					mShowTextView.addLabel(text, textColor, bgColor);
				}
				mTextRoot.removeView(mEditor);
				mEditor = null;
				mListener.findshEditing();
			}
		});
		mTextRoot.addView(mEditor, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		mListener.startEditing();
	}

	/**
	 * The label layer at the label view's size, or null with no label.
	 */
	public Bitmap getResultBitmap() {
		return mShowTextView.getResultBitmap();
	}

	/**
	 * Back on screen: the labels are kept in memory, so they are only shown again.
	 */
	public void resume() {
		mShowTextView.invalidate();
	}
}
