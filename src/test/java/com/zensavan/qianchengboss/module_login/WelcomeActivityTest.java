/*
 * Runs WelcomeActivity from the launcher intent, with App as the application so each test can
 * count lateInit calls. Each test waits for UserAgreementHintDialog, clicks one of its views, and
 * then checks the activities the app started and the lateInit count.
 */
package com.zensavan.qianchengboss.module_login;

import static com.zensavan.qianchengboss.module_login.AppWithApi.dialog;
import static com.zensavan.qianchengboss.module_login.AppWithApi.nextStarted;
import static com.zensavan.qianchengboss.module_login.AppWithApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zensavan.common.base.NormalWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apistub.ApiServer;
import cn.altanix.manager.app.SelfApplication;

/**
 * The launcher's screen: the user agreement shows; its policy link opens the policy page;
 * accepting runs the deferred initialisation and, after the countdown, opens the login screen;
 * refusing closes the app and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WelcomeActivityTest.App.class)
public class WelcomeActivityTest {

    /** The manifest's application, counting the initialisations deferred until the agreement. */
    public static class App extends SelfApplication {
        /**
         * Robolectric creates a new application for each test, so the count starts at 0 in each.
         */
        int lateInits;

        @Override
        public void lateInit() {
            // super runs first, so the app's own deferred initialisation still happens and only
            // the count is added.
            super.lateInit();
            lateInits++;
        }
    }

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = AppWithApi.start();
    }

    @After
    public void stopApi() {
        AppWithApi.stop(api);
    }

    private static WelcomeActivity launch() {
        // MAIN with the LAUNCHER category is the intent a home screen sends to start the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    private static App app() {
        // The cast holds because Config names App as the application for this class.
        return (App) RuntimeEnvironment.getApplication();
    }

    @Test
    public void acceptingTheAgreementOpensTheLoginScreenAfterTheCountdown() {
        WelcomeActivity welcome = launch();
        UserAgreementHintDialog agreement = dialog(UserAgreementHintDialog.class);

        // tv_content holds the policy link; clicking it opens a page but must not accept the
        // agreement.
        agreement.findViewById(R.id.tv_content).performClick();
        Intent policy = nextStarted();
        assertEquals(NormalWebViewActivity.class.getName(), policy.getComponent().getClassName());
        // The web view screen gets the policy page's address in the "url" extra.
        assertTrue(policy.getStringExtra("url").endsWith("app_privacy_agreement.html"));
        assertEquals("the agreement waits for an answer", 0, app().lateInits);

        agreement.findViewById(R.id.tv_ok).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, app().lateInits);
        // The welcome screen finishes only after it has started the login screen, once the looper
        // has run.
        waitUntil("the welcome screen to close", welcome::isFinishing);
    }

    @Test
    public void refusingTheAgreementClosesTheAppAndOpensNothing() throws Exception {
        WelcomeActivity welcome = launch();
        dialog(UserAgreementHintDialog.class).findViewById(R.id.tv_cancel).performClick();

        waitUntil("the welcome screen to close", welcome::isFinishing);
        // Real time passes first, so one idle of the looper below runs anything a countdown would
        // have posted before the check.
        Thread.sleep(2000); // longer than the countdown
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, app().lateInits);
    }

    @Test
    public void backOnTheAgreementDoesNotAcceptIt() {
        launch();
        UserAgreementHintDialog agreement = dialog(UserAgreementHintDialog.class);
        // Back on the dialog is ignored: it stays showing and lateInit is not called.
        agreement.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(agreement.isShowing());
        assertEquals(0, app().lateInits);
    }
}
