package com.talnora.jiangbei.function.card_list.entity;

import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;

/**
 * One card product of cardListInfo. Its fields (productNo, productName, openState, icon, level)
 * are the product fields OptionalResponse already carries.
 */
public class CardListRes extends OptionalResponse {
}
