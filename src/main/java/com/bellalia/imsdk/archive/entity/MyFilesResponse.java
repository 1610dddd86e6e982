/*
 * Response for a paged file listing: data holds the current page of ArchiveItems together with the
 * paging counters and the total.
 */
package com.bellalia.imsdk.archive.entity;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class MyFilesResponse extends BaseResponse{

	public Data data;
	
	public static class Data{
		public int pageCount;
		public List<ArchiveItem> pageData;
		public int pageIndex;
		public int pageSize;
		public int start;
		public long total;
	}
}
