/*
 * Starts the stub API and opens the login screen under Robolectric, then checks that the release
 * build keeps its debug tooling off. The test flag must be false, no floating log view may hang on
 * the decor view, and no shown dialog may be an EnvironmentDialog.
 */
package cn.altanix.manager.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.elvera.monitor.see.SeeView;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.httpenvironment.environment.EnvironmentDialog;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.qianchengboss.module_login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/** The release build (src/main/java's BuildConfig) shows no network log and no environment switch. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseBuildTest {

    @Test
    public void theLoginScreenShowsNeitherTheLogButtonNorTheEnvironmentDialog() throws Exception {
        ApiServer api = AppWithApi.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(GlobalVariable.isTestapk);
        assertNull(login.getWindow().getDecorView().findViewById(SeeView.seeViewId));
        // ShadowDialog records every dialog shown during the test, so this fails if the
        // environment dialog was shown at any point, even if it was dismissed later.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof EnvironmentDialog);
        }
        AppWithApi.stop(api);
    }
}
