/*
 * Drives the local goods list of a notice that has no record yet, and the insert screen it opens
 * to choose from the shop's goods. Both screens are built by the test. add() clicks the add
 * button, captures the intent it starts, builds the insert screen from that intent, and keeps the
 * intent in a one-slot array so the result can be handed back later with receiveResult. The chosen
 * goods travel only in the screens' intents: the test checks that the list returned on finishing
 * carries them with goodsSort in list order, and that the server has no entry for them under
 * L4001.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.await;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.column;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.row;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.tap;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.text;
import static com.zensavan.zt_livecast.modules.htdbeautiful.GoodsScreens.toastOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.CommodityInsertActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.local.CommodityManageLocalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;

/** Goods chosen for a notice before it has a record: kept by the screens, none stored yet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1400dp")
public class LocalGoodsListTest {

    /**
     * The server for the current test: setUp assigns it and tearDown passes it to AppWithApi.stop.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppWithApi.start();
        GoodsScreens.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppWithApi.stop(api);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler);
    }

    /** 添加商品 on the local list: the shop's goods with the ones on the list chosen. */
    private static CommodityInsertActivity add(CommodityManageLocalActivity local, Intent[] started) {
        // The add button starts the insert screen; AppWithApi.nextStarted returns the intent it
        // started.
        local.findViewById(R.id.btn_add).performClick();
        // The intent goes into the caller's array, since the same intent is later needed to hand
        // the result back.
        started[0] = AppWithApi.nextStarted();
        CommodityInsertActivity insert = Robolectric.buildActivity(CommodityInsertActivity.class, GoodsScreens.delivered(started[0])).setup().get();
        // Six rows, one for each goods item of the shop, must be laid out before any row is
        // tapped.
        await("the shop's goods", () -> list(insert).getChildCount() == 6);
        return insert;
    }

    @Test
    public void goodsChosenBeforeALiveAreKeptInTheOrderSet() {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_FLAG_EDITPREHEAT", true);
        CommodityManageLocalActivity local = GoodsScreens.start(CommodityManageLocalActivity.class, intent);
        // The preheat-edit flag is on and no goods are chosen yet, so the placeholder shows
        // instead of rows.
        await("the empty list", () -> local.findViewById(R.id.cl_placeholder).isShown() && GoodsScreens.atRest(local));

        Intent[] started = new Intent[1];
        CommodityInsertActivity insert = add(local, started);
        // The cherries are tapped first and the pineapple second.
        tap(row(list(insert), R.id.text_name, "车厘子"), R.id.ll_root);
        tap(row(list(insert), R.id.text_name, "金钻凤梨"), R.id.ll_root);
        // the grape has nothing left in the shops
        assertEquals("该商品库存为0，无法选择", toastOf(() -> tap(row(list(insert), R.id.text_name, "阳光玫瑰葡萄"), R.id.ll_root)));
        // The refused grape is not counted, which leaves the chosen count at 2.
        assertEquals("2", text(insert, R.id.text_chosen_value));
        insert.findViewById(R.id.btn_confirm).performClick();
        assertEquals("添加成功", toastOf(() -> insert.findViewById(R.id.btn_confirm).performClick()));
        // The insert screen's result is handed back by hand, parceled like a real result, because
        // the two activities were built separately.
        shadowOf(local).receiveResult(started[0], shadowOf(insert).getResultCode(), GoodsScreens.delivered(shadowOf(insert).getResultIntent()));
        await("the two goods", () -> list(local).getChildCount() == 2 && GoodsScreens.atRest(local));
        assertEquals("(2)", text(local, R.id.text_total));
        // The list shows the pineapple above the cherries, whatever the order they were tapped in.
        assertEquals(Arrays.asList("海南金钻凤梨 2个装", "智利车厘子 JJ级 1斤"), column(list(local), R.id.text_name));

        // chosen again, the same goods add nothing
        CommodityInsertActivity again = add(local, started);
        // Goods already on the list come back chosen, so the count starts at 2.
        assertEquals("2", text(again, R.id.text_chosen_value));
        again.findViewById(R.id.btn_confirm).performClick();
        assertEquals("添加失败，已选全部商品已经添加过！", toastOf(() -> again.findViewById(R.id.btn_confirm).performClick()));

        // the cherries go to the top; the notice gets the list in that order
        local.findViewById(R.id.btn_edit).performClick();
        // The list is switched to edit mode and the cherries are selected once their selection
        // mark shows.
        await("the selection marks", () -> row(list(local), R.id.text_name, "车厘子").findViewById(R.id.image_selection).isShown());
        tap(row(list(local), R.id.text_name, "车厘子"), R.id.ll_root);
        assertEquals("置顶成功！", toastOf(() -> local.findViewById(R.id.btn_set_top).performClick()));
        await("the new order", () -> column(list(local), R.id.text_name).get(0).equals("智利车厘子 JJ级 1斤"));
        // Finishing sets the result read next; it goes through delivered, so the list comes back
        // deserialized as the notice screen would get it.
        local.finish();
        @SuppressWarnings("unchecked")
        List<CommodityItemBean> kept = (List<CommodityItemBean>) GoodsScreens.delivered(shadowOf(local).getResultIntent()).getSerializableExtra("BUNDLE_DATA_ADDED");
        List<String> skus = new ArrayList<>();
        for (CommodityItemBean item : kept) {
            skus.add(item.getSkuId() + "#" + item.getGoodsSort());
        }
        // After the move to the top, the cherries (SKU1005) carry goodsSort 1 and the pineapple
        // (SKU1004) goodsSort 2, numbered from 1 in list order.
        assertEquals(Arrays.asList("SKU1005#1", "SKU1004#2"), skus);
        // Nothing is stored under L4001 for the chosen cherries.
        assertEquals(null, GoodsScreens.entry(api, "L4001", "SKU1005"));
    }
}
