/*
 * Holds one shipment's tracking data: the logistics company name and code, the tracking number,
 * and a list of ExpressSubResponse entries. It is a plain bean with one getter and one setter per
 * field and no checks, so any field stays null until it is set.
 */
package com.talnora.jiangbei.function.express_info.entity;

import java.util.List;

public class ExpressResponse {

    /**
     * Entries for this shipment, kept in the order the setter received them; the list is stored by
     * reference.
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
