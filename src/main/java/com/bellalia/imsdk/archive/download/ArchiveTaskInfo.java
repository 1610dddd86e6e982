/*
 * Mutable record of one download: a STATE_ constant, downloaded and total lengths, failure and
 * cancel flags, and the task that runs it.
 */
package com.bellalia.imsdk.archive.download;

public class ArchiveTaskInfo {
	public static final int STATE_NOT_DOWNLOAD = 1;
	public static final int STATE_IN_DOWNLOADIN = 2;
	public static final int STATE_DOWNLOAD_OK = 3;

	public String url;
	public int state;
	public int downLength;
	public int totalLength;
	public ArchiveDownloadTask mTask;
	public boolean failed;

	public boolean canceled;
	public String failMsg;

	/**
	 * Only the state is set here, normally one of the three STATE_ constants; every other field
	 * keeps its default.
	 */
	public ArchiveTaskInfo(int state) {
		this.state = state;
	}
}
