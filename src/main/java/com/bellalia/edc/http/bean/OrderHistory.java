/*
 * A paged order-history reply built from public fields: a status code and message at the top, and
 * a nested Data object with the paging counters and the page's entries as a PageData array.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

public class OrderHistory implements Serializable
{

	private static final long serialVersionUID = 1L;
	public Data data;
	public int resultCode;
	public String resultMsg;

	/**
	 * pageCount, pageIndex, pageSize and total are primitive ints, so each reads 0 when absent;
	 * pageData is null in that case.
	 */
	public static class Data implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public int pageCount;
		public int pageIndex;
		public int pageSize;
		public int total;
		public PageData[] pageData;

	}
}
