package start;

import java.lang.reflect.Method;

/** Starts and stops the API stand-in (stubs/api/java, apistub.ApiServer) in this process. */
final class Api {
  private Api() {}

  static Object start(String dataFile) throws Exception {
    Class<?> server = Class.forName("apistub.ApiServer");
    Method start = server.getMethod("start", int.class, String.class);
    return start.invoke(null, 0, dataFile);
  }

  static String url(Object server) throws Exception {
    return (String) server.getClass().getMethod("url").invoke(server);
  }

  static void stop(Object server) throws Exception {
    server.getClass().getMethod("stop").invoke(server);
  }
}
