/*
 * Shows MyFragment in a bare activity against the API server and checks the user it loads, the
 * pages its rows start, and the log-out sheet. setUp clears the stored user and starts the server
 * through MineApi. Each test logs in with MineApi.login, which only saves a token, then waits for
 * the fragment to fetch and show the user. Started pages are read back one at a time with
 * AppWithApi.nextStarted, so each click is followed by its own read before the next.
 */
package com.zensavan.qianchengboss.module_main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.BottomActionSheetDialog;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.qianchengboss.module_main.databinding.FragmentMyBinding;
import com.zensavan.qianchengboss.module_login.AppWithApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/** The mine tab: the user from the API, the links it opens, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyFragmentTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Cleared before the server starts so that no user saved by an earlier test is on screen
        // before the API answers.
        UserInfoHelp.clearUserInfo();
        api = MineApi.start();
    }

    @After
    public void tearDown() {
        MineApi.stop(api);
    }

    /** The tab as MainActivity shows it: MyFragment added to a running activity. */
    private static MyFragment showTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment tab = new MyFragment();
        // commitNow so the fragment's view exists when views() binds it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static FragmentMyBinding views(MyFragment tab) {
        // bind wraps the view tree that already exists, so calling it again only gives fresh
        // references and inflates nothing.
        return FragmentMyBinding.bind(tab.getView());
    }

    @Test
    public void showsTheLoggedInUserFromTheApiAndOpensItsPages() {
        MineApi.login("13800000001", "123456", null);
        // A different name is saved before the tab opens, so the wait below passes only once the
        // fragment replaces it with the API's user.
        UserInfoBean stale = new UserInfoBean();
        stale.setName("旧名字");
        stale.setUserType(2);
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(), stale);

        MyFragment tab = showTab();
        FragmentMyBinding v = views(tab);
        AppWithApi.waitUntil("the user from the API", () -> "李小满".contentEquals(v.tvUserName.getText()));
        assertEquals("13800000001", v.tvUserTel.getText().toString());
        // For this user the org row is shown, labelled as shop info.
        assertEquals(View.VISIBLE, v.llOrginfo.getVisibility());
        assertEquals("商家信息", v.textOrgInfo.getText().toString());
        // The fetched user also replaces the stored one, which had no org; no org was given at
        // login, so it is the account's own.
        assertEquals("O2001", UserInfoHelp.getUserInfo().getBelongOrgId());

        v.tvUserInfo.performClick();
        Intent page = AppWithApi.nextStarted();
        assertEquals(WeexActivity.class.getName(), page.getComponent().getClassName());
        // bundleUrl is also the failure message, so a wrong page shows which one opened.
        assertTrue(page.getStringExtra("bundleUrl"), page.getStringExtra("bundleUrl").contains("/dist/pages/Mine/resetPersonInfo/entry.js"));

        v.llOrginfo.performClick();
        assertTrue(AppWithApi.nextStarted().getStringExtra("bundleUrl").contains("/dist/pages/Mine/resetShopInfo/entry.js"));

        v.llModifyPassword.performClick();
        assertEquals("com.zensavan.qianchengboss.module_password.findpwd.FindPasswordActivity", AppWithApi.nextStarted().getComponent().getClassName());

        v.llCompanySetting.performClick();
        assertEquals(SettingActivity.class.getName(), AppWithApi.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOrgRowFollowsTheUsersOrgType() {
        MineApi.login("admin", "admin123", null);
        FragmentMyBinding hq = views(showTab());
        // The org row is hidden for this user, so the wait watches the stored user rather than the
        // screen.
        AppWithApi.waitUntil("the headquarters user", () -> "云杉商业总部".equals(UserInfoHelp.getUserInfo().getBelongOrgName()));
        assertEquals(View.GONE, hq.llOrginfo.getVisibility());

        // A second login in the same test replaces the token, and a new tab is shown in a new host
        // activity.
        MineApi.login("13800000002", "123456", "O1100");
        FragmentMyBinding company = views(showTab());
        AppWithApi.waitUntil("the company user", () -> "王建国".contentEquals(company.tvUserName.getText()));
        assertEquals(View.VISIBLE, company.llOrginfo.getVisibility());
        assertEquals("公司信息", company.textOrgInfo.getText().toString());
        company.llOrginfo.performClick();
        assertTrue(AppWithApi.nextStarted().getStringExtra("bundleUrl").contains("/dist/pages/Mine/resetCompanyInfo/entry.js"));
    }

    @Test
    public void logOutAsksFirstThenGoesToTheLoginScreen() {
        MineApi.login("13800000001", "123456", null);
        MyFragment tab = showTab();
        AppWithApi.waitUntil("the user", () -> "李小满".contentEquals(views(tab).tvUserName.getText()));

        views(tab).llLogout.performClick();
        // The click only shows the sheet; the host is still running, so logging out waits for the
        // confirm.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomActionSheetDialog);
        assertTrue(!tab.requireActivity().isFinishing());
        // The confirm button is found by its text inside the sheet's decor view.
        View confirm = AppWithApi.find(sheet.getWindow().getDecorView(), "确认退出");
        assertNotNull(confirm);
        confirm.performClick();

        // Confirming starts the login screen, finishes the host and dismisses the sheet.
        assertEquals("com.zensavan.qianchengboss.module_login.LoginActivity", AppWithApi.nextStarted().getComponent().getClassName());
        assertTrue(tab.requireActivity().isFinishing());
        assertTrue(!sheet.isShowing());
    }
}
