/*
 * Holds the static list of plugin buttons, each a label with an action, that LogView reads when it
 * builds its button column. getAppPlugins runs loadPlugins first and then returns the shared list
 * itself. setPluginsPackageName ignores null or empty input and keeps the previous prefix.
 */
package com.elvera.monitor.see;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class SeePluginLoader {

    private static List<Pair<CharSequence, Runnable>> appPlugins = new ArrayList<>();

    /**
     * 加载扩展内容
     */
    private static void loadPlugins() {
    }

    private static final String TAG = "SeePluginLoader-App";

    /**
     * 插件包前缀
     */
    private static String pluginsPackageName = "com.elvera.plugins";

    /**
     * 设置插件包前缀
     *
     * @param pluginsPackageName 插件包前缀
     */
    public static void setPluginsPackageName(String pluginsPackageName) {
        if (!TextUtils.isEmpty(pluginsPackageName)) {
            SeePluginLoader.pluginsPackageName = pluginsPackageName;
        }
    }

    public static List<Pair<CharSequence, Runnable>> getAppPlugins() {
        loadPlugins();
        return appPlugins;
    }
}
