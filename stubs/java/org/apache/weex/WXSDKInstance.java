// Stand-in for Weex's page instance. The renderer is not rebuilt: render and renderByUrl load the
// page (http(s) through OkHttp, or a file), then hand the listener one plain view naming the page
// and report success, or report the load failure, as the engine would. callModuleMethod is the
// bridge a page's script would use: it calls a registered module's @JSMethod by name.
package org.apache.weex;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import org.apache.weex.adapter.IWXUserTrackAdapter;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;
import org.apache.weex.common.WXPerformance;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.utils.WXLogUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXSDKInstance {
    public static final String ERR_NETWORK = "wx_network_error";

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "weex-bundle-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Map<String, WXModule> modules = new HashMap<>();
    private volatile IWXRenderListener renderListener;
    private volatile boolean destroyed;
    private String bundleUrl;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    /** Component tracking feeds the engine's performance records; the plain view has no components. */
    public void setTrackComponent(boolean trackComponent) {
    }

    /** Renders a page whose bundle text the caller already has. */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        long start = System.currentTimeMillis();
        WXSDKManager.getInstance().postOnUiThread(() -> showPage(pageName, start, 0), 0);
    }

    /** Loads the bundle at url off the main thread, then renders it on the main thread. */
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        bundleUrl = url;
        long start = System.currentTimeMillis();
        LOADER.execute(() -> {
            try {
                load(url);
                long networkTime = System.currentTimeMillis() - start;
                WXSDKManager.getInstance().postOnUiThread(() -> showPage(pageOf(url), start, networkTime), 0);
            } catch (Exception e) {
                String msg = e.getMessage() == null ? e.toString() : e.getMessage();
                WXSDKManager.getInstance().postOnUiThread(() -> fail(pageName, ERR_NETWORK, msg), 0);
            }
        });
    }

    private static void load(String url) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("bundle url is empty");
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                response.body().string();
            }
        } else {
            File file = url.startsWith("file:") ? new File(URI.create(url.split("\\?")[0])) : new File(url.split("\\?")[0]);
            Files.readAllBytes(file.toPath());
        }
    }

    /** The page's name as shown: its URL without the query. */
    private static String pageOf(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    private void showPage(String pageName, long start, long networkTime) {
        IWXRenderListener listener = renderListener;
        if (destroyed || listener == null) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(pageName);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        listener.onViewCreated(this, view);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        listener.onRenderSuccess(this, metrics.widthPixels, metrics.heightPixels);
        commitLoad(pageName, start, networkTime, null);
    }

    private void fail(String pageName, String errCode, String msg) {
        IWXRenderListener listener = renderListener;
        if (destroyed || listener == null) {
            return;
        }
        listener.onException(this, errCode, msg);
        commitLoad(pageName, System.currentTimeMillis(), 0, errCode + "-" + msg);
    }

    /** Hands the page's load record to the user-track adapter given at initialisation. */
    private void commitLoad(String pageName, long start, long networkTime, String failure) {
        IWXUserTrackAdapter adapter = WXSDKManager.getInstance().getIWXUserTrackAdapter();
        if (adapter == null) {
            return;
        }
        WXPerformance performance = new WXPerformance();
        performance.pageName = pageName;
        performance.networkTime = networkTime;
        performance.totalTime = System.currentTimeMillis() - start;
        if (failure != null) {
            performance.renderFailedDetail = failure;
        }
        adapter.commit(context, pageName, "load", performance, new HashMap<String, Serializable>());
    }

    /**
     * Calls module moduleName's @JSMethod methodName as a page's script would: one module object
     * per instance (its mWXSDKInstance set), the arguments given as a JSON array and converted to
     * the parameter types, and callback passed to each JSCallback parameter. A uiThread method
     * called off the main thread is posted to it (and returns null); otherwise the method's result
     * is returned.
     */
    public Object callModuleMethod(String moduleName, String methodName, String jsonArgs, JSCallback callback) {
        WXModule module = moduleFor(moduleName);
        Method method = jsMethod(module.getClass(), methodName);
        Object[] values = arguments(method, jsonArgs == null ? new JSONArray() : JSON.parseArray(jsonArgs), callback);
        JSMethod annotation = method.getAnnotation(JSMethod.class);
        if (annotation.uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
            WXSDKManager.getInstance().postOnUiThread(() -> invoke(module, method, values), 0);
            return null;
        }
        return invoke(module, method, values);
    }

    private WXModule moduleFor(String moduleName) {
        WXModule module = modules.get(moduleName);
        if (module != null) {
            return module;
        }
        Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(moduleName);
        if (moduleClass == null) {
            throw new IllegalArgumentException("no module registered as " + moduleName);
        }
        try {
            module = moduleClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create module " + moduleClass.getName(), e);
        }
        module.mWXSDKInstance = this;
        modules.put(moduleName, module);
        return module;
    }

    private static Method jsMethod(Class<?> moduleClass, String methodName) {
        for (Method method : moduleClass.getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)) {
                return method;
            }
        }
        throw new IllegalArgumentException(moduleClass.getName() + " has no @JSMethod " + methodName);
    }

    private static Object[] arguments(Method method, JSONArray args, JSCallback callback) {
        Type[] types = method.getGenericParameterTypes();
        Class<?>[] classes = method.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (classes[i] == JSCallback.class) {
                values[i] = callback;
                continue;
            }
            Object arg = next < args.size() ? args.get(next++) : null;
            Object value = TypeUtils.cast(arg, types[i], ParserConfig.getGlobalInstance());
            if (value == null && classes[i].isPrimitive()) {
                value = TypeUtils.cast(classes[i] == boolean.class ? Boolean.FALSE : (Object) 0, classes[i],
                        ParserConfig.getGlobalInstance());
            }
            values[i] = value;
        }
        return values;
    }

    private static Object invoke(WXModule module, Method method, Object[] values) {
        try {
            return method.invoke(module, values);
        } catch (InvocationTargetException e) {
            WXLogUtils.eTag("WXSDKInstance", e.getCause());
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }

    /** The engine would pass the result on to the page's modules; none here asks for permissions. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void destroy() {
        destroyed = true;
        renderListener = null;
        modules.clear();
    }
}
