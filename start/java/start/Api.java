package start;

import apistub.ApiServer;
import java.nio.file.Paths;

/** Starts the API stand-in (stubs/api) in this process, with the given data file or its own. */
final class Api {
  private Api() {}

  static ApiServer start(String dataFile) throws Exception {
    return dataFile == null ? ApiServer.start(0) : ApiServer.start(0, Paths.get(dataFile));
  }
}
