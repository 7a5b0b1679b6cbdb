/*
 * Stands in for the maker's resource library (org.aurona.lib.resource.manager): a fixed list of
 * resources looked up by position or by name.
 */
package org.aurona.lib.resource.manager;

import org.aurona.lib.resource.WBRes;

public interface WBManager {
	int getCount();

	WBRes getRes(int pos);

	WBRes getRes(String name);

	boolean isRes(String name);
}
