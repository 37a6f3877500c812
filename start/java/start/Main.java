package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: hosts the app under Robolectric outside of any test run. It runs one JUnit request,
 * {@link Session#run}, whose runner is Robolectric; the session plays the device (see Device).
 *
 * <p>Options: {@code --api[=DATAFILE]} starts the API stand-in in this process, inside the
 * session's sandbox before the application is created (Session.Runner), and points the app at it
 * (system property {@code api.url}, read by the app at start).
 */
public final class Main {
  private static volatile boolean ended;

  public static void main(String[] args) throws Exception {
    for (String arg : args) {
      if (arg.equals("--api") || arg.startsWith("--api=")) {
        System.setProperty(Api.DATA, arg.startsWith("--api=") ? arg.substring("--api=".length()) : "");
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
    System.out.flush();
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
