package com.talnora.jiangbei.utils;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. send posts an event to every subscriber whose type it matches; subscribers
 * get it on the main thread. A subscription stays until its Disposable is disposed.
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    /**
     * Delivers every later event of the given type to onNext, on the main thread. An exception
     * thrown by onNext is logged and ends only this subscription.
     */
    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> onNext) {
        return bus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("RxBus", "subscriber failed", throwable);
                    }
                });
    }
}
