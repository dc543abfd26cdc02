package com.talnora.jiangbei.support;

import com.talnora.jiangbei.app.Application;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.concurrent.locks.LockSupport;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;

/**
 * The app's own Application, with the host's end-of-test step: Rx timers a screen left running (SMS countdowns,
 * order countdowns) are stopped, and calls still on the way are waited for, so that neither can post into the next
 * test's main looper.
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
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) LockSupport.parkNanos(10_000_000L);
    }
}
