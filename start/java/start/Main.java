package start;

import apistub.ApiServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: hosts the app under Robolectric outside of any test run. It runs one JUnit request,
 * {@link Session#run}, whose runner is Robolectric; the session plays the device (see Device).
 *
 * <p>Options: {@code --api[=DATAFILE]} starts the API stand-in in this process first and points
 * the app at it (system property {@code api.url}, read by the app at start).
 */
public final class Main {
  private static volatile boolean ended;

  public static void main(String[] args) throws Exception {
    ApiServer api = null;
    for (String arg : args) {
      if (arg.equals("--api") || arg.startsWith("--api=")) {
        String data = arg.startsWith("--api=") ? arg.substring("--api=".length()) : null;
        api = Api.start(data);
        System.setProperty("api.url", api.url());
        System.setProperty("weex.url", api.weexUrl());
        System.setProperty("h5.url", api.h5Url());
        if (System.getProperty("net.time.url") == null) {
          System.setProperty("net.time.url", api.url());
        }
      } else {
        System.err.println("unknown option: " + arg + " (known: --api[=DATAFILE])");
        System.exit(2);
      }
    }
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      if (!ended) {
        System.out.println("(the app ended its process)");
        System.out.flush();
      }
    }));
    Result result = new JUnitCore().run(Request.method(Session.class, "run"));
    ended = true;
    for (Failure failure : result.getFailures()) {
      System.out.println("the session stopped: " + failure.getTrace());
    }
    if (api != null) api.stop();
    System.out.flush();
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
