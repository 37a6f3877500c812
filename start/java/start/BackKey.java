package start;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The back key as a device ends it: Activity.onBackPressed finishes the activity through its own
 * finish(), so that an activity's override runs (one that sets its result there, say). Robolectric's
 * shadow finishes it past that override.
 */
@Implements(Activity.class)
public class BackKey extends ShadowActivity {
  @Implementation
  @Override
  protected void onBackPressed() {
    realActivity.finish();
  }
}
