package com.talnora.jiangbei.orders;

import android.app.Application;

import com.google.gson.JsonObject;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

/** Test kit of the orders area: a logged-in member, order rows as the other areas' routes make them, taps on what the user sees. */
final class Orders {
    private Orders() {
    }

    /** Logs a new member in through the app; returns its memberNo. */
    static String login() {
        TestBackend.server();
        return Session.login();
    }

    /** Adds an order of the member to the shared "orders" table, made the given minutes ago; extra fields as key, value pairs. */
    static JsonObject addOrder(String memberNo, String orderType, String status, String name, double amount, int minutesAgo,
                               String... extra) {
        Store store = TestBackend.store();
        synchronized (store) {
            long t = Store.now() - minutesAgo * 60000L;
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", store.nextNo("T"));
            o.addProperty("memberNo", memberNo);
            o.addProperty("orderType", orderType);
            o.addProperty("status", status);
            o.addProperty("orderName", name);
            o.addProperty("orderDescription", name + "一份");
            o.addProperty("paymentAmount", amount);
            o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)));
            o.addProperty("createMillis", t);
            for (int i = 0; i < extra.length; i += 2) o.addProperty(extra[i], extra[i + 1]);
            store.table("orders").add(o);
            return o;
        }
    }

    static String field(JsonObject row, String key) {
        synchronized (TestBackend.store()) {
            return Store.text(row, key);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
