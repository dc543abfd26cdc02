/*
 * Drives the personal-centre and settings screens under Robolectric against an in-process test
 * backend, checking what the screens show and what the backend store and CacheUtils hold
 * afterwards. Each test logs in through Session and opens screens the way a user would, with
 * openSettings walking Main's My tab. It feeds in the answers the platform would deliver, such as
 * activity results, WeChat intents and content-resolver streams, and waits for asynchronous
 * requests with Ui.until. Writes to the shared store are made inside synchronized blocks on it,
 * and a test that sends a phone a second code first moves backend.Store.clockOffset 61 seconds
 * ahead.
 */
package com.talnora.jiangbei.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.imageselector.view.ClipImageActivity;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.CancellationActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.PersonalCenterAcitvity;
import com.talnora.jiangbei.function.personal_center.view.activity.SettingActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.TieUpPhoneActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.UserNameActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;
import com.talnora.jiangbei.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;

import backend.AccountRoutes;

import static com.talnora.jiangbei.account.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C3 personal centre, C4 settings (with C5 nickname), C6 close account, C7 bind phone, C8 change phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Application app;

    @Before
    public void setUp() {
        // Called only for its effect, so that the backend is running before any screen sends a
        // request.
        TestBackend.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** Started by the host (nothing opens it): cached score and level, the level findUserInfo answers now, the settings entry. */
    @Test
    public void c3PersonalCentre() {
        Session.login();
        synchronized (TestBackend.store()) {
            // The store is changed after login. tv_memberLevel therefore still shows the cached
            // level, while tv_card_name can only get the new one from findUserInfo.
            Session.member().addProperty("memberLevelName", "金卡会员");
        }
        Activity pc = Robolectric.buildActivity(PersonalCenterAcitvity.class).setup().get();
        // The score and its SeekBar come from the cache written at login, before any request
        // answers.
        assertEquals("信用积分60", Ui.text(pc, R.id.tv_jf));
        assertEquals(60, ((SeekBar) pc.findViewById(R.id.sb_pro)).getProgress());
        assertEquals("普通会员", Ui.text(pc, R.id.tv_memberLevel));
        // tv_card_name changes only when the findUserInfo answer arrives, so it is polled rather
        // than asserted at once.
        Ui.until("the level findUserInfo gives", () -> "金卡会员".equals(Ui.text(pc, R.id.tv_card_name)));
        Ui.click(pc, R.id.tv_setting);
        assertTrue(Ui.follow(app) instanceof SettingActivity);
    }

    /** From the My tab: the nickname (C5), gender and birthday go to the server, which gives them back at the next login. */
    @Test
    public void c4SettingsProfile() {
        // A fresh phone each time, so the member is new and its default nickname is predictable.
        String phone = Session.newPhone();
        Session.login(phone);
        ActivityController<SettingActivity> sc = openSettings();
        SettingActivity s = sc.get();
        assertEquals(phone, Ui.text(s, R.id.tv_phone));
        // The default nickname is the prefix plus the phone from index 7: for 13800001234 that is
        // 1234.
        assertEquals("用户" + phone.substring(7), Ui.text(s, R.id.tv_user_name));
        assertEquals("保密", Ui.text(s, R.id.tv_sex));

        Ui.click(s, R.id.tvEdit);
        Activity name = Ui.follow(app);
        assertTrue(name instanceof UserNameActivity);
        // Only spaces, so the screen has to treat a blank name as empty and stay open.
        type(name, R.id.et_name, "  ");
        Ui.click(name, R.id.tv_confirm);
        Ui.until("the empty name's message", () -> "昵称不能为空".equals(Ui.lastToast()));
        assertFalse(name.isFinishing());
        type(name, R.id.et_name, "小林");
        Ui.click(name, R.id.tv_confirm);
        Ui.until("the name screen to close", name::isFinishing);
        assertEquals("修改成功", Ui.lastToast());
        // Settings picks up the new name when it resumes, so the controller is cycled before the
        // check.
        sc.pause().resume();
        assertEquals("小林", Ui.text(s, R.id.tv_user_name));

        Ui.click(s, R.id.ll_sex);
        // Wheel value 0 must be stored as gender 2, both in the server row and in the cache,
        // before the label is checked.
        pick(0);                                  // 女
        Ui.until("the gender to be saved", () -> "2".equals(Session.member().get("gender").getAsString())
                && "2".equals(CacheUtils.readFile("gender")));
        assertEquals("女", Ui.text(s, R.id.tv_sex));

        Ui.click(s, R.id.ll_birthday);
        // A date in 2100 is after today, so it is rejected with a toast and the sheet can be
        // opened again.
        pick(2100, 1, 1);
        Ui.until("the future birthday's message", () -> "生日不能晚于今天".equals(Ui.lastToast()));
        Ui.click(s, R.id.ll_birthday);
        pick(1995, 3, 8);
        // Month 3 and day 8 must reach the server zero-padded, as 1995-03-08.
        Ui.until("the birthday to be saved", () -> "1995-03-08".equals(Session.member().get("dateOfBirth").getAsString()));

        // Moving the backend clock 61 seconds ahead lets the same phone get a new code, which
        // would be refused within the minute.
        backend.Store.clockOffset += 61_000;
        // A second login reloads the profile from the server, so the three checks below show the
        // values were saved there and not only cached.
        Session.login(phone);
        sc = openSettings();
        assertEquals("小林", Ui.text(sc.get(), R.id.tv_user_name));
        assertEquals("女", Ui.text(sc.get(), R.id.tv_sex));
        assertEquals("1995-03-08", Ui.text(sc.get(), R.id.tv_data));
    }

    /** Clearing the cache empties the cache folder; signing out resets the cached session and returns to Main. */
    @Test
    public void c4ClearCacheAndSignOut() throws IOException {
        Session.login();
        // 2048 bytes in the cache folder, which Settings reports as 2.0KB.
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        SettingActivity s = openSettings().get();
        assertEquals("2.0KB", Ui.text(s, R.id.tvSize));
        Ui.click(s, R.id.tvSize);
        assertEquals("清除缓存成功", Ui.lastToast());
        // Once the folder is empty the size is shown in megabytes, as 0.0MB.
        assertEquals("0.0MB", Ui.text(s, R.id.tvSize));
        assertFalse(junk.exists());
        // Clearing the cache folder leaves CacheUtils' values alone, so the member is still logged
        // in.
        assertEquals("true", CacheUtils.readFile("isLogin"));

        Ui.click(s, R.id.ll_login);
        // The sign-out confirmation is the latest dialog, and its title is checked so that the
        // right one is confirmed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出当前账号", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.btnConfirm).performClick();
        assertEquals("退出成功", Ui.lastToast());
        assertEquals("false", CacheUtils.readFile("isLogin"));
        assertEquals("", CacheUtils.readFile("memberNo"));
        // Signing out restores the guest token rather than leaving it empty.
        assertEquals("guest", CacheUtils.readFile("token"));
        assertTrue(Ui.follow(app) instanceof MainActivity);
    }

    /** Settings → avatar → gallery: the picked picture comes back clipped, shows, is cached under the phone and is uploaded. */
    @Test
    public void c4AvatarFromTheGallery() throws IOException {
        String phone = Session.newPhone();
        Session.login(phone);
        SettingActivity s = openSettings().get();
        // The avatar row opens the photo sheet, and tv_photo_select is its gallery action.
        Ui.click(s, R.id.rl_head_portrait);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_select).performClick();
        // Settings starts ClipImageActivity for a result. The test builds that activity itself
        // from the same intent and later hands its result back by hand.
        Intent toClip = shadowOf(s).getNextStartedActivityForResult().intent;
        Activity clip = Robolectric.buildActivity(ClipImageActivity.class, toClip).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(clip).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // The gallery's answer is built here: a 300x200 JPEG is registered under a media Uri, and
        // that Uri is returned as the pick result.
        Uri picked = Uri.parse("content://media/external/images/media/42");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(clip).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(clip.isFinishing());
        Intent clipped = shadowOf(clip).getResultIntent();
        // ClipImageActivity returns the clipped file's path as the first entry of the
        // select_result list.
        String path = clipped.getStringArrayListExtra("select_result").get(0);
        assertTrue(new File(path).length() > 0);

        // The clip result goes back to Settings with ClipImageActivity's own result code, and that
        // starts the upload.
        shadowOf(s).receiveResult(toClip, shadowOf(clip).getResultCode(), clipped);
        Ui.until("the upload's answer", () -> "头像上传成功".equals(Ui.lastToast()));
        // The avatar path is cached under the phone number itself as the key.
        assertEquals(path, CacheUtils.readFile(phone));
        String url = Session.member().get("headImgUrl").getAsString();
        // The server files the upload under avatar/<memberNo>/, and the url doubles as the failure
        // message.
        assertTrue(url, url.startsWith("avatar/" + CacheUtils.readFile("memberNo") + "/"));

        // The camera: with the permission given, the shot is saved where the app asked, then clipped and uploaded the same way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Ui.click(s, R.id.rl_head_portrait);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture intent only names an output Uri. The test writes a 200x300 JPEG at
        // bestChoice/<last path segment> in external storage for the app to read.
        File photo = new File(new File(Environment.getExternalStorageDirectory(), "bestChoice"), shot.getLastPathSegment());
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The data intent is null, so Settings has to read the shot from the file it named, not
        // from the intent.
        shadowOf(s).receiveResult(camera.intent, Activity.RESULT_OK, null);
        toClip = shadowOf(s).getNextStartedActivityForResult().intent;
        clip = Robolectric.buildActivity(ClipImageActivity.class, toClip).setup().get();
        shadowOf(s).receiveResult(toClip, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // The test is done when the server's headImgUrl differs from the first upload's.
        Ui.until("the second upload", () -> !url.equals(Session.member().get("headImgUrl").getAsString()));
    }

    /** Settings → bind WeChat: WeChat is not installed here; WeChat's answer binds the WeChat user unless another member has it. */
    @Test
    public void c4BindWechat() {
        Session.login();
        ActivityController<SettingActivity> screen = openSettings();
        SettingActivity s = screen.get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.tvBinding).getVisibility());
        Ui.click(s, R.id.tvBinding);
        // The Robolectric device has no WeChat client, so the bind button only shows a toast.
        assertEquals("您还未安装微信客户端", Ui.lastToast());

        String taken = newWechatUser();
        // Another member already holds taken, so binding it must be refused.
        synchronized (TestBackend.store()) {
            JsonObject other = new JsonObject();
            other.addProperty("memberNo", TestBackend.store().nextNo("M"));
            other.addProperty("openid", taken);
            TestBackend.store().table("members").add(other);
        }
        String mine = newWechatUser();
        // The state the button leaves when WeChat is installed (a bind, not a login), then WeChat's answers.
        CacheUtils.writeFile("SettingActivity:isBindTag", "true");
        // WXEntryActivity reads isBindTag to treat the answer as a bind. The code from
        // AccountRoutes.wechatCode lets the backend resolve it to the taken openid.
        Robolectric.buildActivity(WXEntryActivity.class, LoginJobsTest.wechatAnswer(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode(TestBackend.store(), taken))).setup();
        // (Every settings screen still open in this process hears the bind event, so answers may come more than once.)
        Ui.until("the taken WeChat's message", () -> ShadowToast.showedToast("该微信已绑定其他账号"));
        Robolectric.buildActivity(WXEntryActivity.class, LoginJobsTest.wechatAnswer(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode(TestBackend.store(), mine))).setup();
        Ui.until("the bind", () -> s.findViewById(R.id.tvBindFinish).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("已成功绑定"));
        assertEquals(View.GONE, s.findViewById(R.id.tvBinding).getVisibility());
        // The server row now holds mine as this member's openid.
        assertEquals(mine, Session.member().get("openid").getAsString());

        // Once this screen is closed, a WeChat answer sends one bind request fewer.
        int withScreen = wechatBindRequests(mine);
        // Destroying the screen must stop it from hearing the bind event, and the count checks
        // that it sends exactly one request fewer.
        screen.pause().stop().destroy();
        assertEquals(withScreen - 1, wechatBindRequests(mine));
    }

    /** Delivers WeChat's answer for a settings bind; returns how many bind requests reached the stand-in. */
    private static int wechatBindRequests(String openid) {
        // served accumulates every path the backend has handled, so only the growth during this
        // call is counted.
        int before = Collections.frequency(TestBackend.server().served, "member/bind/wechat");
        Robolectric.buildActivity(WXEntryActivity.class, LoginJobsTest.wechatAnswer(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode(TestBackend.store(), openid))).setup();
        // Half a second lets every settings screen that hears the answer send its request before
        // the count is taken.
        Ui.settle(500);
        return Collections.frequency(TestBackend.server().served, "member/bind/wechat") - before;
    }

    /** Settings → close account: after confirming, the member is gone and the phone's next login makes a new member. */
    @Test
    public void c6CloseAccount() {
        String phone = Session.newPhone();
        // login returns the member number, which is kept to check that the row is gone and that
        // the next login gives a different one.
        String memberNo = Session.login(phone);
        SettingActivity s = openSettings().get();
        Ui.click(s, R.id.ll_cancellation);
        Activity close = Ui.follow(app);
        assertTrue(close instanceof CancellationActivity);
        assertEquals("将" + phone + "所有绑定的账号注销后", Ui.text(close, R.id.tv_accout));
        Ui.click(close, R.id.tv_cancell);
        // The dialog's confirm button sends the close request, and the screen finishes only after
        // the answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Ui.until("the account to be closed", close::isFinishing);
        assertEquals("注销成功", Ui.lastToast());
        // memberByNo returning null shows the member can no longer be found by its number.
        assertNull(TestBackend.store().memberByNo(memberNo));
        assertEquals("", CacheUtils.readFile("memberNo"));
        assertTrue(Ui.follow(app) instanceof MainActivity);

        backend.Store.clockOffset += 61_000;
        // Past the code limit, the same phone logs in as a different member, so the closed member
        // is not reused.
        assertNotEquals(memberNo, Session.login(phone));
    }

    /** A WeChat member has no phone: Settings → phone opens the bind screen, which binds a phone with its SMS code. */
    @Test
    public void c7BindPhoneAfterWechatLogin() {
        // An empty isBindTag makes WXEntryActivity treat the answer as a login, not a bind.
        CacheUtils.writeFile("SettingActivity:isBindTag", "");
        Robolectric.buildActivity(WXEntryActivity.class, LoginJobsTest.wechatAnswer(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode(TestBackend.store(), newWechatUser()))).setup();
        Ui.until("the WeChat login", () -> Session.member() != null);
        SettingActivity s = openSettings().get();
        // A member who logged in with WeChat has an empty phone, and tapping the phone row then
        // opens the bind screen rather than the change-phone one.
        assertEquals("", Ui.text(s, R.id.tv_phone));
        Ui.click(s, R.id.ll_phone);
        Activity bind = Ui.follow(app);
        assertTrue(bind instanceof WXBindPhoneActivity);
        assertEquals("绑定手机号", Ui.text(bind, R.id.tv_title));

        String phone = Session.newPhone();
        type(bind, R.id.et_phone_code, phone);
        Ui.click(bind, R.id.tv_send_code);
        Ui.until("the code to be sent", () -> AccountRoutes.lastSmsCode(TestBackend.store(), phone) != null);
        String code = AccountRoutes.lastSmsCode(TestBackend.store(), phone);
        // A code that cannot match: 1111 when the sent code is 0000, otherwise 0000.
        type(bind, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        Ui.click(bind, R.id.tv_phone_code);
        Ui.until("the wrong code's message", () -> "验证码错误".equals(Ui.lastToast()));
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_code, code);
        Ui.click(bind, R.id.tv_phone_code);
        Ui.until("the bind screen to close", bind::isFinishing);
        assertEquals("绑定成功", Ui.lastToast());
        assertEquals(phone, CacheUtils.readFile("phone"));
        // Both the cache and the server row must carry the newly bound phone.
        assertEquals(phone, Session.member().get("phone").getAsString());
    }

    /** Settings → phone: the code sent to the old phone is checked first, then the new phone is bound with its own code. */
    @Test
    public void c8ChangePhone() {
        String old = Session.newPhone();
        String memberNo = Session.login(old);
        SettingActivity s = openSettings().get();
        Ui.click(s, R.id.ll_phone);
        Activity t = Ui.follow(app);
        assertTrue(t instanceof TieUpPhoneActivity);
        // Step one shows the current phone and does not let it be edited.
        assertEquals(old, Ui.text(t, R.id.et_phone_code));
        assertFalse(t.findViewById(R.id.et_phone_code).isEnabled());

        // Logging in just sent this phone a code, so the clock is moved past the one-minute limit
        // before asking again.
        backend.Store.clockOffset += 61_000;
        Ui.click(t, R.id.tv_send_code);
        // The countdown text shows the code request succeeded, and only then does the store hold
        // the code read next.
        Ui.until("the countdown", () -> Ui.text(t, R.id.tv_send_code).endsWith("秒"));
        String code = AccountRoutes.lastSmsCode(TestBackend.store(), old);
        type(t, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        Ui.click(t, R.id.tv_phone_code);
        Ui.until("the wrong code's message", () -> "验证码错误".equals(Ui.lastToast()));
        type(t, R.id.et_code, code);
        Ui.click(t, R.id.tv_phone_code);
        // On success the confirm button's text changes and the send button resets, which marks
        // step two.
        Ui.until("the second step", () -> "确认绑定".equals(Ui.text(t, R.id.tv_phone_code)));
        assertEquals("获取验证码", Ui.text(t, R.id.tv_send_code));

        String taken = Session.newPhone();
        // taken is given to another member, so the first pass of the loop meets the duplicate
        // check.
        synchronized (TestBackend.store()) {
            JsonObject other = new JsonObject();
            other.addProperty("memberNo", TestBackend.store().nextNo("M"));
            other.addProperty("phone", taken);
            TestBackend.store().table("members").add(other);
        }
        String fresh = Session.newPhone();
        // Each pass types a phone, asks for its code and submits it. The taken phone must be
        // refused and leave the screen open, and fresh then binds.
        for (String phone : new String[]{taken, fresh}) {
            type(t, R.id.et_phone_code, phone);
            Ui.click(t, R.id.tv_send_code);
            // Each phone is new, so its code can be sent without moving the clock.
            Ui.until("the code to be sent", () -> AccountRoutes.lastSmsCode(TestBackend.store(), phone) != null);
            type(t, R.id.et_code, AccountRoutes.lastSmsCode(TestBackend.store(), phone));
            Ui.click(t, R.id.tv_phone_code);
            if (phone.equals(taken)) {
                Ui.until("the taken phone's message", () -> "该手机号已绑定其他账号".equals(Ui.lastToast()));
            }
        }
        Ui.until("the change-phone screen to close", t::isFinishing);
        assertEquals("绑定成功", Ui.lastToast());
        assertEquals(fresh, CacheUtils.readFile("phone"));
        // Looking the member up by its original number shows the change kept the same member.
        assertEquals(fresh, TestBackend.store().memberByNo(memberNo).get("phone").getAsString());
    }

    /** Main → My tab → 设置, as the user gets there. */
    static ActivityController<SettingActivity> openSettings() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.btn_navi_my);
        // The short settle lets the My tab's content appear before rlSet is clicked.
        Ui.settle(50);
        Ui.click(main, R.id.rlSet);
        Intent next = Ui.nextStarted(RuntimeEnvironment.getApplication());
        // Skips any other intents started before the settings one, taking the first that names
        // SettingActivity.
        while (next != null && !SettingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Ui.nextStarted(RuntimeEnvironment.getApplication());
        }
        return Robolectric.buildActivity(SettingActivity.class, next).setup();
    }

    /** A WeChat user of the WeChat stand-in that no member has yet; returns its openid. */
    static String newWechatUser() {
        synchronized (TestBackend.store()) {
            JsonObject user = new JsonObject();
            // The openid is oT plus 10 digits from the store, and the nickname takes it from index
            // 8: oT0123456789 gives 6789.
            String openid = "oT" + TestBackend.store().digits(10);
            user.addProperty("openid", openid);
            user.addProperty("nickname", "微信用户" + openid.substring(8));
            user.addProperty("headImgUrl", "");
            TestBackend.store().table("wechatUsers").add(user);
            return openid;
        }
    }

    /** Turns the wheels of the picker sheet now showing to the values and taps 确定. */
    static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(d.getWindow().getDecorView(), views);
        // Values are used in the order the tree walk meets the wheels. If there are more wheels
        // than values, values[i++] throws ArrayIndexOutOfBoundsException.
        int i = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) ((NumberPicker) v).setValue(values[i++]);
        }
        for (View v : views) {
            // Any TextView whose text is exactly 确定 is clicked, and only after every wheel is set,
            // so the chosen values are read.
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
        }
        // Idling the main looper runs what the click posted before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Walks depth-first, parent before children, so out lists the views in layout order.
     */
    private static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
