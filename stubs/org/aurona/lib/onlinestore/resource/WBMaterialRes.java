/*
 * Stands in for the maker's online store library (org.aurona.lib.onlinestore): a material package
 * installed from the store, a folder of numbered folders each holding icon.pdata and main.pdata.
 */
package org.aurona.lib.onlinestore.resource;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WBMaterialRes {

	private final String uniqueName;
	private final String contentFilePath;

	public WBMaterialRes(String uniqueName, String contentFilePath) {
		this.uniqueName = uniqueName;
		this.contentFilePath = contentFilePath;
	}

	public String getUniqueName() { return uniqueName; }
	public String getContentFilePath() { return contentFilePath; }

	public boolean isContentExist() {
		return new File(contentFilePath).isDirectory();
	}

	/**
	 * The folder the store installs a function's packages into, one subfolder a package.
	 */
	public static File getMaterialDir(Context context, String functionName) {
		return new File(context.getFilesDir(), "material/" + functionName);
	}

	/**
	 * The installed packages of a function, sorted by folder name; the folder name is the unique name.
	 */
	public static List<WBMaterialRes> getInstalledList(Context context, String functionName) {
		List<WBMaterialRes> list = new ArrayList<WBMaterialRes>();
		File[] dirs = getMaterialDir(context, functionName).listFiles(new FileFilter() {
			@Override
			public boolean accept(File f) {
				return f.isDirectory();
			}
		});
		if (dirs != null) {
			Arrays.sort(dirs);
			for (File d : dirs) {
				list.add(new WBMaterialRes(d.getName(), d.getPath()));
			}
		}
		return list;
	}
}
