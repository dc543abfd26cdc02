package com.talnora.jiangbei.function.express_info.entity;

/**
 * One tracking entry: the event text (context) and its time (ftime).
 */
public class ExpressSubResponse {

    private String context;
    private String ftime;

    public void setContext(String context) {
        this.context = context;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }
}
