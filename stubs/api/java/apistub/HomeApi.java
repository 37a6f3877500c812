// Stand-in for the app's API server: the home screen (data board, function menu, sale channels,
// agent orgs, QR code, statements) and the messages.
package apistub;

import apistub.ApiServer.ApiException;
import apistub.ApiServer.Call;
import apistub.ApiServer.Reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(ApiServer s) {
        s.secured("member/app/messageAndUserInfo/querySystemMessgaeNum", HomeApi::unreadCount);
        s.secured("member/app/messageAndUserInfo/queryMessagePageList", HomeApi::messages);
        s.secured("member/app/messageAndUserInfo/updateSystemMessgaeById", HomeApi::readOne);
        s.secured("member/app/messageAndUserInfo/updateSystemMessageReadAll", HomeApi::readAll);
        s.secured("member/app/messageAndUserInfo/icreaseReadTimes", HomeApi::readTimes);
        s.secured("member/app/salesChannelInfo/listChannelByOrgInfo", HomeApi::saleChannels);
        s.secured("member/app/leftMenuManage/getLeftMenuByType", HomeApi::functionMenu);
        s.secured("member/MenuRole/menuAuth", HomeApi::functionAuth);
        s.secured("member/MenuRole/queryMenuByDataOverview", HomeApi::customBoardAuth);
        s.secured("bi/app/homepage/dataGeneral", HomeApi::dataBoard);
        s.secured("member/app/orgInfo/queryAllAgentInfos", HomeApi::agentOrgs);
        s.secured("base/app/member/getQrcodeUrl", HomeApi::groupQrCode);
        s.secured("member/app/memberInfo/accountStatement", HomeApi::statement);
        s.secured("operation/order/queryMealByOrgId", HomeApi::orgPackage);
    }

    // ---- messages ----

    private static List<JSONObject> visibleMessages(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : c.state.messages(c.orgId())) {
            if (m.getIntValue("isDeleted") == 0) {
                out.add(m);
            }
        }
        return out;
    }

    private static Object unreadCount(Call c) {
        int n = 0;
        for (JSONObject m : visibleMessages(c)) {
            if (m.getIntValue("isRead") == 0) {
                n++;
            }
        }
        return n;
    }

    /** A page of messages (currentPage from 0); isHomePage=1 gives the unread home reminders. */
    private static Object messages(Call c) {
        boolean home = "1".equals(c.str("isHomePage"));
        String key = c.str("name");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : visibleMessages(c)) {
            if (home && (!m.getBooleanValue("homePage") || m.getIntValue("isRead") == 1)) {
                continue;
            }
            if (key != null && !key.isEmpty() && !(m.getString("msgTitle") + m.getString("msgContent")).contains(key)) {
                continue;
            }
            found.add(m);
        }
        JSONArray page = new JSONArray();
        for (JSONObject m : Paging.page(found, c.integer("currentPage", 0), c.integer("pageSize", 10))) {
            JSONObject o = new JSONObject(true);
            o.put("id", m.getString("id"));
            o.put("msgType", m.getIntValue("msgType"));
            o.put("msgTitle", m.getString("msgTitle"));
            // The app URL-decodes the content it shows.
            o.put("msgContent", URLEncoder.encode(m.getString("msgContent"), StandardCharsets.UTF_8));
            o.put("msgSource", m.getString("msgSource"));
            o.put("createUserName", m.getString("createUserName"));
            o.put("createUserTime", m.getString("createUserTime"));
            o.put("isRead", m.getIntValue("isRead"));
            o.put("isDeleted", m.getIntValue("isDeleted"));
            page.add(o);
        }
        return Paging.result(page, found.size(), c.integer("pageSize", 10));
    }

    private static JSONObject ownMessage(Call c) throws ApiException {
        JSONObject m = c.state.message(c.str("id"));
        if (m == null || !c.orgId().equals(m.getString("org"))) {
            throw new ApiException("2001", "消息不存在");
        }
        return m;
    }

    private static Object readOne(Call c) throws ApiException {
        ownMessage(c).put("isRead", 1);
        return null;
    }

    private static Object readAll(Call c) {
        for (JSONObject m : visibleMessages(c)) {
            m.put("isRead", 1);
        }
        return null;
    }

    private static Object readTimes(Call c) throws ApiException {
        JSONObject m = ownMessage(c);
        String key = "readTimes" + (c.str("terminal") == null ? "" : c.str("terminal"));
        m.put(key, m.getIntValue(key) + 1);
        return null;
    }

    // ---- home ----

    /** The org's sale channels grouped by business ({"零售业务": [channel, ...]}); lineType filters. */
    private static Object saleChannels(Call c) {
        List<String> codes = c.org().getJSONArray("channelCodes").toJavaList(String.class);
        String lineType = c.str("lineType");
        JSONObject grouped = new JSONObject(true);
        for (JSONObject ch : c.state.list("channels")) {
            if (!codes.contains(ch.getString("channelCode"))) {
                continue;
            }
            if (lineType != null && !lineType.isEmpty() && !lineType.equals(ch.getString("lineType"))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            for (String f : Arrays.asList("identityType", "channelCode", "channelDesc", "channelName", "lineType", "type", "selfSupportType")) {
                o.put(f, ch.get(f));
            }
            String business = ch.getString("business");
            if (!grouped.containsKey(business)) {
                grouped.put(business, new JSONArray());
            }
            grouped.getJSONArray(business).add(o);
        }
        return grouped;
    }

    private static JSONObject menuOf(Call c) {
        return c.state.root().getJSONObject("menus").getJSONObject(c.org().getString("menu"));
    }

    private static Object functionMenu(Call c) {
        return menuOf(c);
    }

    private static JSONObject findMenu(JSONArray items, String id) {
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject m = items.getJSONObject(i);
            if (id.equals(m.getString("id"))) {
                return m;
            }
            JSONObject found = findMenu(m.getJSONArray("children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when the org's menu holds the function and grants it; false carries the reason. */
    private static Object functionAuth(Call c) throws ApiException {
        String id = c.require("menuId", "菜单不存在");
        JSONObject m = findMenu(menuOf(c).getJSONArray("children"), id);
        if (m == null || Boolean.FALSE.equals(m.getBoolean("auth"))) {
            return new Reply(false, "暂无该功能权限，请联系管理员开通");
        }
        return new Reply(true, "操作成功");
    }

    private static Object customBoardAuth(Call c) {
        return c.org().getBooleanValue("customBoard");
    }

    /** The orgs under an org, at any depth. */
    static List<JSONObject> descendants(ApiState state, String orgId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : state.orgs()) {
            if (orgId.equals(o.getString("parentId"))) {
                out.add(o);
                out.addAll(descendants(state, o.getString("orgId")));
            }
        }
        return out;
    }

    private static Object agentOrgs(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject o : descendants(c.state, c.orgId())) {
            JSONObject a = new JSONObject(true);
            a.put("orgId", o.getString("orgId"));
            a.put("orgName", o.getString("orgName"));
            list.add(a);
        }
        JSONObject data = new JSONObject(true);
        data.put("data", list);
        return data;
    }

    /**
     * The board figures of the period [startTime, endTime] for the sale channels in businessType,
     * summed over the org's daily figures (companyId picks one org under the user's own; empty
     * means the user's org and all under it).
     */
    private static Object dataBoard(Call c) throws ApiException {
        List<String> orgIds = new ArrayList<>();
        String companyId = c.str("companyId");
        List<JSONObject> under = descendants(c.state, c.orgId());
        if (companyId != null && !companyId.isEmpty()) {
            boolean allowed = companyId.equals(c.orgId());
            for (JSONObject o : under) {
                allowed |= companyId.equals(o.getString("orgId"));
            }
            if (!allowed) {
                throw new ApiException("2002", "无权查看该机构的数据");
            }
            orgIds.add(companyId);
        } else {
            orgIds.add(c.orgId());
            for (JSONObject o : under) {
                orgIds.add(o.getString("orgId"));
            }
        }
        List<String> channels = new ArrayList<>();
        String business = c.str("businessType");
        if (business != null && !business.isEmpty()) {
            channels.addAll(Arrays.asList(business.split(",")));
        }
        LocalDateTime start = parse(c.str("startTime"), LocalDate.now().minusDays(30).atTime(23, 59, 59));
        LocalDateTime end = parse(c.str("endTime"), LocalDateTime.now());
        Map<String, BigDecimal> sum = new LinkedHashMap<>();
        for (String f : Arrays.asList("payAmount", "orders", "buyers", "newMembers", "cardAmount", "refundOrders",
                "refundAmount", "liveCount", "visitors", "liveOrderAmount", "liveOrderCount")) {
            sum.put(f, BigDecimal.ZERO);
        }
        for (JSONObject day : c.state.list("boardDays")) {
            if (!orgIds.contains(day.getString("org"))) {
                continue;
            }
            if (!channels.isEmpty() && !channels.contains(day.getString("channel"))) {
                continue;
            }
            LocalDateTime at = LocalDate.now().minusDays(day.getIntValue("daysAgo")).atTime(12, 0);
            if (!at.isAfter(start) || at.isAfter(end.toLocalDate().atTime(23, 59, 59))) {
                continue;
            }
            for (Map.Entry<String, BigDecimal> e : sum.entrySet()) {
                BigDecimal v = day.getBigDecimal(e.getKey());
                if (v != null) {
                    e.setValue(e.getValue().add(v));
                }
            }
        }
        DecimalFormat money = new DecimalFormat("#,##0.00");
        DecimalFormat count = new DecimalFormat("#,##0");
        BigDecimal buyers = sum.get("buyers");
        BigDecimal pct = buyers.signum() == 0 ? BigDecimal.ZERO : sum.get("payAmount").divide(buyers, 2, RoundingMode.HALF_UP);
        JSONObject board = new JSONObject(true);
        board.put("orderPayAmountText", money.format(sum.get("payAmount")));
        board.put("numText", count.format(sum.get("orders")));
        board.put("buyerNumText", count.format(buyers));
        board.put("orderPctText", money.format(pct));
        board.put("memberIncreaseNumText", count.format(sum.get("newMembers")));
        board.put("memberCardAmountText", money.format(sum.get("cardAmount")));
        board.put("refundNumText", count.format(sum.get("refundOrders")));
        board.put("refundAmountText", money.format(sum.get("refundAmount")));
        board.put("liveCount", count.format(sum.get("liveCount")));
        board.put("visitorCount", count.format(sum.get("visitors")));
        board.put("liveOrderAmount", money.format(sum.get("liveOrderAmount")));
        board.put("liveOrderCount", count.format(sum.get("liveOrderCount")));
        return board;
    }

    private static LocalDateTime parse(String s, LocalDateTime fallback) throws ApiException {
        if (s == null || s.isEmpty()) {
            return fallback;
        }
        try {
            return LocalDateTime.parse(s, ApiState.TIME);
        } catch (RuntimeException e) {
            throw new ApiException("400", "时间格式错误");
        }
    }

    static String qrUrl(ApiState state, String content) {
        return state.base + "/qrcode?content=" + URLEncoder.encode(content, StandardCharsets.UTF_8);
    }

    /** The QR code of the org's WeChat group. */
    private static Object groupQrCode(Call c) {
        return qrUrl(c.state, "weixin-group:" + c.orgId());
    }

    /** The link of the org's statement for one of its sale channels. */
    private static Object statement(Call c) throws ApiException {
        String channel = c.require("channelCode", "请选择业务类型");
        if (!c.org().getJSONArray("channelCodes").contains(channel)) {
            throw new ApiException("2003", "该业务渠道暂无对账单");
        }
        return c.state.base + "/h5/statement?orgId=" + c.orgId() + "&channelCode=" + channel;
    }

    /** The org's package (套餐), or null when it has none. */
    private static Object orgPackage(Call c) {
        return c.org().getJSONObject("meal");
    }
}
