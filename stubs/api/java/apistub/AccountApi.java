// Stand-in for the app's API server: login, password recovery by SMS code, user info, push
// registration, the update check and the address dictionary.
package apistub;

import apistub.ApiServer.ApiException;
import apistub.ApiServer.Call;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Account calls are answered from in-memory ApiState. register binds each path to a handler
 * through open or secured, and the secured handlers read the caller's session. Login checks the
 * password, needs an orgId when the account is in more than one org, and stores a session under a
 * random token. Recovery runs in three steps: getVerificationCode, then findPassword, then
 * resetPassword. findPassword accepts a code for five minutes and drops it once it is used or
 * expired, then gives each account of that mobile a reset ticket. resetPassword spends those
 * tickets and ends those accounts' sessions. The update check keeps the highest versionNo by
 * dotted numeric comparison, with missing parts counted as zero, so 1.2 against 1.2.1 gives -1.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.open("member/loginLog/loginFindOrgInfo", AccountApi::checkBeforeLogin);
        s.open("auth/login", AccountApi::login);
        s.open("member/loginInfo/getVerificationCode", AccountApi::sendSmsCode);
        s.open("member/loginInfo/findPassword", AccountApi::checkSmsCode);
        s.open("member/loginInfo/resetPassword", AccountApi::resetPassword);
        s.open("member/storeAppVersion/getStoreAppVersion", AccountApi::checkAppUpdate);
        s.open("base/app/baseAddress/queryBaseAddressByParam", AccountApi::dictionary);
        s.secured("member/userInfo/getLoginUserInfo", AccountApi::userInfo);
        s.secured("member/app/terminal/register", AccountApi::bindPush);
    }

    /** The account of a user name (or mobile) whose password matches. */
    private static JSONObject checkPassword(Call c) throws ApiException {
        String username = c.require("username", "请输入账号");
        String password = c.require("password", "请输入密码");
        JSONObject account = c.state.account(username);
        if (account == null) {
            throw new ApiException("1001", "账号不存在");
        }
        if (!password.equals(account.getString("password"))) {
            throw new ApiException("1002", "密码错误");
        }
        return account;
    }

    private static Object checkBeforeLogin(Call c) throws ApiException {
        JSONObject account = checkPassword(c);
        JSONArray orgs = account.getJSONArray("orgs");
        JSONArray orgInfo = new JSONArray();
        for (int i = 0; i < orgs.size(); i++) {
            JSONObject link = orgs.getJSONObject(i);
            JSONObject org = c.state.org(link.getString("orgId"));
            JSONObject o = new JSONObject(true);
            o.put("orgId", org.getString("orgId"));
            o.put("orgCode", org.getString("orgCode"));
            o.put("orgName", org.getString("orgName"));
            o.put("orgType", org.getString("orgType"));
            o.put("saleChannel", String.join(",", org.getJSONArray("channelCodes").toJavaList(String.class)));
            o.put("accountType", link.getIntValue("mainAccount"));
            orgInfo.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("isLogin", orgs.size() > 1 ? "1" : "0");
        data.put("orgInfo", orgInfo);
        return data;
    }

    private static Object login(Call c) throws ApiException {
        JSONObject account = checkPassword(c);
        JSONArray orgs = account.getJSONArray("orgs");
        String orgId = c.str("orgId");
        if (orgId == null || orgId.isEmpty()) {
            if (orgs.size() > 1) {
                throw new ApiException("1003", "请选择要登录的组织");
            }
            orgId = orgs.getJSONObject(0).getString("orgId");
        } else if (link(account, orgId) == null) {
            throw new ApiException("1004", "您不是该组织的成员，无法登录");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject(true);
        session.put("token", token);
        session.put("accountId", account.getString("id"));
        session.put("orgId", orgId);
        session.put("loginTime", System.currentTimeMillis());
        c.state.sessions.put(token, session);
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        return data;
    }

    static JSONObject link(JSONObject account, String orgId) {
        JSONArray orgs = account.getJSONArray("orgs");
        for (int i = 0; i < orgs.size(); i++) {
            if (orgId.equals(orgs.getJSONObject(i).getString("orgId"))) {
                return orgs.getJSONObject(i);
            }
        }
        return null;
    }

    private static List<JSONObject> accountsOfMobile(Call c, String mobile) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : c.state.accounts()) {
            if (mobile.equals(a.getString("mobile"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static Object sendSmsCode(Call c) throws ApiException {
        String mobile = c.require("mobile", "请输入手机号");
        c.require("validate", "请先完成安全验证");
        if (accountsOfMobile(c, mobile).isEmpty()) {
            throw new ApiException("1005", "该手机号未注册");
        }
        String code = String.format("%06d", c.state.random.nextInt(1000000));
        JSONObject sms = new JSONObject(true);
        sms.put("code", code);
        sms.put("issued", LocalDateTime.now().format(ApiState.TIME));
        c.state.smsCodes.put(mobile, sms);
        // The code is only printed to standard output here; nothing is sent to the phone.
        System.out.println("[api] SMS code for " + mobile + ": " + code);
        return null;
    }

    private static Object checkSmsCode(Call c) throws ApiException {
        String mobile = c.require("mobile", "请输入手机号");
        String code = c.require("verificationCode", "请输入验证码");
        JSONObject sms = c.state.smsCodes.get(mobile);
        if (sms == null || !code.equals(sms.getString("code"))) {
            throw new ApiException("1006", "验证码错误");
        }
        if (LocalDateTime.parse(sms.getString("issued"), ApiState.TIME).plusMinutes(5).isBefore(LocalDateTime.now())) {
            c.state.smsCodes.remove(mobile);
            throw new ApiException("1007", "验证码已过期，请重新获取");
        }
        c.state.smsCodes.remove(mobile);
        JSONArray ids = new JSONArray();
        for (JSONObject a : accountsOfMobile(c, mobile)) {
            ids.add(a.getString("id"));
            if (!c.state.resetTickets.contains(a.getString("id"))) {
                c.state.resetTickets.add(a.getString("id"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("stringId", ids);
        return data;
    }

    private static Object resetPassword(Call c) throws ApiException {
        Object raw = c.params.get("stringId");
        List<String> ids = new ArrayList<>();
        if (raw instanceof JSONArray) {
            ids.addAll(((JSONArray) raw).toJavaList(String.class));
        } else if (raw != null && !raw.toString().isEmpty()) {
            for (String id : raw.toString().split(",")) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty() || !c.state.resetTickets.containsAll(ids)) {
            throw new ApiException("1008", "验证已失效，请重新获取验证码");
        }
        String password = c.require("password", "请输入新密码");
        if (password.length() < 6) {
            throw new ApiException("1009", "密码长度不能少于6位");
        }
        if (!password.equals(c.str("againPassword"))) {
            throw new ApiException("1010", "两次输入的密码不一致");
        }
        for (String id : ids) {
            c.state.account(id).put("password", password);
            c.state.resetTickets.remove(id);
            // A new password ends the account's sessions.
            for (Iterator<JSONObject> it = c.state.sessions.values().iterator(); it.hasNext(); ) {
                if (id.equals(it.next().getString("accountId"))) {
                    it.remove();
                }
            }
        }
        return null;
    }

    /** The UserInfoBean of the session: the account as a member of the org it logged in to. */
    static JSONObject userInfoOf(ApiState state, JSONObject session) {
        JSONObject account = state.account(session.getString("accountId"));
        JSONObject org = state.org(session.getString("orgId"));
        JSONObject link = link(account, org.getString("orgId"));
        JSONObject u = new JSONObject(true);
        u.put("id", account.getString("id"));
        u.put("username", account.getString("username"));
        u.put("name", account.getString("name"));
        u.put("mobile", account.getString("mobile"));
        u.put("headPicUrl", account.getString("headPicUrl"));
        u.put("employeeNum", account.getString("employeeNum"));
        u.put("mainAccount", link.getIntValue("mainAccount"));
        u.put("userType", Integer.parseInt(org.getString("orgType")));
        u.put("companyType", org.getString("companyType"));
        u.put("orderChannel", org.getString("orderChannel"));
        u.put("belongOrgId", org.getString("orgId"));
        u.put("belongOrgName", org.getString("orgName"));
        u.put("belongOrgAddress", org.getString("address"));
        u.put("belongOrgTel", org.getString("tel"));
        u.put("belongOrgAgent", org.getString("agent"));
        u.put("loginTime", session.getLongValue("loginTime"));
        return u;
    }

    private static Object userInfo(Call c) {
        return userInfoOf(c.state, c.session);
    }

    private static Object bindPush(Call c) throws ApiException {
        String id = c.require("terminalUniqueId", "设备标识不能为空");
        c.state.pushRegistrations.removeIf(r -> id.equals(r.getString("terminalUniqueId")));
        JSONObject r = new JSONObject(true);
        r.put("terminalUniqueId", id);
        r.put("accountId", c.userId());
        r.put("orgId", c.orgId());
        r.put("terminal", c.str("terminal"));
        r.put("terminalSource", c.str("terminalSource"));
        r.put("terminalType", c.str("terminalType"));
        r.put("time", ApiState.now());
        c.state.pushRegistrations.add(r);
        return null;
    }

    /** The newest version for the platform and app; its minimum version forces the update below it. */
    private static Object checkAppUpdate(Call c) {
        String platForm = c.str("platForm") == null ? "1" : c.str("platForm");
        String appSource = c.str("appSource") == null ? "1" : c.str("appSource");
        JSONObject latest = null;
        for (JSONObject v : c.state.versions()) {
            if (platForm.equals(v.getString("platForm")) && appSource.equals(v.getString("appSource"))
                    && (latest == null || compare(v.getString("versionNo"), latest.getString("versionNo")) > 0)) {
                latest = v;
            }
        }
        if (latest == null) {
            return null;
        }
        JSONObject u = new JSONObject(true);
        u.put("latestVersionno", latest.getString("versionNo"));
        u.put("lowestVersionno", latest.getString("minVersionNo"));
        u.put("versionUrl", c.state.base + "/download/" + latest.getString("packageName"));
        u.put("versionContext", latest.getString("notes"));
        return u;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /**
     * The address chooser's dictionary: the children of "parentCode" (province → city → area →
     * street), or the provinces when it is empty.
     */
    private static Object dictionary(Call c) {
        String parent = c.str("parentCode");
        if (parent == null || parent.isEmpty()) {
            parent = c.str("code");
        }
        JSONArray level = c.state.dataArray("regions");
        if (parent != null && !parent.isEmpty()) {
            JSONObject node = findRegion(level, parent);
            level = node == null || node.getJSONArray("children") == null ? new JSONArray() : node.getJSONArray("children");
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < level.size(); i++) {
            JSONObject r = new JSONObject(true);
            r.put("code", level.getJSONObject(i).getString("code"));
            r.put("name", level.getJSONObject(i).getString("name"));
            out.add(r);
        }
        return out;
    }

    private static JSONObject findRegion(JSONArray level, String code) {
        for (int i = 0; level != null && i < level.size(); i++) {
            JSONObject node = level.getJSONObject(i);
            if (code.equals(node.getString("code"))) {
                return node;
            }
            JSONObject found = findRegion(node.getJSONArray("children"), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
