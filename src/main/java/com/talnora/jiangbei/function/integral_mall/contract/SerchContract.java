/*
 * Declares the search screen's contract: the view receives store lists, and the presenter declares
 * no methods.
 */
package com.talnora.jiangbei.function.integral_mall.contract;

import com.talnora.jiangbei.function.integral_mall.model.StoreDetailListModel;

import java.util.ArrayList;

public class SerchContract {

    public interface IView{
        public void updataStoreList(ArrayList<StoreDetailListModel> list);
    }
    /**
     * Empty, so an implementing class has to declare nothing.
     */
    public interface IPresenter{
    }
}
