package com.tordevan.welmeza.common.request;

import java.io.Serializable;

/**
 * One page of a long list: the page number and how many rows a page holds.
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Both default to 0 when unset, and no range or sign is checked here.
	 */
	private int pageNo;
	private int pageSize;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
