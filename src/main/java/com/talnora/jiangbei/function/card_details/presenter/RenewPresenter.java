package com.talnora.jiangbei.function.card_details.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.card_details.model.RenewModel;
import com.talnora.jiangbei.function.card_details.view.fragment.RenewFragment;

/**
 * RenewFragment makes no requests of its own, so this presenter adds nothing to BasePresenter.
 */
public class RenewPresenter extends BasePresenter<RenewFragment, RenewModel> {
}
