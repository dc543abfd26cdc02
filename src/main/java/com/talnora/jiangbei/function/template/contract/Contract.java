/*
 * Groups empty view and presenter interfaces as a template contract.
 */
package com.talnora.jiangbei.function.template.contract;

/**
 *          管理类，在此类里列出所有的操作：
 */

public class Contract {

    public interface IView{

    }
    public interface IPresenter{
        
    }
}
