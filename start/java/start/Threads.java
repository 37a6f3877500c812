/*
 * Reports whether any thread other than the caller is RUNNABLE and has a name starting with one of
 * the listed prefixes, found by climbing to the root thread group and listing every thread under
 * it.
 */
package start;

/** Whether a background thread of the app (Rx schedulers, OkHttp, executors) is running. */
final class Threads {
  private static final String[] APP_THREADS = {
    "Rx", "OkHttp", "pool-", "AsyncTask", "Thread-", "glide", "arch_disk_io"
  };

  private Threads() {}

  static boolean busy() {
    ThreadGroup root = Thread.currentThread().getThreadGroup();
    while (root.getParent() != null) root = root.getParent();
    // The array is twice the estimate plus 16 because activeCount is only an estimate and
    // enumerate silently drops threads that do not fit.
    Thread[] threads = new Thread[root.activeCount() * 2 + 16];
    int n = root.enumerate(threads, true);
    for (int i = 0; i < n; i++) {
      Thread t = threads[i];
      // Blocked, waiting or sleeping threads do not count as busy.
      if (t == Thread.currentThread() || t.getState() != Thread.State.RUNNABLE) continue;
      for (String prefix : APP_THREADS) {
        if (t.getName().startsWith(prefix)) {
          if (System.getProperty("start.debug") != null) System.err.println("busy: " + t.getName());
          return true;
        }
      }
    }
    return false;
  }
}
