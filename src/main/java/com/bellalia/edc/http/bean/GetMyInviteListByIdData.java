package com.bellalia.edc.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the doctors someone invited into a group; total counts all of them.
 */
public class GetMyInviteListByIdData implements Serializable {

	private static final long serialVersionUID = 1L;

	private int total;

	private List<Inviter> pageData;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<Inviter> getPageData() {
		return pageData;
	}

	public void setPageData(List<Inviter> pageData) {
		this.pageData = pageData;
	}
}
