/*
 * An empty BaseModel subclass that adds no members of its own.
 */
package com.talnora.jiangbei.function.card_details.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class RenewModel extends BaseModel {
}
