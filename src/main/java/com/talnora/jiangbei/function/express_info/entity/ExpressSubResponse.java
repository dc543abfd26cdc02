package com.talnora.jiangbei.function.express_info.entity;

/** One tracking entry: the same entry as the order detail's. */
public class ExpressSubResponse extends com.talnora.jiangbei.function.order_detail.model.response.ExpressSubResponse {
}
