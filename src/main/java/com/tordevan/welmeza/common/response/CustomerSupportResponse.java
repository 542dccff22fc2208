/*
 * Response that carries customer support data as one value and as a list, each exposed through a
 * plain getter and setter pair with no validation.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.CustomerSupportValue;

import java.util.List;

public class CustomerSupportResponse extends Response {
	private static final long serialVersionUID = 1L;
	private CustomerSupportValue customerSupportValue;
	/**
	 * The field keeps the same list object passed to the setter, with no defensive copy.
	 */
	private List<CustomerSupportValue> customerSupportValues;
	public CustomerSupportValue getCustomerSupportValue() {
		return customerSupportValue;
	}
	public void setCustomerSupportValue(CustomerSupportValue customerSupportValue) {
		this.customerSupportValue = customerSupportValue;
	}
	public List<CustomerSupportValue> getCustomerSupportValues() {
		return customerSupportValues;
	}
	public void setCustomerSupportValues(List<CustomerSupportValue> customerSupportValues) {
		this.customerSupportValues = customerSupportValues;
	}
	
}
