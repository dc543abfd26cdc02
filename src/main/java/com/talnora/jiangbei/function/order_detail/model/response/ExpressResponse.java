/*
 * Express tracking result: carrier name and code, tracking number, and a list of
 * ExpressSubResponse entries in data. Unlike ContentModel, it does not implement Serializable.
 */
package com.talnora.jiangbei.function.order_detail.model.response;

import java.util.List;

public class ExpressResponse {

	/**
	 * Null until setData runs; setData keeps the caller's list rather than copying it.
	 */
	private List<ExpressSubResponse> data;

	private String logisticsCompany;

	private String logisticsCompanyCode;

	private String trackingNo;

	public void setData(List<ExpressSubResponse> data) {
		this.data = data;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	public void setLogisticsCompanyCode(String logisticsCompanyCode) {
		this.logisticsCompanyCode = logisticsCompanyCode;
	}

	public void setTrackingNo(String trackingNo) {
		this.trackingNo = trackingNo;
	}

	public List<ExpressSubResponse> getData() {
		return data;
	}

	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public String getLogisticsCompanyCode() {
		return logisticsCompanyCode;
	}

	public String getTrackingNo() {
		return trackingNo;
	}
}
