package com.talnora.jiangbei.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;
import com.talnora.jiangbei.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C1 phone login, C2 WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** The My tab asks a guest to log in; each check shows its message; a wrong code gets "016"; the right one logs in. */
    @Test
    public void c1PhoneLoginFromTheMyTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.btn_navi_my);
        Activity login = Ui.follow(app);
        assertTrue(login instanceof LoginActivity);
        Ui.settle(50);
        View content = login.findViewById(R.id.rv_content), form = ((ViewGroup) content).getChildAt(0);
        assertEquals(content.getWidth() + "x" + content.getHeight(), form.getWidth() + "x" + form.getHeight());  // the form fills the content area

        Ui.click(login, R.id.txt_login_code);
        assertEquals("手机号不能为空", Ui.lastToast());
        type(login, R.id.et_login_phone, "1234");
        Ui.click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", Ui.lastToast());

        String phone = Session.newPhone();
        type(login, R.id.et_login_phone, phone);
        TextView codeButton = login.findViewById(R.id.txt_login_code);
        TestBackend.whileDown(() -> {  // no network: asking for a code says so and starts no countdown
            Ui.click(login, R.id.txt_login_code);
            Ui.until("the failure's message", () -> "服务器繁忙、请稍后重试".equals(Ui.lastToast()));
        });
        assertTrue(codeButton.isEnabled());
        Ui.click(login, R.id.txt_login_code);
        Ui.until("the countdown", () -> codeButton.getText().toString().matches("\\d+秒") && !codeButton.isEnabled());
        String code = AccountRoutes.lastSmsCode(TestBackend.store(), phone);

        Ui.click(login, R.id.btn_login);
        assertEquals("验证码不能为空", Ui.lastToast());
        type(login, R.id.et_login_code, "12");
        Ui.click(login, R.id.btn_login);
        assertEquals("验证码长度必须为4位", Ui.lastToast());
        type(login, R.id.et_login_code, code);
        Ui.click(login, R.id.btn_login);
        assertEquals("请同意《同意用户协议》", Ui.lastToast());

        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        type(login, R.id.et_login_code, code.equals("0000") ? "1111" : "0000");
        Ui.click(login, R.id.btn_login);
        Ui.until("the wrong code's message", () -> "验证失败".equals(Ui.lastToast()));
        assertFalse(login.isFinishing());

        // A second login screen asking again within the minute gets "101".
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle(50);
        type(again, R.id.et_login_phone, phone);
        Ui.click(again, R.id.txt_login_code);
        Ui.until("the rate limit's message", () -> "您点击的频率过高".equals(Ui.lastToast()));
        again.finish();

        type(login, R.id.et_login_code, code);
        Ui.click(login, R.id.btn_login);
        Ui.until("the login screen to close", login::isFinishing);
        JsonObject member = TestBackend.store().find("members", "phone", phone);
        assertEquals(member.get("memberNo").getAsString(), CacheUtils.readFile("memberNo"));
        assertEquals(member.get("token").getAsString(), CacheUtils.readFile("token"));
        assertEquals("true", CacheUtils.readFile("isLogin"));
        assertEquals(phone, CacheUtils.readFile("phone"));
        assertEquals("用户" + phone.substring(7), CacheUtils.readFile("nickname"));
        assertEquals("1", CacheUtils.readFile("isNewly"));

        // A minute later, logging the same phone in again finds the same member, with a new token.
        String token = CacheUtils.readFile("token");
        Store.clockOffset += 61_000;
        assertEquals(member.get("memberNo").getAsString(), Session.login(phone));
        assertNotEquals(token, CacheUtils.readFile("token"));
        assertEquals("0", CacheUtils.readFile("isNewly"));
    }

    /** WeChat is not installed here; the auth response WeChat would deliver logs the WeChat user in and closes the login screen. */
    @Test
    public void c2WechatLogin() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = screen.get();
        Ui.settle(50);
        Ui.click(login, R.id.img_wx_login);
        assertEquals("您还未安装微信客户端", Ui.lastToast());

        // The state the button leaves when WeChat is installed (a login, not a bind), then WeChat's answer.
        CacheUtils.writeFile("SettingActivity:isBindTag", "");
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                wechatAnswer(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode(TestBackend.store(), "oWX0001"))).setup().get();
        assertTrue(entry.isFinishing());
        Ui.until("the login screen to close", login::isFinishing);
        assertEquals("登录成功", Ui.lastToast());
        JsonObject member = TestBackend.store().find("members", "openid", "oWX0001");
        assertNotNull(member);
        assertEquals(member.get("memberNo").getAsString(), CacheUtils.readFile("memberNo"));
        assertEquals("微信用户小林", CacheUtils.readFile("nickname"));
        assertEquals("", CacheUtils.readFile("phone"));

        // A cancelled authorisation only says so.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup();
        assertEquals("用户已取消", Ui.lastToast());

        // Once destroyed, the login screen hears no later login: one 登录成功 toast fewer.
        int withScreen = wechatLoginToasts();
        screen.pause().stop().destroy();
        assertEquals(withScreen - 1, wechatLoginToasts());
    }

    /** Delivers WeChat's answer for a login; returns how many toasts the login screens that hear it show. */
    private static int wechatLoginToasts() {
        int before = ShadowToast.shownToastCount();
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode(TestBackend.store(), "oWX0001"))).setup();
        Ui.settle(500);
        return ShadowToast.shownToastCount() - before;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The intent WeChat starts WXEntryActivity with after an authorisation. */
    static Intent wechatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "app_wechat";
        return Ui.wechatReturn(WXEntryActivity.class, resp);
    }
}
