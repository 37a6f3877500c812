/*
 * Robolectric tests that run on the test build's classes, drive the login screen through the stub
 * API and inspect the debug tooling it adds. Each test starts the API and empties the static log
 * list first, so no earlier test's entries can meet a count, and stops the API afterwards. Helpers
 * find views by type, open the floating log list through its drag button and give that list a
 * fixed size so its rows get view holders. The login screen shows an EnvironmentDialog on start,
 * and two tests dismiss it before going on.
 */
package cn.altanix.manager.app;

import static com.zensavan.qianchengboss.module_login.AppWithApi.dialog;
import static com.zensavan.qianchengboss.module_login.AppWithApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvera.monitor.R;
import com.elvera.monitor.dialog.DeviceInfoDialog;
import com.elvera.monitor.dialog.LogDetailDialog;
import com.elvera.monitor.dialog.SettingDialog;
import com.elvera.monitor.see.LogView;
import com.elvera.monitor.see.SeeView;
import com.elvera.monitor.view.RequestView;
import com.elvera.monitor.view.ResponseView;
import com.elvera.monitor.widget.DragImageView;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.http.Host;
import com.zensavan.httpenvironment.environment.EnvironmentDialog;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.qianchengboss.module_login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/**
 * The test build (BuildConfig.isTestapk true: build/testapk.sh, surefire execution "testapk"), the
 * manifest's SelfApplication: the floating network log on every screen, the login's calls in it
 * with their bodies, the device info of its settings, and the environment switch of the login
 * screen, kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class TestBuildTestApkTest {

    /**
     * Started fresh in startApi and stopped in stopApi for each test.
     */
    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        // Fails at once with a clear message when the test flag is off, rather than later on a
        // missing view.
        assertTrue("runs on the test build's classes", GlobalVariable.isTestapk);
        api = AppWithApi.start();
        // sLogBeans is static and outlives a single test, so it is cleared so that the size checks
        // count only this test's calls.
        LogView.sLogBeans.clear();
    }

    @After
    public void stopApi() {
        AppWithApi.stop(api);
    }

    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Depth-first search in pre-order. It returns the first view of the type, the root included,
     * or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Casts to TextView, so the id must name a TextView in that dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The floating button on that screen: a tap opens the log list. */
    private static RecyclerView openLogList(LoginActivity screen) {
        SeeView see = screen.getWindow().getDecorView().findViewById(SeeView.seeViewId);
        assertNotNull("the floating log button shows", see);
        // The drag button opens the log view, and idling the main looper runs the posted work so
        // the list gets filled.
        find(see, DragImageView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(see.getLogView(), RecyclerView.class);
        // A RecyclerView binds no rows until it is measured and laid out. A width of 600 and a
        // height of up to 4000 let findViewHolderForAdapterPosition reach each row of a short log.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void theLoginCallsShowInTheLogListWithTheirStatusAndBodies() {
        LoginActivity login = openLogin();
        dialog(EnvironmentDialog.class).dismiss();
        login.viewBinding.cbUserAgreement.setChecked(true);
        login.viewBinding.etAccount.setText("13800000001");
        login.viewBinding.etPwd.setText("123456");
        login.viewBinding.tvLogin.performClick();
        // The login counts as done when the screen finishes. The log can fill later than that, so
        // at least three entries are awaited separately.
        waitUntil("the login screen to close", login::isFinishing);
        waitUntil("the login's calls in the log", () -> LogView.sLogBeans.size() >= 3);

        RecyclerView list = openLogList(login);
        List<String> paths = new ArrayList<>();
        View loginRow = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
            // Child 1 of each row holds the request path.
            String path = ((TextView) row.getChildAt(1)).getText().toString();
            paths.add(path);
            // Every call logged during a successful login must have the green background that
            // marks success.
            assertEquals(path + " succeeded", LogView.GREEN, ((ColorDrawable) row.getBackground()).getColor());
            // The suffix match accepts any prefix in front of /auth/login.
            if (path.endsWith("/auth/login")) loginRow = row;
        }
        assertTrue(paths.toString(), paths.contains("/member/loginLog/loginFindOrgInfo"));
        assertTrue(paths.toString(), paths.contains("/member/userInfo/getLoginUserInfo"));
        assertNotNull(paths.toString(), loginRow);

        loginRow.performClick();
        LogDetailDialog detail = dialog(LogDetailDialog.class);
        // The row's path ends in /auth/login, so api.url() ends with a slash and the full URL is
        // that base plus auth/login.
        assertEquals(api.url() + "auth/login", text(detail, R.id.tv_url));
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // ViewPager creates its pages when it is measured, so RequestView and ResponseView exist
        // for the find calls below.
        pager.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        RequestView request = find(pager, RequestView.class);
        ResponseView response = find(pager, ResponseView.class);
        String sent = ((TextView) request.findViewById(R.id.see_request_params)).getText().toString();
        // The request body shown must hold the account number typed above.
        assertTrue(sent, sent.contains("13800000001"));
        assertEquals("200", ((TextView) response.findViewById(R.id.see_response_status)).getText().toString());
        String received = ((TextView) response.findViewById(R.id.see_response_body)).getText().toString();
        // The response body shown must hold the token the app stored after login, which ties the
        // logged answer to the saved session.
        assertTrue(received, received.contains(com.zensavan.common.UserInfoHelp.getToken()));
    }

    @Test
    public void theSettingsShowThisDevicesInfo() {
        LoginActivity login = openLogin();
        dialog(EnvironmentDialog.class).dismiss();
        RecyclerView list = openLogList(login);
        // Settings is opened by tapping the text 设置 inside the view two levels above the list.
        com.zensavan.qianchengboss.module_login.AppWithApi.tapText((View) list.getParent().getParent(), "设置");
        SettingDialog settings = dialog(SettingDialog.class);
        settings.findViewById(R.id.tv_devices_info).performClick();
        DeviceInfoDialog info = dialog(DeviceInfoDialog.class);

        // Each child of see_device_info is one TextView row of a label and a value.
        ViewGroup rows = info.findViewById(R.id.see_device_info);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        // The expected strings come from Build and DisplayMetrics at run time, so they match
        // whatever device Robolectric emulates. Only the version name below is a fixed value.
        android.util.DisplayMetrics metrics = login.getResources().getDisplayMetrics();
        assertTrue(shown.toString(), shown.contains("型号：" + Build.MODEL));
        assertTrue(shown.toString(), shown.contains("系统版本：Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"));
        assertTrue(shown.toString(), shown.contains("屏幕分辨率：" + metrics.widthPixels + "x" + metrics.heightPixels));
        assertTrue(shown.toString(), shown.contains("版本名：1.3.16"));
    }

    @Test
    public void theEnvironmentChosenOnTheLoginScreenIsKeptForTheNextStart() {
        openLogin();
        EnvironmentDialog environments = dialog(EnvironmentDialog.class);
        ListView items = find(environments.getWindow().getDecorView(), ListView.class);
        // Exactly three environments, listed as dev, test and online, and each item's text starts
        // with its name and a space.
        assertEquals(3, items.getAdapter().getCount());
        String[] names = {"dev", "test", "online"};
        for (int i = 0; i < 3; i++) {
            assertTrue(String.valueOf(items.getAdapter().getItem(i)).startsWith(names[i] + " "));
        }

        // Position 1 is the test entry checked above.
        items.performItemClick(null, 1, 1);
        assertEquals("test", GlobalVariable.currentEnviroment);
        // The choice sets both the environment name and Host.host.
        assertSame(Host.test, Host.host);

        // the next start: the application reads the choice back before it builds the HTTP client
        GlobalVariable.currentEnviroment = "dev";
        Host.host = Host.dev;
        // Both values were reset to dev, so getting test back from onCreate shows the choice was
        // stored and not just held in memory.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("test", GlobalVariable.currentEnviroment);
        assertSame(Host.test, Host.host);
    }
}
