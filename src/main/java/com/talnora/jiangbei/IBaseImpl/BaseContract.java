package com.talnora.jiangbei.IBaseImpl;

/**
 * Callback shapes shared by the models and presenters.
 */
public interface BaseContract {

    /**
     * A model hands the result of a request to its presenter through this listener: onNext with
     * the parsed response, onError when the request failed.
     */
    interface ObserverResponseListener<T> {
        void onNext(T t);

        void onError(Throwable e);
    }
}
