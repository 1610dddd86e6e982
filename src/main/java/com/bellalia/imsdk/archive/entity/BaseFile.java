/*
 * Base class for file-list entries: subclasses supply the name, size, time and kind. From these,
 * this class derives a cached lowercase suffix and an icon.
 */
package com.bellalia.imsdk.archive.entity;

import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.ArchiveUtils;

public abstract class BaseFile {

	private String suffix;

	public abstract boolean isFile();

	public abstract boolean isDirectory();

	public abstract long getSize();

	public abstract long getTime();

	public abstract String getFileName();

	public String getSuffix() {
		if (this.suffix == null) {
			// The suffix is computed once and cached. For example, "report.PDF" gives "pdf", a
			// name with no dot gives an empty suffix, and setSuffix overrides the cached value.
			int i = getFileName().lastIndexOf(".");
			if (i == -1)
				this.suffix = "";
			else {
				this.suffix = getFileName().substring(i + 1).toLowerCase();
			}
		}
		return this.suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public int getSuffixIcon() {
		if (isDirectory()) {
			return R.drawable.icon_file;
		}
		int suffixIcon = ArchiveUtils.getCommonFileIcon(
				getSuffix());
		return suffixIcon;
	}
}
