package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum SweepStakesWinnersListRequestType {
	GET_LIST_OF_YEARS("getListOfYears"),
	GET_BY_YEAR_WITH_PAGE("getByYearWithPage"),
	/**
	 * GET_ALL shares getAll with other enums; ordinals follow declaration order, so appending
	 * keeps existing ordinals.
	 */
	GET_ALL("getAll");
	private String requestName;

	private SweepStakesWinnersListRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
