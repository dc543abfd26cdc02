package com.talnora.jiangbei.module.privilege.contract;

/**
 * @describe 责任契约类：层与层之间的约束方法
 */

public class Contract {

    //View与Presenter交互
    public interface IView{

    }

    //Presenter与Model交互
    public interface IPresenter {

    }
}
