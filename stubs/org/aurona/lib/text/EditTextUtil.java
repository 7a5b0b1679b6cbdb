/*
 * Stands in for the maker's text library (org.aurona.lib.text): the call-backs of label editing.
 */
package org.aurona.lib.text;

public class EditTextUtil {

	public interface OnEditingListener {
		/** The label editor opened. */
		void startEditing();

		/** The label editor closed. */
		void findshEditing();
	}
}
