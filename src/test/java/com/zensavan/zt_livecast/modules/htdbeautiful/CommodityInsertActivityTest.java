/*
 * Tests adding shop goods to a live room. The room's goods list opens CommodityInsertActivity,
 * which searches the shop's goods, lets items be chosen, shows them on a chosen page and submits
 * them. Each test logs in first, then opens the room for record L4001 with its three goods. The
 * tall screen qualifier gives the lists room to lay out their rows, which matters because the
 * waits count laid-out children. Outcomes are read back from the stub server through
 * GoodsScreens.order and entry. One test passes the insert page's result back to the room and
 * watches its list grow.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.await;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.entry;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.order;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.row;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.tap;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.text;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.CommodityInsertActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.EditLiveGoodsInfoDialog;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.CommodityManageOnLineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import apistub.ApiServer;

/** Adding the shop's goods to the live room of notice L4001 (shop O2001), from the room's goods list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1400dp")
public class CommodityInsertActivityTest {

    private ApiServer api;
    /**
     * The room from openFromTheRoom, kept so that a test can deliver the insert page's result back
     * to it.
     */
    private CommodityManageOnLineActivity room;
    /**
     * The intent the room started for the insert page, needed again as the request when that
     * result is delivered.
     */
    private Intent started;

    @Before
    public void setUp() throws Exception {
        api = AppWithApi.start();
        // Each test starts logged in to the stub server as this account.
        GoodsScreens.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppWithApi.stop(api);
    }

    /** The room's goods list, then its 添加商品, which opens the search with the room's goods chosen. */
    private CommodityInsertActivity openFromTheRoom() {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L4001");
        intent.putExtra("BUNDLE_LIVE_TYPE", 0);
        intent.putExtra("BUNDLE_FLAG_EDITPREHEAT", true);
        room = GoodsScreens.start(CommodityManageOnLineActivity.class, intent);
        // The room must show its three goods and be at rest before its add button is tapped.
        await("the room's goods", () -> list(room).getAdapter().getItemCount() == 3 && GoodsScreens.atRest(room));
        room.findViewById(R.id.btn_add).performClick();
        started = AppWithApi.nextStarted();
        assertEquals(CommodityInsertActivity.class.getName(), started.getComponent().getClassName());
        // The started intent passes through GoodsScreens.delivered before the page is built, as
        // the result intent does later.
        CommodityInsertActivity insert = Robolectric.buildActivity(CommodityInsertActivity.class, GoodsScreens.delivered(started)).setup().get();
        // Six shop goods are listed, and the three already in the room count as chosen.
        await("the shop's goods", () -> found(insert).getChildCount() == 6);
        assertEquals("3", text(insert, R.id.text_chosen_value));
        return insert;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler);
    }

    /**
     * Same view id as list, looked up on the insert page.
     */
    private static RecyclerView found(CommodityInsertActivity insert) {
        return insert.findViewById(R.id.recycler);
    }

    /**
     * Runs a keyword search through the keyboard's search action. It then waits until exactly one
     * row is shown and that row's name contains the words. A search matching several rows never
     * satisfies the wait.
     */
    private static void search(CommodityInsertActivity insert, String words) {
        EditText keywords = insert.findViewById(R.id.edit_keywords);
        keywords.setText(words);
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the goods found for " + words, () -> found(insert).getChildCount() == 1
                && ((TextView) found(insert).getChildAt(0).findViewById(R.id.text_name)).getText().toString().contains(words));
    }

    /**
     * Searches, then taps the root of the row whose name contains the words.
     */
    private static void choose(CommodityInsertActivity insert, String words) {
        search(insert, words);
        tap(row(found(insert), R.id.text_name, words), R.id.ll_root);
    }

    @Test
    public void twoGoodsFoundBySearchAreAddedAndOneChosenAgainIsRefused() {
        CommodityInsertActivity insert = openFromTheRoom();
        choose(insert, "车厘子");
        choose(insert, "礼品果篮");
        // Three goods from the room plus two new ones make five.
        assertEquals("5", text(insert, R.id.text_chosen_value));

        search(insert, "车厘子");
        // Tapping a good that was already added is refused with a toast, and the count stays at
        // five.
        assertEquals("该商品已经添加过，不能重复添加",
                toastOf(() -> tap(row(found(insert), R.id.text_name, "车厘子"), R.id.ll_root)));
        assertEquals("5", text(insert, R.id.text_chosen_value));

        // The first confirm only shows the chosen page and relabels the button; the second confirm
        // submits.
        insert.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, insert.findViewById(R.id.layout_selected).getVisibility());
        assertEquals("确认添加", text(insert, R.id.btn_confirm));
        assertEquals("添加成功", toastOf(() -> insert.findViewById(R.id.btn_confirm).performClick()));

        // The three original goods come first, then the two added ones in the order they were
        // chosen.
        assertEquals(Arrays.asList("SKU1001", "SKU1002", "SKU1004", "SKU1005", "SKU1006"), order(api, "L4001"));
        // Without edits, the added cherries get a stock of 40 and a live price of 89.00, the same
        // price the dialog shows in another test.
        assertEquals("40", entry(api, "L4001", "SKU1005").getString("stockNum"));
        assertEquals("89.00", entry(api, "L4001", "SKU1005").getString("livePrice"));
        assertEquals("8", entry(api, "L4001", "SKU1006").getString("stockNum"));
        assertTrue(insert.isFinishing());

        // Delivers the insert page's result to the room with the original request intent, after
        // which the room reloads to five goods.
        shadowOf(room).receiveResult(started, shadowOf(insert).getResultCode(), GoodsScreens.delivered(shadowOf(insert).getResultIntent()));
        await("the room's five goods", () -> list(room).getAdapter().getItemCount() == 5);
        assertEquals("(5)", text(room, R.id.text_total));
    }

    @Test
    public void aRoomsGoodsGivenUpOnTheSearchPageLeavesTheRoom() {
        CommodityInsertActivity insert = openFromTheRoom();
        // Tapping one of the room's own goods on the search page gives it up. The chosen page
        // still lists three rows, and submitting removes that good from the room.
        tap(row(found(insert), R.id.text_name, "赣南脐橙"), R.id.ll_root);
        insert.findViewById(R.id.btn_confirm).performClick();
        RecyclerView chosen = insert.findViewById(R.id.recyclerCommoditySelected);
        await("the chosen goods", () -> chosen.getChildCount() == 3 && !chosen.hasPendingAdapterUpdates());

        insert.findViewById(R.id.btn_confirm).performClick();
        await("the orange gone", () -> order(api, "L4001").equals(Arrays.asList("SKU1002", "SKU1004")));
    }

    @Test
    public void livePriceIsCheckedByTheDialogAndThenStored() {
        CommodityInsertActivity insert = openFromTheRoom();
        choose(insert, "车厘子");
        insert.findViewById(R.id.btn_confirm).performClick();
        RecyclerView chosen = insert.findViewById(R.id.recyclerCommoditySelected);
        await("the chosen goods", () -> chosen.getChildCount() == 4);

        // The edit icon on the cherries' row opens the live-info dialog, preloaded with the
        // current live price.
        tap(row(chosen, R.id.text_name, "车厘子"), R.id.iv_live_edit);
        EditLiveGoodsInfoDialog dialog = AppWithApi.dialog(EditLiveGoodsInfoDialog.class);
        EditText price = dialog.findViewById(R.id.etPrice);
        EditText stock = dialog.findViewById(R.id.etStock);
        assertEquals("89.00", price.getText().toString());
        // A zero price is refused with a toast, and the dialog stays open.
        price.setText("0");
        assertEquals("请输入正确的商品直播价", toastOf(() -> dialog.findViewById(R.id.action_right).performClick()));
        assertTrue(dialog.isShowing());

        // 79.9 is shown and stored with two decimals as 79.90, and the stock text gains its unit.
        price.setText("79.9");
        stock.setText("12");
        dialog.findViewById(R.id.action_right).performClick();
        await("the dialog to close", () -> !dialog.isShowing());
        await("the row's live price", () -> ((TextView) row(chosen, R.id.text_name, "车厘子")
                .findViewById(R.id.text_price_live)).getText().toString().equals("79.90"));
        assertEquals("直播库存：12盒", ((TextView) row(chosen, R.id.text_name, "车厘子").findViewById(R.id.textStockNum)).getText().toString());

        assertEquals("添加成功", toastOf(() -> insert.findViewById(R.id.btn_confirm).performClick()));
        // The edited values, not the defaults, reach the server.
        assertEquals("79.90", entry(api, "L4001", "SKU1005").getString("livePrice"));
        assertEquals("12", entry(api, "L4001", "SKU1005").getString("stockNum"));
    }

    @Test
    public void aChoiceIsUndoneOnTheChosenPageAfterTheChoicesChanged() {
        CommodityInsertActivity insert = openFromTheRoom();
        RecyclerView chosen = insert.findViewById(R.id.recyclerCommoditySelected);
        choose(insert, "车厘子");
        insert.findViewById(R.id.btn_confirm).performClick();
        await("the chosen goods", () -> chosen.getChildCount() == 4 && !chosen.hasPendingAdapterUpdates());
        // Tapping a row on the chosen page gives that choice up.
        tap(row(chosen, R.id.text_name, "车厘子"), R.id.ll_root);

        // back on the search page the cherries are chosen again and the fruit basket as well
        insert.onBackPressed();
        // Waits until the search list is visible and fully laid out, so the row tap hits current
        // views.
        await("the search page", () -> found(insert).isShown() && !found(insert).hasPendingAdapterUpdates() && !found(insert).isLayoutRequested());
        tap(row(found(insert), R.id.text_name, "车厘子"), R.id.ll_root);
        choose(insert, "礼品果篮");
        insert.findViewById(R.id.btn_confirm).performClick();
        await("the chosen goods", () -> chosen.getChildCount() == 5 && !chosen.hasPendingAdapterUpdates());
        tap(row(chosen, R.id.text_name, "礼品果篮"), R.id.ll_root);
        // Waits for the basket row's selection mark to clear, which shows it was given up.
        await("the basket given up", () -> !row(chosen, R.id.text_name, "礼品果篮").findViewById(R.id.image_selection).isSelected());

        assertEquals("添加成功", toastOf(() -> insert.findViewById(R.id.btn_confirm).performClick()));
        // Only the cherries are added; the basket given up on the chosen page is not.
        assertEquals(Arrays.asList("SKU1001", "SKU1002", "SKU1004", "SKU1005"), order(api, "L4001"));
    }
}
