// Stand-in for the app's API server (which can't be had here): the in-memory state it works on,
// loaded from one data file (stubs/api/data.json) and changed by the calls the app makes.
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.tencent.imsdk.v2.V2TIMService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the stand-in keeps. Entities are fastjson objects with the field names of the data
 * file (which are the names the app's beans read). Read access for tests and the driver goes
 * through the finders below; the handlers change the same objects. All access from the server
 * runs under this object's lock.
 */
public final class ApiState {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** "-1d 09:30:00" or "+2d 20:00" in the data file: a time relative to the day the server starts. */
    private static final Pattern RELATIVE = Pattern.compile("^([+-]?\\d+)d (\\d{2}:\\d{2}(:\\d{2})?)$");

    private final JSONObject data;
    final String base;
    final Random random = new Random();

    /** token → session {token, accountId, orgId, loginTime} */
    final Map<String, JSONObject> sessions = new LinkedHashMap<>();
    /** mobile → {code, issued} */
    final Map<String, JSONObject> smsCodes = new LinkedHashMap<>();
    /** account ids allowed one password reset after their SMS code was checked */
    final List<String> resetTickets = new ArrayList<>();
    final List<JSONObject> pushRegistrations = new ArrayList<>();
    final List<JSONObject> events = new ArrayList<>();
    /** object path as uploaded ("/bucket/key") → bytes */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<String> requestLog = new ArrayList<>();
    private int serial = 5000;
    /** Runs the draws of the bless bags at their open time. */
    private final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "api-stand-in-timers");
        t.setDaemon(true);
        return t;
    });

    ApiState(Path dataFile, String base) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        this.data = (JSONObject) resolve(JSON.parseObject(text, Feature.OrderedField));
    }

    /** Replaces "{base}" by this server's address and relative times by absolute ones. */
    private Object resolve(Object value) {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                e.setValue(resolve(e.getValue()));
            }
        } else if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (value instanceof String) {
            String s = ((String) value).replace("{base}", base);
            Matcher m = RELATIVE.matcher(s);
            if (m.matches()) {
                String t = m.group(2).length() == 5 ? m.group(2) + ":00" : m.group(2);
                s = LocalDate.now().plusDays(Integer.parseInt(m.group(1))).atTime(LocalTime.parse(t)).format(TIME);
            }
            return s;
        }
        return value;
    }

    // ---- read access for tests and the driver ----

    /** The server's address without the trailing slash, e.g. "http://127.0.0.1:8080". */
    public String base() { return base; }

    public synchronized List<JSONObject> accounts() { return list("accounts"); }

    /** An account by its id, user name or mobile. */
    public synchronized JSONObject account(String key) {
        for (JSONObject a : list("accounts")) {
            if (key != null && (key.equals(a.getString("id")) || key.equals(a.getString("username")) || key.equals(a.getString("mobile")))) {
                return a;
            }
        }
        return null;
    }

    public synchronized JSONObject org(String orgId) { return find("orgs", "orgId", orgId); }

    public synchronized List<JSONObject> orgs() { return list("orgs"); }

    /** The messages of one org, newest first as the data file lists them. */
    public synchronized List<JSONObject> messages(String orgId) { return filter("messages", "org", orgId); }

    public synchronized JSONObject message(String id) { return find("messages", "id", id); }

    /** The last SMS code issued for a mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        JSONObject c = smsCodes.get(mobile);
        return c == null ? null : c.getString("code");
    }

    public synchronized List<JSONObject> pushRegistrations() { return new ArrayList<>(pushRegistrations); }

    /** Events the live screens reported (saveCreateLiveRoomInfo). */
    public synchronized List<JSONObject> events() { return new ArrayList<>(events); }

    /** Uploaded objects by the path they were put to ("/bucket/key"). */
    public synchronized Map<String, byte[]> uploads() { return new LinkedHashMap<>(uploads); }

    /** "METHOD /path HTTP-status" for every request served, oldest first. */
    public synchronized List<String> requestLog() { return new ArrayList<>(requestLog); }

    public synchronized List<JSONObject> sessions() { return new ArrayList<>(sessions.values()); }

    public synchronized JSONObject room(String roomNo) { return find("rooms", "roomNo", roomNo); }

    public synchronized List<JSONObject> records() { return list("records"); }

    public synchronized JSONObject record(String liveRecordNo) { return find("records", "liveRecordNo", liveRecordNo); }

    /** A catalogue goods item by sku id. */
    public synchronized JSONObject goods(String skuId) { return find("goods", "skuId", skuId); }

    /** An order's verification entry by its code. */
    public synchronized JSONObject writeOff(String code) { return find("writeOffs", "writeOffCode", code); }

    public synchronized List<JSONObject> versions() { return list("versions"); }

    /**
     * Starts a bless bag in a live room, as the bless bag page does: it opens after the given
     * minutes, and then luckyNum winners are drawn from the room's audience.
     */
    public JSONObject startBlessBag(String liveRecordNo, String name, int luckyNum, int durationMinutes, String prizeGoodsName) {
        return startBlessBag(liveRecordNo, name, luckyNum, Duration.ofMinutes(durationMinutes), prizeGoodsName);
    }

    /**
     * The same with the time to the opening given exactly (a test's bag can open in seconds). The
     * room's chat group hears the bag (IM code 127, with its open time), and at the open time the
     * winners are drawn and the group hears the draw (130).
     */
    public synchronized JSONObject startBlessBag(String liveRecordNo, String name, int luckyNum, Duration openIn, String prizeGoodsName) {
        JSONObject record = record(liveRecordNo);
        if (record == null) {
            throw new IllegalArgumentException("no live record " + liveRecordNo);
        }
        JSONObject bag = new JSONObject(true);
        bag.put("luckyBagId", (long) nextSerial());
        bag.put("luckyBagCode", "LB" + bag.getLongValue("luckyBagId"));
        bag.put("luckyBagName", name);
        bag.put("liveRecordNo", liveRecordNo);
        bag.put("luckyNum", luckyNum);
        bag.put("luckyDuration", openIn.toMinutes());
        bag.put("prizeGoodsName", prizeGoodsName);
        LocalDateTime now = LocalDateTime.now();
        bag.put("openStartTime", now.format(TIME));
        LocalDateTime open = now.plus(openIn);
        bag.put("openTime", open.format(TIME));
        bag.put("winners", new JSONArray());
        bag.put("drawn", false);
        record.put("liveLuckyBagDTO", bag);
        array(record, "luckyBags").add(bag);
        System.out.println("[api] IM to group " + liveRecordNo + ": 福袋「" + name + "」已发起，" + bag.getString("openTime") + " 开奖");
        imToGroup(liveRecordNo, "127", blessBagMessage(bag));
        // openTime keeps whole seconds: the draw waits for the second it names.
        long delay = Duration.between(LocalDateTime.now(), LocalDateTime.parse(bag.getString("openTime"), TIME)).toMillis();
        timers.schedule(() -> drawAtOpen(bag), Math.max(0, delay), TimeUnit.MILLISECONDS);
        return bag;
    }

    /** The timer's draw: woken a little before the open time (the delay is cut to whole milliseconds), it waits again. */
    private void drawAtOpen(JSONObject bag) {
        if (!drawIfDue(bag).getBooleanValue("drawn")) {
            timers.schedule(() -> drawAtOpen(bag), 10, TimeUnit.MILLISECONDS);
        }
    }

    /** Draws the winners of a bag once its open time has come; returns the bag. */
    synchronized JSONObject drawIfDue(JSONObject bag) {
        if (bag.getBooleanValue("drawn")) {
            return bag;
        }
        LocalDateTime open = LocalDateTime.parse(bag.getString("openTime"), TIME);
        if (LocalDateTime.now().isBefore(open)) {
            return bag;
        }
        JSONObject record = record(bag.getString("liveRecordNo"));
        List<JSONObject> pool = record == null ? new ArrayList<>() : objects(array(record, "audience"));
        pool = new ArrayList<>(pool);
        Collections.shuffle(pool, random);
        JSONArray winners = bag.getJSONArray("winners");
        for (int i = 0; i < Math.min(bag.getIntValue("luckyNum"), pool.size()); i++) {
            JSONObject w = new JSONObject(true);
            w.put("memberId", pool.get(i).getString("memberId"));
            w.put("nickName", pool.get(i).getString("nickname"));
            w.put("luckyPrizeGoodsName", bag.getString("prizeGoodsName"));
            w.put("prizeDes", bag.getString("luckyBagName"));
            winners.add(w);
        }
        bag.put("drawn", true);
        System.out.println("[api] IM to group " + bag.getString("liveRecordNo") + ": 福袋「" + bag.getString("luckyBagName") + "」开奖，" + winners.size() + " 人中奖");
        imToGroup(bag.getString("liveRecordNo"), "130", blessBagMessage(bag));
        return bag;
    }

    /** The data of the bless bag messages (the app's ZBIMBaseBean.BlessBagBean). */
    private static JSONObject blessBagMessage(JSONObject bag) {
        JSONObject o = new JSONObject(true);
        o.put("luckyBagId", bag.getLongValue("luckyBagId"));
        o.put("liveRecordNo", bag.getString("liveRecordNo"));
        o.put("joinNum", 0);
        o.put("type", bag.getBooleanValue("drawn") ? 1 : 0);
        o.put("openTime", bag.getString("openTime"));
        return o;
    }

    /** A message of the server to a live room's chat group (the group is the record number). */
    static void imToGroup(String liveRecordNo, String code, JSONObject data) {
        JSONObject message = new JSONObject(true);
        message.put("code", code);
        message.put("data", data);
        V2TIMService.get().sendRESTCustomData(liveRecordNo, message.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Stops the timers (the server stops). */
    void stop() {
        timers.shutdownNow();
    }

    // ---- helpers for the handlers ----

    int nextSerial() { return ++serial; }

    JSONObject root() { return data; }

    List<JSONObject> list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            data.put(key, a);
        }
        return objects(a);
    }

    static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    JSONObject find(String key, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JSONObject o : list(key)) {
            if (value.equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    List<JSONObject> filter(String key, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list(key)) {
            if (value != null && value.equals(o.getString(field))) {
                out.add(o);
            }
        }
        return out;
    }

    static JSONArray array(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    JSONArray dataArray(String key) {
        list(key);
        return data.getJSONArray(key);
    }

    static String now() { return LocalDateTime.now().format(TIME); }
}
