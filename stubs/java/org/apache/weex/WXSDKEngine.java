// Stand-in for Weex's engine entry: keeps the application, the adapters and the registered
// modules and components. No JavaScript runs: WXSDKInstance.callModuleMethod calls a registered
// module as a page's script would.
package org.apache.weex;

import android.app.Application;

import org.apache.weex.appfram.navigator.IActivityNavBarSetter;
import org.apache.weex.appfram.navigator.INavigator;
import org.apache.weex.appfram.navigator.WXNavigatorModule;
import org.apache.weex.appfram.storage.WXStorageModule;
import org.apache.weex.common.WXModule;
import org.apache.weex.ui.component.WXComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends WXComponent>> COMPONENTS = new ConcurrentHashMap<>();

    static {
        // The engine's own modules; an app may register its own under the same name instead.
        MODULES.put("navigator", WXNavigatorModule.class);
        MODULES.put("storage", WXStorageModule.class);
    }

    private WXSDKEngine() {
    }

    public static void initialize(Application application, InitConfig config) {
        WXEnvironment.sApplication = application;
        WXSDKManager.getInstance().setInitConfig(config);
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        if (moduleName == null || moduleClass == null) {
            return false;
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) {
        if (type == null || componentClass == null) {
            return false;
        }
        COMPONENTS.put(type, componentClass);
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        return MODULES.get(moduleName);
    }

    public static Class<? extends WXComponent> getComponentClass(String type) {
        return COMPONENTS.get(type);
    }

    /** No page sets a native navigation bar here, so there is none. */
    public static IActivityNavBarSetter getActivityNavBarSetter() {
        return null;
    }

    /** No app-wide navigator is installed here, so there is none. */
    public static INavigator getNavigator() {
        return null;
    }
}
