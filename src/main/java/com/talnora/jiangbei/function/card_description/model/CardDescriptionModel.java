/*
 * Model for the card-description screen that adds nothing beyond BaseModel.
 */
package com.talnora.jiangbei.function.card_description.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class CardDescriptionModel extends BaseModel {
}
