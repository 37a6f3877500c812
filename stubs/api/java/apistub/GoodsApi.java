// Stand-in for the app's API server: the org's goods with their shops' stock, and the goods of a
// live room (live price and stock, shelf state, order, hot goods).
package apistub;

import apistub.ApiServer.ApiException;
import apistub.ApiServer.Call;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {

    private GoodsApi() {
    }

    static void register(ApiServer s) {
        s.secured("goods/app/live/product/queryPageList", GoodsApi::roomGoods);
        s.secured("goods/app/live/product/queryReplacePageList", GoodsApi::roomGoods);
        s.secured("goods/app/live/product/addOrEditLiveRoomRecordGoods", GoodsApi::addOrEdit);
        s.secured("goods/app/live/product/addOrEditLiveRoomRecordReplaceGoods", GoodsApi::addOrEdit);
        s.secured("goods/app/live/product/queryHotGoods", GoodsApi::hotGoods);
        s.secured("goods/app/live/product/changeHotGoods", GoodsApi::changeHot);
        s.secured("goods/app/live/product/goodsMove", GoodsApi::move);
        s.secured("goods/app/live/product/batchGoodsMove", GoodsApi::topBottom);
        s.secured("goods/app/live/product/batchGoodsShelves", GoodsApi::shelves);
        s.secured("goods/app/live/product/batchGoodsMerchantShelves", GoodsApi::shelves);
        s.secured("goods/app/live/product/queryCandidateProductList", GoodsApi::candidates);
        s.secured("goods/app/live/product/queryGoodsMerchantShelvesList", GoodsApi::merchantShelves);
        s.secured("live/app/roomRecord/queryLiveRoomRecordCompanyPageList", GoodsApi::companies);
        s.secured("live/app/roomRecord/queryLiveRoomRecordOrgPageList", GoodsApi::merchants);
    }

    /** What the shops still have of a catalogue item: stock less what they sold. */
    static int available(JSONObject goods) {
        int n = 0;
        for (JSONObject shop : ApiState.objects(ApiState.array(goods, "shops"))) {
            n += shop.getIntValue("stockNum") - shop.getIntValue("selledNum");
        }
        return n;
    }

    private static JSONObject catalogue(Call c, String skuId) throws ApiException {
        JSONObject g = c.state.goods(skuId);
        if (g == null || !c.orgId().equals(g.getString("org"))) {
            throw new ApiException("5001", "商品不存在");
        }
        return g;
    }

    /** A catalogue item as CommodityItemBean, with its available stock. */
    static JSONObject item(JSONObject g) {
        JSONObject o = new JSONObject(true);
        for (String f : Arrays.asList("skuId", "spuId", "spuName", "picUrl", "salePrice", "brandId", "brandName",
                "categoryId", "categoryName", "calcUnitName", "skuSpec", "modelNumber", "chineseName", "typeOfProduct")) {
            if (g.containsKey(f)) {
                o.put(f, g.get(f));
            }
        }
        JSONArray shops = ApiState.array(g, "shops");
        if (!shops.isEmpty()) {
            JSONObject shop = shops.getJSONObject(0);
            o.put("companyId", shop.getString("companyId"));
            o.put("companyName", shop.getString("companyName"));
            o.put("merchantId", shop.getString("merchantId"));
            o.put("merchantName", shop.getString("merchantName"));
        }
        o.put("stockNum", String.valueOf(available(g)));
        return o;
    }

    private static List<JSONObject> sorted(JSONObject record) {
        List<JSONObject> goods = ApiState.objects(ApiState.array(record, "goods"));
        goods.sort(Comparator.comparingInt(g -> g.getIntValue("goodsSort")));
        return goods;
    }

    /** A room's goods item as CommodityItemBean: the catalogue item with the live settings. */
    private static JSONObject roomItem(ApiState state, JSONObject record, JSONObject entry) {
        JSONObject g = state.goods(entry.getString("skuId"));
        JSONObject o = g == null ? new JSONObject(true) : item(g);
        o.put("id", entry.getString("id"));
        o.put("skuId", entry.getString("skuId"));
        o.put("liveRecordNo", record.getString("liveRecordNo"));
        o.put("livePrice", entry.getString("livePrice"));
        o.put("stockNum", entry.getString("stockNum"));
        o.put("limitNum", entry.getString("limitNum"));
        o.put("selledNum", String.valueOf(entry.getIntValue("selledNum")));
        o.put("remainNum", String.valueOf(entry.getIntValue("stockNum") - entry.getIntValue("selledNum")));
        o.put("shelvesStatus", entry.getIntValue("shelvesStatus"));
        o.put("hotGoodsFlag", entry.getIntValue("hotGoodsFlag"));
        o.put("goodsSort", String.valueOf(entry.getIntValue("goodsSort")));
        o.put("updateTime", entry.getString("updateTime"));
        return o;
    }

    private static Object roomGoods(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        List<JSONObject> goods = sorted(r);
        JSONArray page = new JSONArray();
        for (JSONObject e : Paging.page(goods, c.integer("currentPage", 0), c.integer("pageSize", 20))) {
            page.add(roomItem(c.state, r, e));
        }
        return Paging.result(page, goods.size(), c.integer("pageSize", 20));
    }

    private static void notEnded(JSONObject r) throws ApiException {
        if (LiveApi.ENDED.equals(r.getString("liveStatus"))) {
            throw new ApiException("5002", "直播已结束，无法修改商品");
        }
    }

    /** Adds goods to a room or changes their live price, stock and limit (by id or sku id). */
    static void addGoods(Call c, JSONObject r, JSONArray products) throws ApiException {
        JSONArray goods = ApiState.array(r, "goods");
        for (int i = 0; i < products.size(); i++) {
            JSONObject p = products.getJSONObject(i);
            JSONObject g = catalogue(c, p.getString("skuId"));
            int stock;
            try {
                stock = Integer.parseInt(String.valueOf(p.get("stockNum")).trim());
            } catch (NumberFormatException e) {
                stock = 0;
            }
            if (stock <= 0) {
                throw new ApiException("5003", "请设置商品「" + g.getString("spuName") + "」的直播库存");
            }
            if (stock > available(g)) {
                throw new ApiException("5004", "商品「" + g.getString("spuName") + "」的直播库存不能超过可售库存" + available(g));
            }
            JSONObject entry = null;
            for (int k = 0; k < goods.size(); k++) {
                JSONObject e = goods.getJSONObject(k);
                if ((p.getString("id") != null && p.getString("id").equals(e.getString("id"))) || g.getString("skuId").equals(e.getString("skuId"))) {
                    entry = e;
                }
            }
            if (entry == null) {
                entry = new JSONObject(true);
                entry.put("id", "G" + c.state.nextSerial());
                entry.put("skuId", g.getString("skuId"));
                entry.put("shelvesStatus", 1);
                entry.put("hotGoodsFlag", 0);
                entry.put("selledNum", 0);
                int sort = 0;
                for (int k = 0; k < goods.size(); k++) {
                    sort = Math.max(sort, goods.getJSONObject(k).getIntValue("goodsSort"));
                }
                entry.put("goodsSort", sort + 1);
                goods.add(entry);
            }
            String livePrice = p.getString("livePrice");
            entry.put("livePrice", livePrice == null || livePrice.isEmpty() ? g.getString("salePrice") : livePrice);
            entry.put("stockNum", String.valueOf(stock));
            entry.put("limitNum", p.getString("limitNum") == null ? "" : p.getString("limitNum"));
            entry.put("updateTime", ApiState.now());
        }
    }

    private static Object addOrEdit(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        notEnded(r);
        JSONArray delete = c.params.getJSONArray("deleteProductInfoIds");
        JSONArray goods = ApiState.array(r, "goods");
        for (int i = 0; delete != null && i < delete.size(); i++) {
            String id = delete.getString(i);
            goods.removeIf(e -> id.equals(((JSONObject) e).getString("id")));
        }
        JSONArray products = c.params.getJSONArray("productList");
        if (products != null) {
            addGoods(c, r, products);
        }
        return null;
    }

    private static Object hotGoods(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        for (JSONObject e : sorted(r)) {
            if (e.getIntValue("hotGoodsFlag") == 1) {
                return roomItem(c.state, r, e);
            }
        }
        return null;
    }

    private static JSONObject entryOf(JSONObject r, String skuId) throws ApiException {
        for (JSONObject e : ApiState.objects(ApiState.array(r, "goods"))) {
            if (skuId.equals(e.getString("skuId"))) {
                return e;
            }
        }
        throw new ApiException("5005", "直播间没有该商品");
    }

    /** Makes one goods item the hot one (no skuId: none is hot any more). */
    private static Object changeHot(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        String skuId = c.str("skuId");
        JSONObject hot = null;
        if (skuId != null && !skuId.isEmpty()) {
            hot = entryOf(r, skuId);
            if (hot.getIntValue("shelvesStatus") != 1) {
                throw new ApiException("5006", "已下架的商品不能设为主推");
            }
        }
        for (JSONObject e : ApiState.objects(ApiState.array(r, "goods"))) {
            e.put("hotGoodsFlag", e == hot ? 1 : 0);
        }
        if (hot != null) {
            System.out.println("[api] IM to group " + r.getString("liveRecordNo") + ": 主推商品 " + hot.getString("skuId"));
        }
        return null;
    }

    private static void renumber(List<JSONObject> order) {
        for (int i = 0; i < order.size(); i++) {
            order.get(i).put("goodsSort", i + 1);
        }
    }

    /** Moves one item a step up (moveType 1) or down (2). */
    private static Object move(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        JSONObject e = entryOf(r, c.require("skuId", "请选择商品"));
        List<JSONObject> order = sorted(r);
        int i = order.indexOf(e);
        int j = "1".equals(c.str("moveType")) ? i - 1 : i + 1;
        if (j < 0) {
            throw new ApiException("5007", "已经是第一个商品了");
        }
        if (j >= order.size()) {
            throw new ApiException("5008", "已经是最后一个商品了");
        }
        order.set(i, order.get(j));
        order.set(j, e);
        renumber(order);
        return null;
    }

    private static List<String> ids(Object raw) {
        List<String> out = new ArrayList<>();
        if (raw instanceof JSONArray) {
            out.addAll(((JSONArray) raw).toJavaList(String.class));
        } else if (raw != null) {
            for (String s : raw.toString().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** Puts the chosen items at the top (moveType 0) or the bottom (3), keeping their order. */
    private static Object topBottom(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        List<JSONObject> chosen = new ArrayList<>();
        for (String skuId : ids(c.params.get("skuIds"))) {
            chosen.add(entryOf(r, skuId));
        }
        if (chosen.isEmpty()) {
            throw new ApiException("400", "请选择商品");
        }
        List<JSONObject> order = sorted(r);
        order.removeAll(chosen);
        if ("0".equals(c.str("moveType"))) {
            order.addAll(0, chosen);
        } else {
            order.addAll(chosen);
        }
        renumber(order);
        return null;
    }

    /** Puts the chosen items on (shelvesStatus 1) or off (0) the shelf; the hot item stays on. */
    private static Object shelves(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        notEnded(r);
        int status = c.integer("shelvesStatus", -1);
        if (status != 0 && status != 1) {
            throw new ApiException("400", "上下架状态有误");
        }
        List<JSONObject> chosen = new ArrayList<>();
        for (String skuId : ids(c.params.get("skuIds"))) {
            JSONObject e = entryOf(r, skuId);
            if (status == 0 && e.getIntValue("hotGoodsFlag") == 1) {
                throw new ApiException("5009", "含有主推商品，无法下架");
            }
            chosen.add(e);
        }
        if (chosen.isEmpty()) {
            throw new ApiException("400", "请选择商品");
        }
        for (JSONObject e : chosen) {
            e.put("shelvesStatus", status);
            e.put("updateTime", ApiState.now());
        }
        return null;
    }

    /** The org's goods that can be added to a live, in the given sale channels, by name. */
    private static Object candidates(Call c) {
        List<String> channels = ids(c.params.get("channelCodes"));
        String name = c.str("spuName");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : c.state.filter("goods", "org", c.orgId())) {
            if (!channels.isEmpty()) {
                boolean in = false;
                for (Object ch : ApiState.array(g, "channels")) {
                    in |= channels.contains(String.valueOf(ch));
                }
                if (!in) {
                    continue;
                }
            }
            if (name != null && !name.isEmpty() && !g.getString("spuName").contains(name)) {
                continue;
            }
            found.add(g);
        }
        JSONArray page = new JSONArray();
        for (JSONObject g : Paging.page(found, c.integer("currentPage", 0), c.integer("pageSize", 20))) {
            page.add(item(g));
        }
        JSONObject o = Paging.result(page, found.size(), c.integer("pageSize", 20));
        o.put("total", String.valueOf(found.size()));
        return o;
    }

    /** The shops that sell a room's goods item, with their stock, sold and remaining counts. */
    private static Object merchantShelves(Call c) throws ApiException {
        LiveApi.record(c);
        JSONObject g = catalogue(c, c.require("spuId", "请选择商品"));
        JSONArray out = new JSONArray();
        for (JSONObject shop : ApiState.objects(ApiState.array(g, "shops"))) {
            JSONObject o = new JSONObject(true);
            o.put("companyId", shop.getString("companyId"));
            o.put("companyName", shop.getString("companyName"));
            o.put("merchantId", shop.getString("merchantId"));
            o.put("merchantName", shop.getString("merchantName"));
            o.put("orgType", shop.getIntValue("orgType"));
            o.put("stockNum", String.valueOf(shop.getIntValue("stockNum")));
            o.put("selledNum", String.valueOf(shop.getIntValue("selledNum")));
            o.put("remainNum", String.valueOf(shop.getIntValue("stockNum") - shop.getIntValue("selledNum")));
            out.add(o);
        }
        return out;
    }

    /** The shops behind a room's goods, one per merchant (companyId filters by supplier). */
    private static Map<String, JSONObject> shopsOf(Call c, JSONObject r, String companyId) {
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject e : sorted(r)) {
            JSONObject g = c.state.goods(e.getString("skuId"));
            if (g == null) {
                continue;
            }
            for (JSONObject shop : ApiState.objects(ApiState.array(g, "shops"))) {
                if (companyId == null || companyId.isEmpty() || companyId.equals(shop.getString("companyId"))) {
                    out.putIfAbsent(shop.getString("merchantId"), shop);
                }
            }
        }
        return out;
    }

    private static Object companies(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        Map<String, JSONObject> companies = new LinkedHashMap<>();
        for (JSONObject e : sorted(r)) {
            JSONObject g = c.state.goods(e.getString("skuId"));
            for (JSONObject shop : g == null ? new ArrayList<JSONObject>() : ApiState.objects(ApiState.array(g, "shops"))) {
                JSONObject o = new JSONObject(true);
                o.put("companyId", shop.getString("companyId"));
                o.put("companyName", shop.getString("companyName"));
                companies.putIfAbsent(shop.getString("companyId"), o);
            }
        }
        List<JSONObject> all = new ArrayList<>(companies.values());
        JSONArray page = new JSONArray();
        page.addAll(Paging.page(all, c.integer("currentPage", 0), c.integer("pageSize", 10)));
        return Paging.result(page, all.size(), c.integer("pageSize", 10));
    }

    private static Object merchants(Call c) throws ApiException {
        JSONObject r = LiveApi.record(c);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject shop : shopsOf(c, r, c.str("companyId")).values()) {
            JSONObject o = new JSONObject(true);
            o.put("merchantId", shop.getString("merchantId"));
            o.put("merchantName", shop.getString("merchantName"));
            o.put("companyId", shop.getString("companyId"));
            o.put("companyName", shop.getString("companyName"));
            all.add(o);
        }
        JSONArray page = new JSONArray();
        page.addAll(Paging.page(all, c.integer("currentPage", 0), c.integer("pageSize", 10)));
        return Paging.result(page, all.size(), c.integer("pageSize", 10));
    }
}
