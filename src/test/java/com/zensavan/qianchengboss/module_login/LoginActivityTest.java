/*
 * Drives LoginActivity through its view binding against the API server that AppWithApi starts in
 * this process. Each test opens a fresh screen, fills the fields, clicks login, and then runs the
 * main looper until the screen closes or a dialog, toast or started activity shows. The checks
 * then read the server's session for the saved token and the user that UserInfoHelp saved.
 * startApi and stopApi bracket every test, so each one begins with a new server and no saved user.
 */
package com.zensavan.qianchengboss.module_login;

import static com.zensavan.qianchengboss.module_login.AppWithApi.dialog;
import static com.zensavan.qianchengboss.module_login.AppWithApi.nextStarted;
import static com.zensavan.qianchengboss.module_login.AppWithApi.session;
import static com.zensavan.qianchengboss.module_login.AppWithApi.tapText;
import static com.zensavan.qianchengboss.module_login.AppWithApi.toastAfter;
import static com.zensavan.qianchengboss.module_login.AppWithApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;

import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.CommonBottomSelectionDialog;
import com.zensavan.qianchengboss.module_main.HomeChooseShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apistub.ApiServer;

/**
 * Config makes BaseApplication the application Robolectric creates for each test, so the app's own
 * startup runs before the screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginActivityTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = AppWithApi.start();
    }

    @After
    public void stopApi() {
        AppWithApi.stop(api);
    }

    private static LoginActivity open() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // bound and shown.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void fill(LoginActivity login, String account, String password) {
        // The agreement box is ticked so a click gets past the screen's first check, which
        // theAgreementAccountAndPasswordAreCheckedFirst exercises unticked.
        login.viewBinding.cbUserAgreement.setChecked(true);
        login.viewBinding.etAccount.setText(account);
        login.viewBinding.etPwd.setText(password);
    }

    /** The login screen is done: it asked for the main screen and closed. */
    private static void loggedIn(LoginActivity login) {
        // The screen finishes only after its login requests are answered on other threads, so this
        // polls isFinishing while running the looper.
        waitUntil("the login screen to close", login::isFinishing);
    }

    @Test
    public void anAccountWithOneOrgLogsInAndGoesToTheMainScreen() {
        LoginActivity login = open();
        fill(login, "13800000001", "123456");
        // The click starts the login requests; their answers reach the screen through the main
        // looper, which loggedIn runs.
        login.viewBinding.tvLogin.performClick();

        loggedIn(login);
        // The session the server keeps for the saved token records the org logged into; an account
        // with one org gets it with no dialog.
        assertEquals("O2001", session(api, UserInfoHelp.getToken()).getString("orgId"));
        assertEquals("李小满", UserInfoHelp.getUserInfo().getName());
        assertEquals("O2001", UserInfoHelp.getUserInfo().getBelongOrgId());
    }

    @Test
    public void anAccountWithTwoOrgsChoosesOneAndIsLoggedInToIt() {
        LoginActivity login = open();
        fill(login, "13800000002", "123456");
        login.viewBinding.tvLogin.performClick();

        // The dialog shows because this account has two orgs, so the test waits for it before the
        // screen can close.
        CommonBottomSelectionDialog choose = dialog(CommonBottomSelectionDialog.class);
        assertEquals("请选择要登录的组织", choose.title.get());
        // tapText climbs to the nearest clickable parent, so the org row is selected; the second
        // tap, on the dialog's confirm text, submits it.
        tapText(choose.getWindow().getDecorView(), "鲜果小铺（解放路店）");
        tapText(choose.getWindow().getDecorView(), "确定");

        loggedIn(login);
        // Both the server's session and the saved user name the org tapped in the dialog.
        assertEquals("O2002", session(api, UserInfoHelp.getToken()).getString("orgId"));
        assertEquals("鲜果小铺（解放路店）", UserInfoHelp.getUserInfo().getBelongOrgName());
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        LoginActivity login = open();
        fill(login, "13800000001", "654321");

        // The toast text is compared with the message the server returns for this password.
        assertEquals("密码错误", toastAfter(login.viewBinding.tvLogin::performClick));
        // Nothing was started and the screen stays open, so the user can try again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** The checks the screen makes before it asks the server, in their order. */
    @Test
    public void theAgreementAccountAndPasswordAreCheckedFirst() {
        LoginActivity login = open();
        // The agreement box stays unticked for this first click, so that check must fire before
        // the others.
        login.viewBinding.etAccount.setText("13800000001");
        login.viewBinding.etPwd.setText("123456");
        assertEquals("请勾选\"我已阅读并同意《用户信息保护政策》\"", toastAfter(login.viewBinding.tvLogin::performClick));

        fill(login, "", "123456");
        assertEquals("请输入账号", toastAfter(login.viewBinding.tvLogin::performClick));
        // Text of only spaces gets the same toast as an empty account, so blank text counts as no
        // account.
        fill(login, "   ", "123456");
        assertEquals("请输入账号", toastAfter(login.viewBinding.tvLogin::performClick));
        fill(login, "13800000001", "");
        assertEquals("请输入密码", toastAfter(login.viewBinding.tvLogin::performClick));
        // The server's request log has no loginFindOrgInfo entry, so all four clicks stopped
        // before reaching that request.
        assertTrue(api.state().requestLog().stream().noneMatch(r -> r.contains("loginFindOrgInfo")));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        LoginActivity login = open();
        // This is the masked input type the field starts with and returns to after two clicks on
        // the eye.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(hidden, login.viewBinding.etPwd.getInputType());
        login.viewBinding.ivHidePwd.performClick();
        // The VISIBLE_PASSWORD variation shows the characters; each click on the eye switches
        // between the two types.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, login.viewBinding.etPwd.getInputType());
        login.viewBinding.ivHidePwd.performClick();
        assertEquals(hidden, login.viewBinding.etPwd.getInputType());
    }

    /**
     * The login screen as logging out (or the next start) opens it: the last account is filled in,
     * the password only when "remember" was ticked, and the last user's session is gone.
     */
    @Test
    public void afterLogOutTheLoginScreenShowsTheLastAccount() {
        LoginActivity login = open();
        fill(login, "13800000003", "123456");
        login.viewBinding.tvLogin.performClick();
        loggedIn(login);
        assertFalse(UserInfoHelp.getToken().isEmpty());

        // A new screen opens here without logging out first; the checks below show that opening it
        // clears the token and the saved user.
        LoginActivity again = open();
        assertEquals("13800000003", again.viewBinding.etAccount.getText().toString());
        assertEquals("", again.viewBinding.etPwd.getText().toString());
        assertFalse(again.viewBinding.cbRememberPwd.isChecked());
        assertTrue(UserInfoHelp.getToken() == null || UserInfoHelp.getToken().isEmpty());
        assertNull(UserInfoHelp.getUserInfo().getName());

        fill(again, "13800000003", "123456");
        // The box is ticked before the click, so this login keeps the password for the next
        // screen.
        again.viewBinding.cbRememberPwd.setChecked(true);
        again.viewBinding.tvLogin.performClick();
        loggedIn(again);
        LoginActivity third = open();
        assertEquals("123456", third.viewBinding.etPwd.getText().toString());
        assertTrue(third.viewBinding.cbRememberPwd.isChecked());
    }

    /** A call answered "login expired" (HTTP 401) clears the user and brings back the login screen. */
    @Test
    public void aTokenTheServerNoLongerAcceptsLeadsBackToLogin() {
        // The login goes through the API directly, with no screen, and then the saved token is
        // replaced with one the server holds no session for.
        AppWithApi.loggedInAs("admin", "admin123");
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), "a-token-the-server-has-forgotten");

        // The screen's first request is answered 401, so it starts LoginActivity and finishes
        // itself.
        HomeChooseShopActivity screen = Robolectric.buildActivity(HomeChooseShopActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(UserInfoHelp.getToken() == null || UserInfoHelp.getToken().isEmpty());
        // getUserInfo still returns an object here, but with no id, so the saved user was emptied.
        assertNull(UserInfoHelp.getUserInfo().getId());
    }

    @Test
    public void forgotPasswordOpensPasswordRecovery() {
        LoginActivity login = open();
        login.viewBinding.tvFindpwd.performClick();
        assertEquals("com.zensavan.qianchengboss.module_password.findpwd.FindPasswordActivity",
                nextStarted().getComponent().getClassName());
    }
}
