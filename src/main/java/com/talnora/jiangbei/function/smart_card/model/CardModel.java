/*
 * Response of the coupon list request: BaseModel's code and desc fields plus the content object
 * that carries the coupons.
 */
package com.talnora.jiangbei.function.smart_card.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class CardModel extends BaseModel {
    private CardCouponsContent content;

    public CardCouponsContent getContent() {
        return content;
    }

    public void setContent(CardCouponsContent content) {
        this.content = content;
    }
}
