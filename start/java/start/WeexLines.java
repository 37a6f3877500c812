package start;

import android.app.Activity;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zensavan.common.weex.base.AbstractWeexActivity;
import java.io.PrintStream;
import java.util.List;
import org.apache.weex.bridge.JSCallback;

/**
 * The lines 'weex' (a Weex page's script calls a registered module's method, as its JavaScript
 * would: the Weex engine is a stand-in that runs no script) and 'location' (where the device is,
 * as the location service reports it).
 */
final class WeexLines {
  private WeexLines() {}

  /**
   * "weex MODULE METHOD [ARGS]": ARGS is a JSON array of the arguments, or one JSON value (taken
   * as the only argument); the callback prints each answer the module gives the page.
   */
  static void call(Activity top, String line, PrintStream out) {
    String[] parts = line.trim().split("\\s+", 4);
    if (parts.length < 3) throw new IllegalArgumentException("usage: weex MODULE METHOD [ARGS]");
    if (!(top instanceof AbstractWeexActivity)) {
      throw new IllegalArgumentException("the screen on top is no Weex page");
    }
    String module = parts[1];
    String method = parts[2];
    String args = parts.length > 3 ? parts[3].trim() : "[]";
    if (!args.startsWith("[")) args = "[" + args + "]";
    try {
      JSON.parseArray(args);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("ARGS is no JSON: " + args);
    }
    String name = module + "." + method;
    JSCallback callback = new JSCallback() {
      @Override
      public void invoke(Object data) {
        out.println("--- weex " + name + " answers " + JSON.toJSONString(data));
      }

      @Override
      public void invokeAndKeepAlive(Object data) {
        invoke(data);
      }
    };
    Object result;
    try {
      result = ((AbstractWeexActivity) top).mWXSDKInstance.callModuleMethod(module, method, args, callback);
    } catch (IllegalArgumentException e) {
      throw e;
    } catch (RuntimeException e) {
      out.println("  ! " + name + " threw " + e);
      return;
    }
    if (result != null) out.println("--- weex " + name + " returns " + JSON.toJSONString(result));
  }

  /** "location LAT LNG [ADDRESS]" sets the device's position; "location none" takes it away. */
  static void location(List<String> words) {
    if (words.size() > 1 && words.get(1).equals("none")) {
      LocationClient.setDeviceLocation(null);
      return;
    }
    if (words.size() < 3) throw new IllegalArgumentException("usage: location LAT LNG [ADDRESS] | location none");
    BDLocation here = new BDLocation();
    try {
      here.setLatitude(Double.parseDouble(words.get(1)));
      here.setLongitude(Double.parseDouble(words.get(2)));
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("LAT and LNG are numbers");
    }
    if (words.size() > 3) here.setAddrStr(String.join(" ", words.subList(3, words.size())));
    LocationClient.setDeviceLocation(here);
  }
}
