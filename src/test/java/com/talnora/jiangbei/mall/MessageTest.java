/*
 * Exercises the message box and message detail screens against the test backend. Most tests first
 * make a member with 1000 points and redeem goods G1001 through its detail screen and confirm
 * dialog, which leaves two messages in the box; one test instead writes a message row straight
 * into the store. Checks read the screen text, the title colour of the top row, the toasts and the
 * store's message rows. The helpers open a row's swipe menu or the title bar's popup to reach
 * delete, read-all and delete-all.
 */
package com.talnora.jiangbei.mall;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.message.activity.MessageActivity;
import com.talnora.jiangbei.function.message.activity.MessageDescriptionActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G13 message box (list, delete one, read all, delete all), G14 message detail (marks the message read). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    /** A new member whose box holds the welcome message and the message of a coupon exchange. */
    private static JsonObject memberWithMessages() {
        // 1000 points covers the 100-point exchange of G1001.
        JsonObject member = Mall.login(1000);
        Activity detail = Ui.open(com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallDetailActivity.class,
                "goodsNo", "G1001");
        Ui.shows(detail, "立即兑换");
        Ui.tap(detail, "立即兑换");
        // The button is found inside the dialog's own window, which is not part of the activity's
        // view tree.
        Ui.tap(Mall.dialog().getWindow().getDecorView(), "确认");
        // Mall.dialog() returns whichever dialog is latest, so the wait ends once a dialog carries
        // the success text.
        Ui.until("the exchange", () -> Ui.text(Mall.dialog()).contains("兑换成功"));
        return member;
    }

    /** A message the server sends the member (as an exchange or an order does). */
    private static void memberGetsAMessage(JsonObject member, String title, String content) {
        // Written under the store lock; isRead "0" and customerDelFlag "0" are the two fields the
        // read-all test later inspects.
        synchronized (TestBackend.store()) {
            JsonObject m = new JsonObject();
            m.addProperty("mid", TestBackend.store().nextNo("MSG"));
            m.addProperty("memberNo", member.get("memberNo").getAsString());
            m.addProperty("messageType", "3");
            m.addProperty("title", title);
            m.addProperty("content", content);
            m.addProperty("isRead", "0");
            m.addProperty("customerDelFlag", "0");
            m.addProperty("sendTime", "2019-05-01 10:00:00");
            m.addProperty("createMillis", System.currentTimeMillis());
            TestBackend.store().table("messages").add(m);
        }
    }

    private static int titleColour(Activity box, String title) {
        // findViewById returns only the first view with this id, which is the top row, so the
        // title must be the first message; anything else ends in the assertion error below.
        for (TextView t : new TextView[]{box.findViewById(R.id.tv_message_title)}) {
            if (t != null && title.equals(t.getText().toString())) return t.getCurrentTextColor();
        }
        throw new AssertionError("first message is not " + title);
    }

    private static void more(Activity box, String item) {
        // The title action's click shows a PopupWindow, which is taken from the application's
        // shadow as the latest one, and the item is then tapped by its text inside it.
        Ui.titleAction(box).performClick();
        PopupWindow popup = shadowOf(Mall.app()).getLatestPopupWindow();
        Ui.tap(popup.getContentView(), item);
    }

    @Test
    public void readingAMessageMarksItReadAndTheBoxShowsItGreyOnReturn() {
        memberWithMessages();
        Activity box = Ui.open(MessageActivity.class);
        Ui.shows(box, "欢迎加入");
        String t = Ui.text(box);
        assertTrue(t, t.contains("兑换成功") && t.contains("您已成功兑换咖啡兑换券"));
        // Both colours are resolved from resources, so the comparison is between the exact ints
        // returned by getCurrentTextColor.
        int unread = box.getResources().getColor(R.color.material_orange_1000);
        int read = box.getResources().getColor(R.color.alpha_25_black);
        assertEquals(unread, titleColour(box, "欢迎加入"));

        Ui.tap(box, "欢迎加入");
        Activity detail = Ui.follow(Mall.app());
        assertTrue(detail instanceof MessageDescriptionActivity);
        assertTrue(Ui.text(detail).contains("欢迎您成为会员"));
        // The box is reopened only after the backend has recorded the read path in served, so the
        // reloaded list reflects it.
        Ui.until("the message read on the server", () -> TestBackend.server().served.contains("message/read/all"));
        box = Ui.open(MessageActivity.class);
        Ui.shows(box, "欢迎加入");
        final Activity again = box;
        // The fresh box may first paint the old colour, so the wait re-reads the top title; again
        // is a final copy the lambda can capture, since box is reassigned.
        Ui.until("the read colour", () -> titleColour(again, "欢迎加入") == read);
    }

    @Test
    public void messagesCanBeDeletedOneByOneReadAllAndDeletedAll() {
        JsonObject member = memberWithMessages();
        Activity box = Ui.open(MessageActivity.class);
        Ui.shows(box, "兑换成功");
        // Swipes the welcome row open so its delete button is showing before it is tapped.
        Mall.swipeOpen(box, "欢迎加入");
        Ui.tap(box, "删除");
        Ui.until("the delete", () -> "操作成功".equals(Ui.lastToast()));
        assertFalse(Ui.text(box).contains("欢迎加入"));

        // Reopening the box shows that the deletion reached the server and did not only change the
        // list.
        box = Ui.open(MessageActivity.class);
        Ui.shows(box, "兑换成功");
        assertFalse(Ui.text(box).contains("欢迎加入"));
        // Both operations toast the same text, so clearing the toasts keeps the earlier one from
        // ending the next wait at once.
        org.robolectric.shadows.ShadowToast.reset();
        more(box, "全部已读");
        Ui.until("read all", () -> "操作成功".equals(Ui.lastToast()));
        synchronized (TestBackend.store()) {
            for (JsonObject m : TestBackend.store().where("messages", "memberNo", member.get("memberNo").getAsString())) {
                // Rows flagged "1" in customerDelFlag are the deleted message and are skipped;
                // every other row of this member must now have isRead "1".
                if (!"1".equals(m.get("customerDelFlag").getAsString())) assertEquals("1", m.get("isRead").getAsString());
            }
        }

        more(box, "全部删除");
        final Activity shown = box;
        // shown is a final copy for the lambda; the wait ends on the empty-box text.
        Ui.until("the empty box", () -> Ui.text(shown).contains("暂无消息"));
        assertFalse(Ui.text(box).contains("兑换成功"));
    }

    @Test
    public void aQuickDoubleTapOnDeleteRemovesOnlyThatMessage() {
        memberWithMessages();
        Activity box = Ui.open(MessageActivity.class);
        Ui.shows(box, "兑换成功");
        Mall.swipeOpen(box, "欢迎加入");
        View row = Ui.find(box.getWindow().getDecorView(), "欢迎加入");
        while (!(row instanceof SwipeLayout)) row = (View) row.getParent();
        View delete = row.findViewById(R.id.btn_drag_del);
        // Two clicks with no wait between them, so the second comes before the first delete is
        // answered.
        delete.performClick();
        delete.performClick();
        Ui.until("the delete", () -> "操作成功".equals(Ui.lastToast()));
        // Settling lets any reply to the second click land before the list is read; the exchange
        // message must still be there.
        Ui.settle(300);
        String t = Ui.text(box);
        assertTrue(t, !t.contains("欢迎加入") && t.contains("兑换成功"));
    }

    @Test
    public void anEmptyBoxShowsTheNewMessagesWhenItIsShownAgain() {
        JsonObject member = Mall.login(0);
        synchronized (TestBackend.store()) {
            // With welcomed set on the member row, the box is expected to open with the empty-box
            // text.
            member.addProperty("welcomed", "1");
        }
        // Built through a controller so that the same instance can later be paused and resumed.
        ActivityController<MessageActivity> screen = Mall.screen(MessageActivity.class);
        Activity box = screen.get();
        Ui.shows(box, "暂无消息");
        memberGetsAMessage(member, "积分到账", "签到奖励已到账");
        // Pausing and resuming this same instance must reload the list and drop the empty text.
        screen.pause().resume();
        Ui.shows(box, "积分到账");
        assertFalse(Ui.text(box).contains("暂无消息"));
    }
}
