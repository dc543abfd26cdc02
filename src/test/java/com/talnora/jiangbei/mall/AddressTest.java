/*
 * Robolectric tests that drive the receiving-address list and the add/edit address screens against
 * TestBackend. The first test logs in, opens an empty list, steps through the save validation
 * toasts, picks a three-level region and a tag in dialogs, saves, and then checks and deletes the
 * listed row. The second seeds two addresses straight into the store, edits the non-default one
 * and makes it the default, and then reads the store to check the default flags.
 */
package com.talnora.jiangbei.mall;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.view.activity.AddAddressActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.ReceivingAddressActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** G6 address list, G7 add / edit an address (region picker, tag, checks). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        // Called before each test, so each test runs against TestBackend.
        TestBackend.server();
    }

    @Test
    public void anAddressAddedThroughTheRegionPickerIsListedAndCanBeDeleted() {
        Mall.login(0);
        Activity list = Ui.open(ReceivingAddressActivity.class);
        Ui.shows(list, "暂无收货地址");
        Ui.tap(list, "+ 新增收货地址");
        Activity add = Ui.follow(Mall.app());
        assertTrue(add instanceof AddAddressActivity);

        // The first save on an empty form stops at the missing name; only after a name is set does
        // the next save reach the region check.
        Ui.tap(add, "保存");
        assertEquals("请输入收货人名称", Ui.lastToast());
        ((EditText) add.findViewById(R.id.et_shr_name)).setText("张三");
        Ui.tap(add, "保存");
        assertEquals("选择省市区", Ui.lastToast());

        Ui.click(add, R.id.et_shr_dq);
        Dialog picker = Mall.dialog();
        View sheet = picker.getWindow().getDecorView();
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            // Each level's names appear only after the previous level is tapped, so the test waits
            // for the text before tapping it.
            Ui.until(place, () -> Ui.visibleText(sheet).contains(place));
            Ui.tap(sheet, place);
        }
        // Tapping the third level closes the picker and writes the three names, joined by spaces,
        // into the form.
        assertFalse(picker.isShowing());
        Ui.shows(add, "广东省 广州市 天河区");

        ((EditText) add.findViewById(R.id.et_shr_xx)).setText("天河路1号");
        ((EditText) add.findViewById(R.id.et_shr_phone)).setText("1380000");
        // With a seven-digit phone the save is refused, and the activity stays open.
        Ui.tap(add, "保存");
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_shr_phone)).setText("13800000001");
        Ui.click(add, R.id.ll_tag);
        View tags = Mall.dialog().getWindow().getDecorView();
        Ui.tap(tags, "家");
        Ui.tap(tags, "确定");
        // Confirming a tag makes the tag icon visible.
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_tag).getVisibility());
        Ui.tap(add, "保存");
        // The save finishes asynchronously, so the test waits for the activity to finish before
        // reading the toast.
        Ui.until("the save", () -> add.isFinishing());
        assertEquals("添加成功", Ui.lastToast());

        list = Ui.open(ReceivingAddressActivity.class);
        Ui.shows(list, "张三");
        String t = Ui.text(list);
        // The whole screen text is the failure message, so a failure shows what was rendered;
        // region and street sit on separate lines.
        assertTrue(t, t.contains("13800000001") && t.contains("广东省 广州市 天河区\n天河路1号") && !t.contains("暂无收货地址"));
        // the only address is the default one
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_mr).getVisibility());

        Mall.swipeOpen(list, "张三");
        Ui.tap(list, "删除");
        // list is reassigned above, so the lambda needs this final copy.
        final Activity shown = list;
        Ui.until("the delete", () -> "删除成功".equals(Ui.lastToast()) && Ui.text(shown).contains("暂无收货地址"));
    }

    @Test
    public void editingAnAddressSavesItAndTheNewDefaultReplacesTheOld() {
        JsonObject member = Mall.login(0);
        // Seeded directly into the store rather than through the UI; 李四 starts as the default.
        Addresses.add(member, "李四", "13911112222", "浙江省", "杭州市", "西湖区", "西湖路2号", true);
        Addresses.add(member, "赵六", "13933334444", "上海市", "上海市", "徐汇区", "虹桥路1号", false);
        Activity list = Ui.open(ReceivingAddressActivity.class);
        Ui.shows(list, "赵六");

        View row = Ui.find(list.getWindow().getDecorView(), "赵六");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_edit).performClick();
        Activity edit = Ui.follow(Mall.app());
        // The edit screen is prefilled from the chosen address.
        Ui.shows(edit, "上海市 上海市 徐汇区");
        assertEquals("赵六", ((EditText) edit.findViewById(R.id.et_shr_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_shr_xx)).setText("漕溪北路8号");
        ((CheckBox) edit.findViewById(R.id.cb_mr)).setChecked(true);
        Ui.tap(edit, "保存");
        Ui.until("the save", () -> edit.isFinishing());
        assertEquals("修改成功", Ui.lastToast());

        list = Ui.open(ReceivingAddressActivity.class);
        Ui.shows(list, "漕溪北路8号");
        // Holds the same store lock that Addresses.add takes while reading the rows.
        synchronized (TestBackend.store()) {
            for (JsonObject a : TestBackend.store().where("addresses", "memberNo", member.get("memberNo").getAsString())) {
                // After the edit, only 赵六 is flagged "1", so 李四's flag must have dropped to "0".
                assertEquals(a.toString(), "赵六".equals(a.get("contacts").getAsString()) ? "1" : "0", a.get("isDefault").getAsString());
            }
        }
    }
}
