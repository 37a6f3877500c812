package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import java.io.PrintStream;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The system's dialog that asks the user for runtime permissions (Activity.requestPermissions):
 * the user allows what the app asks for, and the answer reaches the asking activity's
 * onRequestPermissionsResult, as the system hands it back.
 */
final class PermissionDialog {
  static final String ACTION = "android.content.pm.action.REQUEST_PERMISSIONS";
  private static final String EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
  private static final String EXTRA_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
  private static final String WHO = "@android:requestPermissions:";

  private PermissionDialog() {}

  /** The device has the dialog: the request resolves to it. */
  static void install(Application app) {
    PackageManager pm = app.getPackageManager();
    String pkg = pm.getPermissionControllerPackageName();
    ComponentName dialog = new ComponentName(pkg == null ? "android" : pkg, "GrantPermissionsActivity");
    shadowOf(pm).addActivityIfNotPresent(dialog);
    IntentFilter filter = new IntentFilter(ACTION);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(pm).addIntentFilterForActivity(dialog, filter);
  }

  /** The user allows every permission asked; the asking activity gets the answer. */
  static void answer(Activity asking, Intent request, int requestCode, Application app, PrintStream out) {
    String[] names = request.getStringArrayExtra(EXTRA_NAMES);
    if (names == null) names = new String[0];
    shadowOf(app).grantPermissions(names);
    out.println("  (the system asks for " + String.join(", ", names) + ": allowed)");
    if (asking == null) return;
    Intent data = new Intent(ACTION).putExtra(EXTRA_NAMES, names)
        .putExtra(EXTRA_RESULTS, new int[names.length]);
    ReflectionHelpers.callInstanceMethod(Activity.class, asking, "dispatchActivityResult",
        ClassParameter.from(String.class, WHO), ClassParameter.from(int.class, requestCode),
        ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data),
        ClassParameter.from(String.class, "permission"));
  }
}
