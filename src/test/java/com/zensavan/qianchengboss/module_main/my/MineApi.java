package com.zensavan.qianchengboss.module_main.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.qianchengboss.module_login.AppWithApi;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import apistub.ApiServer;

/**
 * The API stand-in in this process with the app pointed at it (AppWithApi), also with edited data;
 * api.url set as the start sets it (the log uploads go there); a login.
 */
final class MineApi {
    private MineApi() {
    }

    static ApiServer start() throws Exception {
        ApiServer api = AppWithApi.start();
        System.setProperty("api.url", api.url());
        return api;
    }

    /** As start(), but the stand-in's data is the stored data file after the edit. */
    static ApiServer start(Consumer<JSONObject> edit) throws Exception {
        Path stored = Paths.get("stubs/api/data.json");
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(stored), StandardCharsets.UTF_8), Feature.OrderedField);
        edit.accept(data);
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        ApiServer api = AppWithApi.start(file.toString());
        System.setProperty("api.url", api.url());
        return api;
    }

    static void stop(ApiServer api) {
        System.clearProperty("api.url");
        AppWithApi.stop(api);
    }

    /** Logs in as LoginActivity does (the token), into the org given or the account's only one. */
    static String login(String account, String password, String orgId) {
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        String token = JsonUtils.getString(DataSource.get().htdApiService().login(map).blockingFirst().getData(), "token", "");
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }
}
