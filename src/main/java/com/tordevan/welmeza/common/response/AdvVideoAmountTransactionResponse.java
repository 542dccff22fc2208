/*
 * Response carrying AdvVideoAmountTransactionHeaderValue data, either as one value or as a list.
 * The two fields are independent, and neither setter touches the other.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.AdvVideoAmountTransactionHeaderValue;

import java.util.List;

public class AdvVideoAmountTransactionResponse extends Response {
	private static final long serialVersionUID = 1L;
	private AdvVideoAmountTransactionHeaderValue advVideoAmountTransactionHeaderValue;
	/**
	 * The setter keeps the caller's list reference rather than a copy, so later changes to that
	 * list show through the getter, and a null list is stored as is.
	 */
	private List<AdvVideoAmountTransactionHeaderValue> advVideoAmountTransactionHeaderValues;
	public AdvVideoAmountTransactionHeaderValue getAdvVideoAmountTransactionHeaderValue() {
		return advVideoAmountTransactionHeaderValue;
	}
	public void setAdvVideoAmountTransactionHeaderValue(
			AdvVideoAmountTransactionHeaderValue advVideoAmountTransactionHeaderValue) {
		this.advVideoAmountTransactionHeaderValue = advVideoAmountTransactionHeaderValue;
	}
	public List<AdvVideoAmountTransactionHeaderValue> getAdvVideoAmountTransactionHeaderValues() {
		return advVideoAmountTransactionHeaderValues;
	}
	public void setAdvVideoAmountTransactionHeaderValues(
			List<AdvVideoAmountTransactionHeaderValue> advVideoAmountTransactionHeaderValues) {
		this.advVideoAmountTransactionHeaderValues = advVideoAmountTransactionHeaderValues;
	}
	
}
