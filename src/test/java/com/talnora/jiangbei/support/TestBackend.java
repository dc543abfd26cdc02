package com.talnora.jiangbei.support;

import backend.BackendServer;
import backend.Store;

import org.robolectric.shadows.ShadowToast;

/**
 * Starts the backend stand-in in this JVM once, on a free port, and points the app's base-URL setting at it
 * (before ApiConstants is first read).
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer(Store.seeded());
                int port = server.start(0);
                System.setProperty("jiangbei.url_base", "http://127.0.0.1:" + port + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static Store store() {
        return server().store;
    }

    /**
     * Runs the step with the stand-in down (its port refuses calls, as with no network) and earlier toasts cleared,
     * then starts it again on its port.
     */
    public static void whileDown(Runnable step) {
        int port = server().port();
        server.stop();
        ShadowToast.reset();
        try {
            step.run();
        } finally {
            try {
                server.start(port);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
