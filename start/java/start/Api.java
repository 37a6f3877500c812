package start;

import apistub.ApiServer;
import java.nio.file.Paths;

/**
 * Starts the API stand-in (stubs/api) in this process, with the given data file or its own, and
 * points the app at it. It runs inside the session's sandbox (Session.Runner), so that what it says
 * to a live room's chat group reaches the IM service the app uses (V2TIMService).
 */
final class Api {
  /** The system property Main sets for --api[=DATAFILE]: the data file, or "" for the stand-in's own. */
  static final String DATA = "start.api";
  private static ApiServer api;

  private Api() {}

  static void start(String dataFile) throws Exception {
    api = dataFile.isEmpty() ? ApiServer.start(0) : ApiServer.start(0, Paths.get(dataFile));
    System.setProperty("api.url", api.url());
    System.setProperty("weex.url", api.weexUrl());
    System.setProperty("h5.url", api.h5Url());
    if (System.getProperty("net.time.url") == null) {
      System.setProperty("net.time.url", api.url());
    }
  }

  static void stop() {
    if (api != null) api.stop();
  }
}
