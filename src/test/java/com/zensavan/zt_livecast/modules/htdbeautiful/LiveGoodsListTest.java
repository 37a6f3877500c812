/*
 * Drives the goods screen of a live room against the ApiServer and checks both what the screen
 * shows and what the server stores, read back through GoodsScreens.order and GoodsScreens.entry.
 * Every test but the last opens L4001 through open(), which waits until all three goods are bound
 * and laid out and the refresh layout is at rest, because a refresh asked for while one still
 * winds down is not made. Actions that end in a toast go through toastOf, which runs them and
 * waits for a new toast. Selections go through editAndSelect, which turns edit mode on and waits
 * for the selection marks before tapping. The last test opens record L3900 under the admin login,
 * where the live has ended.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.await;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.column;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.entry;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.order;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.row;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.tap;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.text;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.toastOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.SimpleChooseDialog;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.CommodityManageOnLineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import apistub.ApiServer;

/** The goods of a live room (notice L4001 of the shop O2001): order, shelf, stock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1400dp")
public class LiveGoodsListTest {

    /**
     * The server for the current test: setUp assigns it and tearDown passes it to AppWithApi.stop.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Started before the login, which fetches the token and the user's info from it.
        api = AppWithApi.start();
        GoodsScreens.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppWithApi.stop(api);
    }

    /** The room's goods screen as the host room opens it while live. */
    private CommodityManageOnLineActivity open() {
        // The extras match how the host room opens the screen while live: L4001, live type 0,
        // channel 10003 and the preheat-edit flag off.
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L4001");
        intent.putExtra("BUNDLE_LIVE_TYPE", 0);
        intent.putExtra("BUNDLE_LIVE_CHANNEL", "10003");
        intent.putExtra("BUNDLE_FLAG_EDITPREHEAT", false);
        CommodityManageOnLineActivity screen = GoodsScreens.start(CommodityManageOnLineActivity.class, intent);
        // Both counts are needed: the adapter can hold three items before the RecyclerView has
        // laid out three child rows, and row() and column() see only laid-out children.
        await("the room's goods", () -> list(screen).getAdapter().getItemCount() == 3 && list(screen).getChildCount() == 3
                && GoodsScreens.atRest(screen));
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler);
    }

    /** Edit mode on, then a tap on that row once it shows its selection mark. */
    private static void editAndSelect(CommodityManageOnLineActivity screen, String name) {
        // Edit mode is reached through the edit button, the same way a user would switch it on.
        screen.findViewById(R.id.btn_edit).performClick();
        // The selection mark showing is taken as the sign that edit mode has reached the row; only
        // then is the row tapped through its ll_root view.
        await("the selection marks", () -> row(list(screen), R.id.text_name, name).findViewById(R.id.image_selection).isShown());
        tap(row(list(screen), R.id.text_name, name), R.id.ll_root);
    }

    @Test
    public void chosenGoodsGoToTheTop() {
        CommodityManageOnLineActivity screen = open();
        assertEquals("(3)", text(screen, R.id.text_total));
        // Before any change, the stored order by goodsSort is SKU1001, SKU1002, SKU1004.
        assertEquals(Arrays.asList("SKU1001", "SKU1002", "SKU1004"), order(api, "L4001"));

        editAndSelect(screen, "海南金钻凤梨");
        assertEquals("置顶成功！", toastOf(() -> screen.findViewById(R.id.btn_set_top).performClick()));

        // The selected SKU1004 moves to the front, and the other two keep their order behind it.
        assertEquals(Arrays.asList("SKU1004", "SKU1001", "SKU1002"), order(api, "L4001"));
        // The stored order is checked right after the toast; the list is awaited instead, since
        // its rows rebind only after the looper runs.
        await("the new order", () -> column(list(screen), R.id.text_name).get(0).equals("海南金钻凤梨 2个装"));
    }

    @Test
    public void selectAllLeavesTheMainPushedItemOutAndGoesToTheBottom() {
        CommodityManageOnLineActivity screen = open();
        screen.findViewById(R.id.btn_edit).performClick();
        await("the selection marks", () -> row(list(screen), R.id.text_name, "赣南脐橙").findViewById(R.id.image_selection).isShown());
        // The tap goes to the check-box row, and the select-all box is then read to confirm that
        // the tap checked it.
        screen.findViewById(R.id.ll_check_box).performClick();
        assertEquals(true, ((android.widget.CheckBox) screen.findViewById(R.id.btn_select_all)).isChecked());

        assertEquals("置底成功！", toastOf(() -> screen.findViewById(R.id.btn_set_bottom).performClick()));
        // From SKU1001, SKU1002, SKU1004, moving to the bottom gives SKU1002, SKU1001, SKU1004:
        // the main-pushed SKU1002 is left out of the selection and ends up first, while the other
        // two move to the end in their old order.
        assertEquals(Arrays.asList("SKU1002", "SKU1001", "SKU1004"), order(api, "L4001"));
    }

    @Test
    public void anotherItemIsPushedInTheWindowButNotOneOffTheShelf() {
        CommodityManageOnLineActivity screen = open();
        // The pineapple is off the shelf, so the push is refused with a toast before anything is
        // stored.
        assertEquals("下架商品无法主推", toastOf(() -> tap(row(list(screen), R.id.text_name, "海南金钻凤梨"), R.id.btn_recommend)));
        // SKU1002 still holds hotGoodsFlag 1, the main push that the room starts with.
        assertEquals(1, entry(api, "L4001", "SKU1002").getIntValue("hotGoodsFlag"));

        tap(row(list(screen), R.id.text_name, "赣南脐橙"), R.id.btn_recommend);
        // Pushing the orange moves the flag: SKU1001 becomes 1, and SKU1002 drops to 0 as checked
        // next.
        await("the stored main push", () -> entry(api, "L4001", "SKU1001").getIntValue("hotGoodsFlag") == 1);
        assertEquals(0, entry(api, "L4001", "SKU1002").getIntValue("hotGoodsFlag"));
        RecyclerView hot = screen.findViewById(R.id.recycler_hot);
        // The window list holds only the pushed item, its name shown with the push label in front,
        // and the layout must be at rest before the row is read.
        await("the window's goods", () -> hot.getChildCount() == 1 && GoodsScreens.atRest(screen)
                && column(hot, R.id.text_name).get(0).equals("主推中赣南脐橙 5斤装"));
        // On the pushed item, the same button now reads as ending the push.
        assertEquals("结束主推", ((android.widget.TextView) hot.getChildAt(0).findViewById(R.id.btn_recommend)).getText().toString());
    }

    @Test
    public void theWindowsItemKeepsItsMainPushInEditMode() {
        CommodityManageOnLineActivity screen = open();
        RecyclerView hot = screen.findViewById(R.id.recycler_hot);
        // The window already shows SKU1002, the item pushed when the room opens.
        await("the window's goods", () -> hot.getChildCount() == 1);
        screen.findViewById(R.id.btn_edit).performClick();
        // In edit mode, the tap on the window item's push button is expected to change nothing.
        tap(hot.getChildAt(0), R.id.btn_recommend);

        // With no change to wait for, the looper runs for 1.5 seconds of wall time, and then the
        // stored flag must still be 1.
        long end = System.currentTimeMillis() + 1500;
        await("a moment", () -> System.currentTimeMillis() > end);
        assertEquals(1, entry(api, "L4001", "SKU1002").getIntValue("hotGoodsFlag"));
    }

    @Test
    public void aLongPressMovesOneItemAStepUp() {
        CommodityManageOnLineActivity screen = open();
        // A long press on the pineapple's ll_root opens an AlertDialog menu, and the move-up entry
        // is tapped on its decor view.
        row(list(screen), R.id.text_name, "海南金钻凤梨").findViewById(R.id.ll_root).performLongClick();
        Dialog menu = AppWithApi.dialog(AlertDialog.class);
        AppWithApi.tapText(menu.getWindow().getDecorView(), "上移");

        // SKU1004 moves one place up, from third to second: SKU1001, SKU1004, SKU1002.
        await("the stored order", () -> order(api, "L4001").equals(Arrays.asList("SKU1001", "SKU1004", "SKU1002")));
        await("the new order", () -> column(list(screen), R.id.text_name).get(1).equals("海南金钻凤梨 2个装"));
        // the main-pushed apple takes no long press
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The dialog count is taken before the press, and idling the looper lets any dialog appear
        // before the counts are compared.
        row(list(screen), R.id.text_name, "烟台红富士苹果").findViewById(R.id.ll_root).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void goodsGoOffTheShelfAndBackButTheMainPushedOneStays() {
        CommodityManageOnLineActivity screen = open();

        editAndSelect(screen, "赣南脐橙");
        // Taking goods down asks for confirmation first; the toast comes only after the confirm
        // button in the SimpleChooseDialog is tapped.
        screen.findViewById(R.id.btn_shalves_down).performClick();
        Dialog confirm = AppWithApi.dialog(SimpleChooseDialog.class);
        assertEquals("下架成功", toastOf(() -> AppWithApi.tapText(confirm.getWindow().getDecorView(), "确认下架")));
        // shelvesStatus is 0 once the orange is down, and 1 again after it goes back up.
        assertEquals(0, entry(api, "L4001", "SKU1001").getIntValue("shelvesStatus"));
        // The next selection waits for the row's off-shelf mark and for the refresh layout to
        // rest, so it starts from a settled list.
        await("the row's off-shelf mark", () -> row(list(screen), R.id.text_name, "赣南脐橙")
                .findViewById(R.id.iv_shalves_down).isShown() && GoodsScreens.atRest(screen));

        // The selection from before is not relied on: edit mode and the tap are repeated for the
        // shelve-up step.
        editAndSelect(screen, "赣南脐橙");
        assertEquals("上架成功", toastOf(() -> screen.findViewById(R.id.btn_shalves_up).performClick()));
        assertEquals(1, entry(api, "L4001", "SKU1001").getIntValue("shelvesStatus"));

        // the apple is pushed in the window: taking it down is refused before any request
        await("the list after shelving up", () -> !row(list(screen), R.id.text_name, "赣南脐橙")
                .findViewById(R.id.iv_shalves_down).isShown() && GoodsScreens.atRest(screen));
        editAndSelect(screen, "烟台红富士苹果");
        assertEquals("含有主推商品，无法下架！", toastOf(() -> screen.findViewById(R.id.btn_shalves_down).performClick()));
        // The apple's stored shelvesStatus stays 1.
        assertEquals(1, entry(api, "L4001", "SKU1002").getIntValue("shelvesStatus"));
    }

    @Test
    public void stockEditedFromTheListIsStored() {
        CommodityManageOnLineActivity screen = open();
        // The modify button starts the stock editor; the intent is captured, and the test builds
        // the editor from it, parceled as on a device.
        tap(row(list(screen), R.id.text_name, "赣南脐橙"), R.id.btn_modify);
        Intent started = AppWithApi.nextStarted();
        assertEquals(CommodityStockEditActivity.class.getName(), started.getComponent().getClassName());

        CommodityStockEditActivity edit = Robolectric.buildActivity(CommodityStockEditActivity.class, GoodsScreens.delivered(started)).setup().get();
        assertEquals("赣南脐橙 5斤装", text(edit, R.id.text_title));
        // The editor shows the stored stock of 50 before it is changed.
        assertEquals("当前库存：50箱", text(edit, R.id.text_stock_num));
        ((android.widget.EditText) edit.findViewById(R.id.edit_number)).setText("45");
        assertEquals("修改成功", toastOf(() -> edit.findViewById(R.id.btn_confirm).performClick()));
        // The 45 typed in replaces the stock of 50 and is stored as the string "45".
        assertEquals("45", entry(api, "L4001", "SKU1001").getString("stockNum"));
        await("the editor to close", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // back on the list, the result refreshes it with the stored stock
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, null);
        // The list row then shows the stored 45 as its live stock.
        await("the new stock", () -> ((android.widget.TextView) row(list(screen), R.id.text_name, "赣南脐橙")
                .findViewById(R.id.text_stock_num)).getText().toString().equals("直播库存：45箱"));
    }

    @Test
    public void aReplaceLiveStockIsCheckedAgainstTheSoldCount() {
        // Admin login, for record L3900, whose live has ended.
        GoodsScreens.login("admin", "admin123");
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L3900");
        // Live type 1; in this record the orange shows a live stock of 30 with 6 sold.
        intent.putExtra("BUNDLE_LIVE_TYPE", 1);
        intent.putExtra("BUNDLE_FLAG_EDITPREHEAT", false);
        CommodityManageOnLineActivity screen = GoodsScreens.start(CommodityManageOnLineActivity.class, intent);
        await("the record's goods", () -> list(screen).getChildCount() == 2 && GoodsScreens.atRest(screen));
        android.view.View orange = row(list(screen), R.id.text_name, "赣南脐橙");
        assertEquals("直播库存：30箱", ((android.widget.TextView) orange.findViewById(R.id.text_stock)).getText().toString());
        assertEquals("已售：6箱", ((android.widget.TextView) orange.findViewById(R.id.text_sold)).getText().toString());

        tap(orange, R.id.btn_detail);
        Intent started = AppWithApi.nextStarted();
        // The detail button passes IS_ONESELF as 1 to the editor.
        assertEquals(1, started.getIntExtra("IS_ONESELF", 0));
        CommodityStockEditActivity edit = Robolectric.buildActivity(CommodityStockEditActivity.class, GoodsScreens.delivered(started)).setup().get();
        android.widget.EditText number = edit.findViewById(R.id.edit_number);
        number.setText("5");
        // 5 is below the 6 sold, so it is refused before any request.
        assertEquals("修改库存不能小于已售数量，请重新设置！", toastOf(() -> edit.findViewById(R.id.btn_confirm).performClick()));
        number.setText("0");
        // 0 is also below 6 but gets the greater-than-zero message, so that check runs before the
        // sold check.
        assertEquals("修改库存必须大于0", toastOf(() -> edit.findViewById(R.id.btn_confirm).performClick()));
        // the live has ended: the server keeps the stock as it was
        number.setText("12");
        // 12 passes both checks and reaches the server, which refuses it because the live has
        // ended.
        assertEquals("直播已结束，无法修改商品", toastOf(() -> edit.findViewById(R.id.btn_confirm).performClick()));
        // The stored stock stays 30.
        assertEquals("30", entry(api, "L3900", "SKU1001").getString("stockNum"));
    }
}
