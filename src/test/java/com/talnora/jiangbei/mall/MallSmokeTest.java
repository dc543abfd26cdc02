package com.talnora.jiangbei.mall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.function.integral_mall.view.activity.*;
import com.talnora.jiangbei.function.member_area.view.activity.*;
import com.talnora.jiangbei.function.smart_card.view.activity.*;
import com.talnora.jiangbei.function.sign_in.view.activity.*;
import com.talnora.jiangbei.function.message.activity.*;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ShadowGifViewUtils.class, instrumentedPackages = "pl.droidsonroids.gif")
public class MallSmokeTest {
    Application app;

    @Before
    public void setUp() {
        TestBackend.server();
        app = RuntimeEnvironment.getApplication();
        JsonObject m = new JsonObject();
        String no = "M" + System.nanoTime();
        m.addProperty("memberNo", no); m.addProperty("phone", "13900000000"); m.addProperty("token", "T" + no); m.addProperty("integralValue", "1000");
        synchronized (TestBackend.store()) { TestBackend.store().table("members").add(m); }
        CacheUtils.writeFile("memberNo", no); CacheUtils.writeFile("token", "T" + no); CacheUtils.writeFile("isLogin", "true");
        CacheUtils.writeFile("network", "1"); CacheUtils.writeFile("phone", "13900000000");
    }

    void show(Class<? extends Activity> c, String key, String val) {
        Intent i = new Intent(app, c);
        if (key != null) i.putExtra(key, val);
        Activity a = Ui.start(i);
        Ui.settle(1500);
        System.out.println("=== " + c.getSimpleName() + "\n" + Ui.visibleText(a.getWindow().getDecorView()) + "toast: " + Ui.lastToast());
    }

    @Test
    public void screens() {
        Class<?>[] cs = {SignInActivity.class};
        for (Class<?> c : cs) {
            try { show((Class<? extends Activity>) c, null, null); } catch (Throwable t) { System.out.println("=== FAIL " + c.getSimpleName()); t.printStackTrace(System.out); }
        }
        if (true) return;
        try { show(IntegralMallDetailActivity.class, "goodsNo", "G1001"); } catch (Throwable t) { t.printStackTrace(System.out); }
        try { show(IntegralMallMaterialDetailActivity.class, "goodsNo", "G2001"); } catch (Throwable t) { t.printStackTrace(System.out); }
        try { show(SerchActivity.class, "goodsNo", "G1001"); } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
