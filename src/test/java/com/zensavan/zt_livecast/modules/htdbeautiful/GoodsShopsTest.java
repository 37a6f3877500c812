/*
 * Opens the screens that list the shops carrying a room's goods, and the screen for picking an
 * assistant from the shop's people. Each test runs against an ApiServer started in setUp and
 * stopped in tearDown, with the user logged in through GoodsScreens.login. Intents go through
 * GoodsScreens.start, so each screen gets its extras parceled and read back as on a device. Rows
 * exist only after the server answers and the main looper runs, so each test first waits with
 * GoodsScreens.await for the expected row count and only then reads columns. The orange bean used
 * by two tests is fetched from the server first, so those screens get it just as the room's goods
 * list hands it on.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.await;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.column;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.htdbeautiful.assistmanage.AssistInsertActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.ShalvesDownShopGoodsActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.live.LiveShopDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import apistub.ApiServer;

/** The shops behind the goods of notice L4001 (shop O2001), and the shop's people who can assist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1400dp")
public class GoodsShopsTest {

    /**
     * The server for the current test: setUp assigns it and tearDown passes it to AppWithApi.stop.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login, because the login asks it for the token and then
        // the user's info.
        api = AppWithApi.start();
        GoodsScreens.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failing test too, so the server is stopped however the test
        // ends.
        AppWithApi.stop(api);
    }

    /** The room's orange as the room's goods list hands it on. */
    private static CommodityItemBean orange() {
        // Page 0 with a page size of 1000 asks for the whole goods list of L4001 in one request.
        Map<String, Object> map = new HashMap<>();
        map.put("liveRecordNo", "L4001");
        map.put("currentPage", 0);
        map.put("pageSize", 1000);
        // blockingFirst waits for the first answer, so the bean is ready before any screen opens;
        // the first item is taken and pinned to SKU1001 below, so a change in the server's order
        // fails here rather than inside a screen.
        CommodityItemBean item = DataSourceLive.get().htdApiService().getLiveRoomGoodsListOnself(map).blockingFirst().getData().data.get(0);
        assertEquals("SKU1001", item.getSkuId());
        return item;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler);
    }

    @Test
    public void saleDetailListsEachShopsStockSoldAndRemaining() {
        Intent intent = new Intent();
        // The sale detail reads the bean under ITEM; after parceling, the screen holds its own
        // bean and shares no object with the test.
        intent.putExtra("ITEM", orange());
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L4001");
        intent.putExtra("BUNDLE_LIVE_CHANNEL", "10003");
        CommoditySaleDetailActivity detail = GoodsScreens.start(CommoditySaleDetailActivity.class, intent);
        // Two rows are awaited, one for each shop that carries the orange in L4001.
        await("the shops", () -> list(detail).getChildCount() == 2);
        assertEquals("赣南脐橙 5斤装", text(detail, R.id.text_title));
        assertEquals(Arrays.asList("鲜果小铺（人民路店）", "鲜果小铺（解放路店）"), column(list(detail), R.id.text_agent_name));
        assertEquals(Arrays.asList("云杉华东分公司", "云杉华东分公司"), column(list(detail), R.id.text_name));
        assertEquals(Arrays.asList("120件", "60件"), column(list(detail), R.id.text_stock_num));
        assertEquals(Arrays.asList("18件", "5件"), column(list(detail), R.id.text_sold_num));
        // In each row, remaining is stock minus sold: 120 − 18 = 102 and 60 − 5 = 55.
        assertEquals(Arrays.asList("102件", "55件"), column(list(detail), R.id.text_remain_num));
    }

    @Test
    public void agentShopsOfAGoodsItemShowTheirStock() {
        Intent intent = new Intent();
        // This screen reads the bean under BUNDLE_COMMODITY, not under ITEM as the sale detail
        // does.
        intent.putExtra("BUNDLE_COMMODITY", orange());
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L4001");
        intent.putExtra("BUNDLE_LIVE_CHANNEL", "10003");
        ShalvesDownShopGoodsActivity shops = GoodsScreens.start(ShalvesDownShopGoodsActivity.class, intent);
        await("the shops", () -> list(shops).getChildCount() == 2);
        assertEquals(Arrays.asList("鲜果小铺（人民路店）", "鲜果小铺（解放路店）"), column(list(shops), R.id.text_agent_name));
        // The figures after the label are the shops' stock, 120 and 60, not the 102 and 55 that
        // the sale detail shows as left after sales.
        assertEquals(Arrays.asList("剩余：120", "剩余：60"), column(list(shops), R.id.text_goods_num));
    }

    @Test
    public void liveRecordListsTheShopsOfItsGoods() {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L4001");
        // isHead is 1 here; the next test opens the same screen with 0, for another record and
        // under another login.
        intent.putExtra("isHead", 1);
        LiveShopDetailActivity shops = GoodsScreens.start(LiveShopDetailActivity.class, intent);
        await("the shops", () -> list(shops).getChildCount() == 2);
        assertEquals(Arrays.asList("鲜果小铺（人民路店）", "鲜果小铺（解放路店）"), column(list(shops), R.id.text_name));
    }

    @Test
    public void headquartersFilterTheShopsOfARecordByCompany() {
        // A second login in the same test: GoodsScreens.login clears the user from setUp before
        // logging in as admin.
        GoodsScreens.login("admin", "admin123");
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L3900");
        intent.putExtra("isHead", 0);
        LiveShopDetailActivity shops = GoodsScreens.start(LiveShopDetailActivity.class, intent);
        await("the shops", () -> list(shops).getChildCount() == 2);
        assertEquals(Arrays.asList("鲜果小铺（人民路店）", "鲜果小铺（解放路店）"), column(list(shops), R.id.text_name));

        // The filter is opened by tapping the view that shows that text; the bottom sheet it shows
        // is then looked up by its class.
        AppWithApi.tapText(AppWithApi.content(shops), "筛选");
        BottomSheetDialog sheet = AppWithApi.dialog(BottomSheetDialog.class);
        RecyclerView companies = sheet.findViewById(R.id.bottom_recycler);
        await("the companies", () -> companies.getChildCount() == 2);
        assertEquals(Arrays.asList("云杉华东分公司", "启明贸易有限公司"), column(companies, R.id.text_name));
        // Picks the second company; a background appearing on that row's ll_root is taken as the
        // sign that the choice took hold, and only then is the sheet confirmed.
        companies.getChildAt(1).performClick();
        await("the chosen company", () -> companies.getChildAt(1).findViewById(R.id.ll_root).getBackground() != null);
        AppWithApi.tapText(sheet.getWindow().getDecorView(), "完成");
        // Filtered to that company, the list drops from two shops to one.
        await("the company's shops", () -> list(shops).getChildCount() == 1);
        assertEquals(Arrays.asList("鲜果小铺（人民路店）"), column(list(shops), R.id.text_name));
    }

    @Test
    public void anAssistantIsChosenFromTheShopsPeople() {
        Intent intent = new Intent();
        // An empty list of assistants already chosen, so the screen starts with a chosen count of
        // 0.
        intent.putStringArrayListExtra("BUNDLE_LIVE_ASSISTS", new java.util.ArrayList<>());
        AssistInsertActivity assist = GoodsScreens.start(AssistInsertActivity.class, intent);
        await("the shop's people", () -> list(assist).getChildCount() == 1);
        assertEquals(Arrays.asList("赵敏"), column(list(assist), R.id.text_name));
        assertEquals(Arrays.asList("13800000003"), column(list(assist), R.id.text_phone));
        assertEquals("0", text(assist, R.id.text_chosen_value));

        // The click on the row updates the chosen count at once; it is read with no wait.
        list(assist).getChildAt(0).performClick();
        assertEquals("1", text(assist, R.id.text_chosen_value));
        assist.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes with RESULT_OK and hands back the chosen person's id, U1003, under
        // the same key the screen was given.
        assertEquals(Activity.RESULT_OK, shadowOf(assist).getResultCode());
        assertEquals(Arrays.asList("U1003"), shadowOf(assist).getResultIntent().getStringArrayListExtra("BUNDLE_LIVE_ASSISTS"));
    }
}
