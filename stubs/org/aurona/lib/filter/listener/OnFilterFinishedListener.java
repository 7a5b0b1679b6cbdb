/*
 * Stands in for the maker's filter library: told when a filter's result is shown.
 */
package org.aurona.lib.filter.listener;

public interface OnFilterFinishedListener {
	void postFinished();
}
