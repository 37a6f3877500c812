// Stand-in for the app's API server: live rooms and their records (notice/preheat, start, status,
// end), push and pull addresses, audience, assistants, boards, bless bags, order verification.
package apistub;

import apistub.ApiServer.ApiException;
import apistub.ApiServer.Call;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class LiveApi {

    static final String PREHEAT = "1001";
    static final String LIVE = "1002";
    static final String ENDED = "1003";
    static final String FROZEN = "1005";

    /** Record fields the server keeps to itself. */
    private static final List<String> INTERNAL = Arrays.asList("org", "goods", "audience", "luckyBags", "stats", "realStartTime", "endTime");

    private LiveApi() {
    }

    static void register(ApiServer s) {
        s.secured("live/app/roomRecord/getLivingRecord", LiveApi::living);
        s.secured("live/app/roomRecord/getNoEndLiveRecord", LiveApi::notEnded);
        s.secured("live/app/roomRecord/editDetailByRecordNo", LiveApi::detail);
        s.secured("live/app/roomRecord/createOrUpdateRoomRecord", c -> release(c, 0));
        s.secured("live/app/roomRecord/createOrUpdateReplaceRoomRecord", c -> release(c, 1));
        s.secured("live/app/roomRecord/closeLiveRoomRecord", LiveApi::close);
        s.secured("live/app/roomRecord/getTencentPushURL", LiveApi::pushUrl);
        s.secured("live/app/roomRecord/getTencentPullURL", LiveApi::pullUrl);
        s.secured("live/app/roomRecord/getLiveRoomStatus", LiveApi::roomStatus);
        s.secured("live/app/roomRecord/detailByRecordNo", LiveApi::mainPage);
        s.secured("live/app/roomRecord/publishContent", LiveApi::publishContent);
        s.secured("live/app/roomRecord/setEnlargeTimes", LiveApi::enlarge);
        s.secured("live/app/roomRecord/changePlaybackFlag", LiveApi::playback);
        s.secured("live/app/roomRecord/setSpeakSetting", LiveApi::speakSetting);
        s.secured("live/app/roomRecord/queryLiveWatchRecord", LiveApi::audience);
        s.secured("live/app/roomRecord/saveCreateLiveRoomInfo", LiveApi::event);
        s.secured("hlive/liveInviteList/getLiveInviteListLimit", c -> board(c, "inviteNum"));
        s.secured("hlive/livePraise/getLivePraiseListLimit", c -> board(c, "praiseNum"));
        s.secured("base/app/live/getQrcodeUrl", LiveApi::recordQrCode);
        s.secured("member/app/salesChannelInfo/getLiveBusinessTypes", LiveApi::businessTypes);
        s.secured("member/app/userInfo/queryUserInfoByBelongOrgId", LiveApi::assistants);
        s.secured("promotion/app/luckyBagRead/queryLuckyBagWinningByPage", LiveApi::luckyAudience);
        s.secured("promotion/app/luckyBag/start", LiveApi::startBlessBag);
        s.secured("order/app/SellOrder/getSellOrderByWriteOffCode", LiveApi::writeOffByCode);
        s.secured("order/app/scanCode/getWriteOffResult", LiveApi::writeOffResult);
    }

    // ---- records ----

    /** The record named by liveRecordNo, if it belongs to the caller's org. */
    static JSONObject record(Call c) throws ApiException {
        String no = c.require("liveRecordNo", "直播记录编号不能为空");
        JSONObject r = c.state.record(no);
        if (r == null || !c.orgId().equals(r.getString("org"))) {
            throw new ApiException("3001", "直播记录不存在");
        }
        return r;
    }

    static boolean isAnchor(Call c, JSONObject r) {
        return c.userId().equals(r.getString("userId"));
    }

    static boolean isAssistant(Call c, JSONObject r) {
        String s = r.getString("supportUserId");
        return s != null && Arrays.asList(s.split(",")).contains(c.userId());
    }

    static JSONObject roomOf(ApiState state, JSONObject r) {
        return state.room(r.getString("roomNo"));
    }

    static boolean frozen(ApiState state, JSONObject r) {
        JSONObject room = roomOf(state, r);
        return room != null && FROZEN.equals(room.getString("status"));
    }

    /** The record as the app's LiveEntranceInfoBean reads it. */
    static JSONObject entrance(ApiState state, JSONObject r) {
        JSONObject o = new JSONObject(true);
        for (String k : r.keySet()) {
            if (!INTERNAL.contains(k)) {
                o.put(k, r.get(k));
            }
        }
        o.put("liveRoomStatus", frozen(state, r) ? FROZEN : r.getString("liveStatus"));
        JSONArray goods = ApiState.array(r, "goods");
        int onShelf = 0;
        for (int i = 0; i < goods.size(); i++) {
            onShelf += goods.getJSONObject(i).getIntValue("shelvesStatus") == 1 ? 1 : 0;
        }
        o.put("goodsNum", String.valueOf(goods.size()));
        o.put("frontNum", String.valueOf(onShelf));
        o.put("userSig", "usersig-" + r.getString("userId"));
        o.put("qrCodeImgUrl", HomeApi.qrUrl(state, "live:" + r.getString("liveRecordNo")));
        o.put("path", "pages/live/room?liveRecordNo=" + r.getString("liveRecordNo"));
        JSONObject bag = r.getJSONObject("liveLuckyBagDTO");
        if (bag != null) {
            if (bag.getBooleanValue("drawn")) {
                o.remove("liveLuckyBagDTO");
            } else {
                JSONObject b = new JSONObject(true);
                for (String k : Arrays.asList("liveRecordNo", "luckyBagId", "luckyBagCode", "luckyBagName", "luckyNum", "openStartTime", "luckyDuration", "openTime")) {
                    b.put(k, bag.get(k));
                }
                o.put("liveLuckyBagDTO", b);
            }
        }
        return o;
    }

    /** The caller's records in its org that have not ended, live ones first. */
    private static JSONObject current(Call c) {
        JSONObject preheat = null;
        for (JSONObject r : c.state.records()) {
            if (!c.orgId().equals(r.getString("org")) || !(isAnchor(c, r) || isAssistant(c, r))) {
                continue;
            }
            if (LIVE.equals(r.getString("liveStatus"))) {
                return r;
            }
            if (PREHEAT.equals(r.getString("liveStatus")) && preheat == null) {
                preheat = r;
            }
        }
        return preheat;
    }

    private static Object living(Call c) {
        JSONObject r = current(c);
        return r == null ? null : entrance(c.state, r);
    }

    private static Object notEnded(Call c) {
        return living(c);
    }

    private static Object detail(Call c) throws ApiException {
        return entrance(c.state, record(c));
    }

    private static final List<String> NOTICE_FIELDS = Arrays.asList("liveChannel", "roomCoverUrl", "trailerVedioUrl",
            "liveRecordName", "liveStartTime", "businessType", "recordPassword", "supportUserId", "liveMethod",
            "playbackFlag", "orgInfoList", "isEnablePoint", "isLadder", "pointLadderList", "enlargeTimes");

    /** Creates a notice (a record in preheat) with its goods, or edits one by liveRecordNo. */
    private static Object release(Call c, int type) throws ApiException {
        c.require("liveRecordName", "请填写直播标题");
        c.require("roomCoverUrl", "请上传直播封面");
        JSONObject r;
        String no = c.str("liveRecordNo");
        if (no != null && !no.isEmpty()) {
            r = record(c);
            if (!isAnchor(c, r)) {
                throw new ApiException("3002", "只有主播可以编辑直播预告");
            }
            if (ENDED.equals(r.getString("liveStatus"))) {
                throw new ApiException("3003", "直播已结束，无法编辑");
            }
        } else {
            if (current(c) != null && isAnchor(c, current(c))) {
                throw new ApiException("3004", "您已有未结束的直播，请勿重复创建");
            }
            r = new JSONObject(true);
            r.put("liveRecordNo", "L" + c.state.nextSerial());
            r.put("roomNo", roomFor(c).getString("roomNo"));
            r.put("accountNo", c.userId());
            r.put("userId", c.userId());
            r.put("org", c.orgId());
            r.put("type", type);
            r.put("liveStatus", PREHEAT);
            // A live started at once sends no start time.
            r.put("liveStartTime", ApiState.now());
            r.put("content", "");
            r.put("goods", new JSONArray());
            r.put("audience", new JSONArray());
            JSONArray products = c.params.getJSONArray("productList");
            if (products != null) {
                GoodsApi.addGoods(c, r, products);
            }
            c.state.dataArray("records").add(r);
        }
        for (String f : NOTICE_FIELDS) {
            if (c.params.get(f) != null) {
                r.put(f, c.params.get(f));
            }
        }
        return r.getString("liveRecordNo");
    }

    private static JSONObject roomFor(Call c) {
        for (JSONObject room : c.state.list("rooms")) {
            if (c.orgId().equals(room.getString("org")) && c.userId().equals(room.getString("accountNo"))) {
                return room;
            }
        }
        JSONObject room = new JSONObject(true);
        room.put("roomNo", "R" + c.state.nextSerial());
        room.put("org", c.orgId());
        room.put("accountNo", c.userId());
        room.put("status", "1000");
        c.state.dataArray("rooms").add(room);
        return room;
    }

    /** Ends a record: a notice is closed, a live is brought down. */
    private static Object close(Call c) throws ApiException {
        JSONObject r = record(c);
        if (!isAnchor(c, r)) {
            throw new ApiException("3005", "只有主播可以结束直播");
        }
        if (ENDED.equals(r.getString("liveStatus"))) {
            throw new ApiException("3006", "直播已结束");
        }
        r.put("liveStatus", ENDED);
        r.put("endTime", ApiState.now());
        return null;
    }

    /** The push address; asking for it starts the live. */
    private static Object pushUrl(Call c) throws ApiException {
        JSONObject r = record(c);
        if (!isAnchor(c, r)) {
            throw new ApiException("3007", "只有主播可以开播");
        }
        if (frozen(c.state, r)) {
            throw new ApiException("3008", "当前直播间已被冻结，请联系平台管理员处理");
        }
        if (ENDED.equals(r.getString("liveStatus"))) {
            throw new ApiException("3006", "直播已结束");
        }
        if (!LIVE.equals(r.getString("liveStatus"))) {
            r.put("liveStatus", LIVE);
            r.put("realStartTime", ApiState.now());
        }
        String no = r.getString("liveRecordNo");
        return "rtmp://127.0.0.1/live/" + no + "?txSecret=" + Integer.toHexString((no + c.userId()).hashCode()) + "&txTime=" + Long.toHexString(System.currentTimeMillis() / 1000 + 86400);
    }

    private static Object pullUrl(Call c) throws ApiException {
        JSONObject r = record(c);
        if (!LIVE.equals(r.getString("liveStatus"))) {
            throw new ApiException("3009", "直播尚未开始");
        }
        return "rtmp://127.0.0.1/live/" + r.getString("liveRecordNo");
    }

    private static Object roomStatus(Call c) throws ApiException {
        JSONObject r = record(c);
        return frozen(c.state, r) ? FROZEN : r.getString("liveStatus");
    }

    private static List<JSONObject> audienceOf(JSONObject r) {
        return ApiState.objects(ApiState.array(r, "audience"));
    }

    /** The figures of the live room page (RspLiveRoomMainPageBean). */
    private static Object mainPage(Call c) throws ApiException {
        JSONObject r = record(c);
        List<JSONObject> audience = audienceOf(r);
        int fans = 0;
        int praise = 0;
        long watch = 0;
        for (JSONObject a : audience) {
            fans += a.getBooleanValue("fans") ? 1 : 0;
            praise += a.getIntValue("praiseNum");
            watch += a.getLongValue("watchSeconds");
        }
        JSONObject stats = r.getJSONObject("stats") == null ? new JSONObject() : r.getJSONObject("stats");
        int enlarge = Math.max(1, r.getIntValue("enlargeTimes"));
        JSONObject o = new JSONObject(true);
        long already = 0;
        if (LIVE.equals(r.getString("liveStatus")) && r.getString("realStartTime") != null) {
            already = Duration.between(LocalDateTime.parse(r.getString("realStartTime"), ApiState.TIME), LocalDateTime.now()).getSeconds();
        }
        long avg = audience.isEmpty() ? 0 : watch / audience.size();
        o.put("alreadyLiveTime", already);
        o.put("avgLiveTime", (avg / 60) + "分" + (avg % 60) + "秒");
        o.put("liveChannel", r.getString("liveChannel"));
        o.put("liveFansNum", String.valueOf(fans));
        o.put("liveNotFansNum", String.valueOf(audience.size() - fans));
        o.put("livePraiseList", top(c, r, "praiseNum", 3));
        o.put("liveRecordNo", r.getString("liveRecordNo"));
        o.put("newFansNum", String.valueOf(stats.getIntValue("newFansNum")));
        o.put("path", "pages/live/room?liveRecordNo=" + r.getString("liveRecordNo"));
        o.put("popularity", String.valueOf(audience.size() * enlarge));
        o.put("praiseNum", String.valueOf(praise));
        o.put("qrCodeImgUrl", HomeApi.qrUrl(c.state, "live:" + r.getString("liveRecordNo")));
        o.put("roomNo", r.getString("roomNo"));
        o.put("storeOrderAmount", stats.getString("storeOrderAmount") == null ? "0.00" : stats.getString("storeOrderAmount"));
        o.put("storeOrderNum", String.valueOf(stats.getIntValue("storeOrderNum")));
        o.put("userSig", "usersig-" + c.userId());
        o.put("watchUv", String.valueOf(audience.size()));
        return o;
    }

    /** The room notice the anchor or an assistant publishes; it goes to the room's chat group. */
    private static Object publishContent(Call c) throws ApiException {
        JSONObject r = record(c);
        if (!isAnchor(c, r) && !isAssistant(c, r)) {
            throw new ApiException("3010", "只有主播和助理可以发布公告");
        }
        String content = c.str("content") == null ? "" : c.str("content");
        r.put("content", content);
        System.out.println("[api] IM to group " + r.getString("liveRecordNo") + ": 公告 " + content);
        JSONObject o = new JSONObject(true);
        o.put("content", content);
        o.put("liveRecordNo", r.getString("liveRecordNo"));
        o.put("liveStatus", r.getString("liveStatus"));
        o.put("liveStatusStr", LIVE.equals(r.getString("liveStatus")) ? "直播中" : PREHEAT.equals(r.getString("liveStatus")) ? "预告中" : "已结束");
        o.put("miniProgramCodeUrl", HomeApi.qrUrl(c.state, "live:" + r.getString("liveRecordNo")));
        o.put("miniProgramPage", "pages/live/room");
        o.put("miniProgramPageUrl", "pages/live/room?liveRecordNo=" + r.getString("liveRecordNo"));
        o.put("roomCoverUrl", r.getString("roomCoverUrl"));
        o.put("roomName", r.getString("liveRecordName"));
        o.put("roomNo", r.getString("roomNo"));
        o.put("shareUrl", c.state.base + "/h5/live/room?liveRecordNo=" + r.getString("liveRecordNo"));
        o.put("trailerFlag", r.getString("trailerVedioUrl") == null || r.getString("trailerVedioUrl").isEmpty() ? 0 : 1);
        o.put("trailerStartTime", r.getString("liveStartTime"));
        o.put("trailerVedioUrl", r.getString("trailerVedioUrl"));
        return o;
    }

    private static Object enlarge(Call c) throws ApiException {
        JSONObject r = record(c);
        int times = c.integer("enlargeTimes", 0);
        if (times < 1 || times > 10) {
            throw new ApiException("3011", "人气放大倍数需在1到10倍之间");
        }
        r.put("enlargeTimes", String.valueOf(times));
        return null;
    }

    private static Object playback(Call c) throws ApiException {
        JSONObject r = record(c);
        int flag = c.integer("playbackFlag", -1);
        if (flag != 0 && flag != 1) {
            throw new ApiException("400", "回放设置有误");
        }
        r.put("playbackFlag", flag);
        return null;
    }

    /** Mutes (speakFlag 1) or unmutes (2) one of the room's audience. */
    private static Object speakSetting(Call c) throws ApiException {
        JSONObject r = record(c);
        String memberId = c.require("memberId", "请选择观众");
        String flag = c.require("speakFlag", "请选择发言权限");
        if (!"1".equals(flag) && !"2".equals(flag)) {
            throw new ApiException("400", "发言权限有误");
        }
        for (JSONObject a : audienceOf(r)) {
            if (memberId.equals(a.getString("memberId"))) {
                a.put("speakFlag", Integer.parseInt(flag));
                System.out.println("[api] IM to group " + r.getString("liveRecordNo") + ": " + a.getString("nickname") + ("1".equals(flag) ? " 已被禁言" : " 已解除禁言"));
                return null;
            }
        }
        throw new ApiException("3012", "该观众不在直播间");
    }

    /** The room's audience, a page at a time, searched by nickname or mobile. */
    private static Object audience(Call c) throws ApiException {
        JSONObject r = record(c);
        String key = c.str("searchKey");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : audienceOf(r)) {
            if (key == null || key.isEmpty() || a.getString("nickname").contains(key) || a.getString("mobile").contains(key)) {
                found.add(a);
            }
        }
        JSONArray page = new JSONArray();
        for (JSONObject a : Paging.page(found, c.integer("currentPage", 0), c.integer("pageSize", 20))) {
            JSONObject o = new JSONObject(true);
            o.put("memberId", a.getString("memberId"));
            o.put("nickname", a.getString("nickname"));
            o.put("mobile", a.getString("mobile"));
            o.put("logoUrl", a.getString("logoUrl"));
            o.put("speakFlag", a.getIntValue("speakFlag"));
            page.add(o);
        }
        return Paging.result(page, found.size(), c.integer("pageSize", 20));
    }

    private static Object event(Call c) {
        JSONObject e = new JSONObject(true);
        e.putAll(c.params);
        e.put("accountId", c.userId());
        e.put("receivedAt", ApiState.now());
        c.state.events.add(e);
        return null;
    }

    private static JSONArray top(Call c, JSONObject r, String field, int limit) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : audienceOf(r)) {
            if (a.getIntValue(field) > 0) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue(field)).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject a : list.subList(0, Math.min(limit, list.size()))) {
            JSONObject o = new JSONObject(true);
            o.put("fansAccountNo", a.getString("memberId"));
            o.put("headImg", a.getString("logoUrl"));
            o.put("liveRecordNo", r.getString("liveRecordNo"));
            o.put("nickName", a.getString("nickname"));
            o.put("praiseNum", String.valueOf(a.getIntValue("praiseNum")));
            o.put("inviteNum", String.valueOf(a.getIntValue("inviteNum")));
            o.put("roomNo", r.getString("roomNo"));
            out.add(o);
        }
        return out;
    }

    /** The praise or invite board of a room: its top audience, at most limitSize. */
    private static Object board(Call c, String field) throws ApiException {
        return top(c, record(c), field, c.integer("limitSize", 30));
    }

    private static Object recordQrCode(Call c) throws ApiException {
        return HomeApi.qrUrl(c.state, "live:" + record(c).getString("liveRecordNo"));
    }

    private static Object businessTypes(Call c) {
        JSONObject org = c.org();
        JSONArray infos = new JSONArray();
        List<String> codes = org.getJSONArray("liveChannelCodes").toJavaList(String.class);
        for (JSONObject ch : c.state.list("channels")) {
            if (codes.contains(ch.getString("channelCode"))) {
                JSONObject o = new JSONObject(true);
                o.put("channelCode", ch.getString("channelCode"));
                o.put("channelName", ch.getString("channelName"));
                infos.add(o);
            }
        }
        JSONObject t = new JSONObject(true);
        t.put("businessType", org.getString("liveBusinessType"));
        t.put("channelInfos", infos);
        JSONArray out = new JSONArray();
        out.add(t);
        return out;
    }

    /** The other members of the caller's org, who can be made assistants of a live. */
    private static Object assistants(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject a : c.state.accounts()) {
            if (!a.getString("id").equals(c.userId()) && AccountApi.link(a, c.orgId()) != null) {
                JSONObject o = new JSONObject(true);
                o.put("id", a.getString("id"));
                o.put("name", a.getString("name"));
                o.put("mobile", a.getString("mobile"));
                o.put("headPicUrl", a.getString("headPicUrl"));
                out.add(o);
            }
        }
        return out;
    }

    // ---- bless bags ----

    private static JSONObject bag(Call c, String id) throws ApiException {
        for (JSONObject r : c.state.records()) {
            if (!c.orgId().equals(r.getString("org"))) {
                continue;
            }
            for (JSONObject b : ApiState.objects(ApiState.array(r, "luckyBags"))) {
                if (id.equals(b.getString("luckyBagId"))) {
                    return b;
                }
            }
        }
        throw new ApiException("3013", "福袋不存在");
    }

    /** The winners of a bag, drawn from the room's audience once the bag has opened. */
    private static Object luckyAudience(Call c) throws ApiException {
        JSONObject b = c.state.drawIfDue(bag(c, c.require("luckyBagId", "福袋不存在")));
        List<JSONObject> winners = ApiState.objects(b.getJSONArray("winners"));
        JSONArray page = new JSONArray();
        for (JSONObject w : Paging.page(winners, c.integer("currentPage", 0), c.integer("pageSize", 100))) {
            JSONObject o = new JSONObject(true);
            o.put("nickName", w.getString("nickName"));
            o.put("luckyPrizeGoodsName", w.getString("luckyPrizeGoodsName"));
            o.put("prizeDes", w.getString("prizeDes"));
            page.add(o);
        }
        return Paging.result(page, winners.size(), c.integer("pageSize", 100));
    }

    /** Starts a bless bag in a live room (the call of the bless bag page). */
    private static Object startBlessBag(Call c) throws ApiException {
        JSONObject r = record(c);
        if (!isAnchor(c, r) && !isAssistant(c, r)) {
            throw new ApiException("3014", "只有主播和助理可以发起福袋");
        }
        if (!LIVE.equals(r.getString("liveStatus"))) {
            throw new ApiException("3009", "直播尚未开始");
        }
        JSONObject old = r.getJSONObject("liveLuckyBagDTO");
        if (old != null && !c.state.drawIfDue(old).getBooleanValue("drawn")) {
            throw new ApiException("3015", "当前福袋尚未开奖，请稍后再发起");
        }
        int num = c.integer("luckyNum", 0);
        int minutes = c.integer("luckyDuration", 0);
        if (num < 1 || minutes < 0) {
            throw new ApiException("400", "请设置中奖人数和开奖时间");
        }
        JSONObject bag = c.state.startBlessBag(r.getString("liveRecordNo"), c.require("luckyBagName", "请填写福袋名称"), num, minutes,
                c.str("prizeGoodsName") == null ? c.str("luckyBagName") : c.str("prizeGoodsName"));
        return bag.getString("luckyBagId");
    }

    // ---- order verification ----

    private static JSONObject writeOff(Call c) throws ApiException {
        String code = c.require("writeOffCode", "请输入核销码");
        JSONObject w = c.state.writeOff(code);
        if (w == null || !c.orgId().equals(w.getString("org"))) {
            throw new ApiException("4001", "核销码不存在");
        }
        if (w.getBooleanValue("verified")) {
            throw new ApiException("4002", "该核销码已核销，请勿重复核销");
        }
        return w;
    }

    private static void verify(Call c, JSONObject w) {
        w.put("verified", true);
        w.put("verifiedBy", c.userId());
        w.put("verifyTime", ApiState.now());
    }

    /**
     * A pickup order is verified at once ("0"); an order that still has to be shipped answers with
     * its order code, for the shipping page.
     */
    private static Object writeOffByCode(Call c) throws ApiException {
        JSONObject w = writeOff(c);
        if (w.getBooleanValue("needShip")) {
            return w.getString("orderCode");
        }
        verify(c, w);
        return "0";
    }

    private static Object writeOffResult(Call c) throws ApiException {
        JSONObject w = writeOff(c);
        verify(c, w);
        JSONObject o = new JSONObject(true);
        o.put("writeOffType", w.getIntValue("writeOffType"));
        o.put("writeOffTypeDesc", w.getString("writeOffTypeDesc"));
        o.put("writeOffResultCode", w.getString("writeOffCode"));
        return o;
    }
}
