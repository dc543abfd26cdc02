/*
 * Presenter that extends raw BasePresenter, with no view or model type parameters.
 */
package com.talnora.jiangbei.function.card_description.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;

public class CardDescriptionPresenter  extends BasePresenter {
}
