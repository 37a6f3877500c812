package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import java.io.PrintStream;

/**
 * The device's package installer: it takes the package an app hands it (ACTION_VIEW of an APK)
 * as a device's installer does, and the output tells the hand-off with the file it names.
 */
final class Installer {
  private static final ComponentName ACTIVITY = new ComponentName("com.android.packageinstaller",
      "com.android.packageinstaller.InstallStart");

  private Installer() {}

  /** The device has an installer: an APK's view intent resolves to it. */
  static void install(Application app) throws IntentFilter.MalformedMimeTypeException {
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(ACTIVITY);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType("application/vnd.android.package-archive");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(ACTIVITY, filter);
  }

  /** Whether the installer takes this start; then it tells what it was handed. */
  static boolean takes(Intent started, ComponentName resolved, PrintStream out) {
    if (!ACTIVITY.equals(resolved)) return false;
    out.println("  (the package installer takes " + started.getData() + ")");
    return true;
  }
}
