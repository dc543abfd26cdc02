package com.talnora.jiangbei.support;

import com.talnora.jiangbei.app.Application;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import io.reactivex.schedulers.Schedulers;

/**
 * The app's own Application, with the host's end-of-test step: Rx timers a screen left running (SMS countdowns,
 * order countdowns) are stopped, so that they can't post into the next test's main looper before it is set up.
 */
public class TestApp extends Application implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Schedulers.shutdown();
        Schedulers.start();
    }
}
