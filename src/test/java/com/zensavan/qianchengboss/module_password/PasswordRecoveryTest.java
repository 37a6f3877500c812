/*
 * Drives the password-recovery flow under Robolectric against a stub API server that AppWithApi
 * starts before each test and stops after it. The tests cover the code request and its countdown,
 * the input checks on both screens, and the success screen followed by a fresh login. Robolectric
 * only records a started activity, so each test builds the next screen itself from the intent the
 * previous screen started. Countdown time is virtual: setUp routes the computation scheduler to
 * the TestScheduler, and tick advances it. RxJavaPlugins.reset in tearDown must run so that later
 * tests get real schedulers again.
 */
package com.zensavan.qianchengboss.module_password;

import static com.zensavan.qianchengboss.module_login.AppWithApi.nextStarted;
import static com.zensavan.qianchengboss.module_login.AppWithApi.tapText;
import static com.zensavan.qianchengboss.module_login.AppWithApi.toastAfter;
import static com.zensavan.qianchengboss.module_login.AppWithApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zensavan.common.base.BaseApplication;

import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.qianchengboss.module_login.LoginActivity;
import com.zensavan.qianchengboss.module_password.findpwd.FindPasswordActivity;
import com.zensavan.qianchengboss.module_password.findpwd.FindPwdSetNewpwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PasswordRecoveryTest {

    /**
     * The stored account used throughout. Before any recovery its password is 123456, as the
     * password-length test and the final login both rely on.
     */
    private static final String PHONE = "13800000003";
    private ApiServer api;
    /** The countdowns' clock (Observable.interval runs on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void startApi() throws Exception {
        // A server is started for each test and stopped after it.
        api = AppWithApi.start();
        // From here on, every computation-scheduler task runs only when tick advances the clock,
        // and that includes both countdowns.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void stopApi() {
        // Removes the scheduler hook before the server stops, so nothing after this test keeps the
        // frozen clock.
        RxJavaPlugins.reset();
        AppWithApi.stop(api);
    }

    /**
     * Moves virtual time forward, then idles the main looper so that work posted to the main
     * thread by those emissions reaches the views. Without the idle, the button would still show
     * the old count.
     */
    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FindPasswordActivity openFind() {
        return Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
    }

    /** Asks for a code for the phone; returns the screen once the countdown started. */
    private FindPasswordActivity codeSentTo(String phone) {
        FindPasswordActivity find = openFind();
        find.viewBinding.etTel.setText(phone);
        find.viewBinding.tvGetcode.performClick();
        // The button turning disabled marks the start of the countdown, so callers can rely on the
        // first count already being shown.
        waitUntil("the countdown", () -> !find.viewBinding.tvGetcode.isEnabled());
        return find;
    }

    @Test
    public void aStoredPhoneGetsACodeAndTheButtonCountsDown() {
        FindPasswordActivity find = codeSentTo(PHONE);
        assertNotNull(api.state().lastSmsCode(PHONE));
        // The count starts at 60 and shows the seconds left: 59s after one tick, 1s after 59. At
        // 60 the button is enabled again with the resend text.
        assertEquals("60s", find.viewBinding.tvGetcode.getText().toString());
        tick(1);
        assertEquals("59s", find.viewBinding.tvGetcode.getText().toString());
        tick(58);
        assertEquals("1s", find.viewBinding.tvGetcode.getText().toString());
        assertFalse(find.viewBinding.tvGetcode.isEnabled());
        tick(1);
        assertEquals("重新发送", find.viewBinding.tvGetcode.getText().toString());
        assertTrue(find.viewBinding.tvGetcode.isEnabled());
    }

    /** What the first screen refuses: a number that is not 11 long, one no account has, a missing code. */
    @Test
    public void theFirstScreenRefusesBadInput() {
        FindPasswordActivity find = openFind();
        find.viewBinding.etTel.setText("1380000");
        // Seven digits fail the length check on both the code button and the title bar's next
        // action.
        assertEquals("请输入正确的手机号", toastAfter(find.viewBinding.tvGetcode::performClick));
        assertEquals("请输入正确的手机号", toastAfter(() -> tapText(find.viewBinding.titleBar, "下一步")));

        find.viewBinding.etTel.setText("13900000000");
        // An 11-digit number with no account is refused, and the button stays enabled, so no
        // countdown started.
        assertEquals("该手机号未注册", toastAfter(find.viewBinding.tvGetcode::performClick));
        assertTrue(find.viewBinding.tvGetcode.isEnabled());

        find.viewBinding.etTel.setText(PHONE);
        // With a valid phone but an empty code field, next is refused.
        assertEquals("请输入验证码", toastAfter(() -> tapText(find.viewBinding.titleBar, "下一步")));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        FindPasswordActivity find = codeSentTo(PHONE);
        String code = api.state().lastSmsCode(PHONE);
        // Picks a code that surely differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        find.viewBinding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(() -> tapText(find.viewBinding.titleBar, "下一步")));
        assertFalse(find.isFinishing());
        // No screen was started and this one stays open, so the user can try again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theNewPasswordMustBeLongEnoughAndTypedTwiceAlike() {
        // Builds the new-password screen directly, with the account-id list under stringId as the
        // first screen passes it.
        FindPwdSetNewpwdActivity set = Robolectric.buildActivity(FindPwdSetNewpwdActivity.class,
                new Intent().putStringArrayListExtra("stringId", new ArrayList<>(Arrays.asList("U1003")))).setup().get();
        set.viewBinding.etPwd.setText("12345");
        set.viewBinding.etPwdConfirm.setText("54321");
        // Five characters fail the length check even though the two entries also differ, so length
        // is checked before the entries are compared.
        assertEquals("密码格式错误，长度不足6位", toastAfter(() -> tapText(set.viewBinding.titleBar, "完成")));
        set.viewBinding.etPwd.setText("abcdef");
        set.viewBinding.etPwdConfirm.setText("abcdeg");
        assertEquals("两次输入的密码不一致", toastAfter(() -> tapText(set.viewBinding.titleBar, "完成")));
        // Neither refused attempt changed the stored password.
        assertEquals("123456", api.state().account(PHONE).getString("password"));
    }

    /** The whole way: code, new password, success screen, back to login, where only the new password works. */
    @Test
    public void afterRecoveryTheAccountLogsInWithTheNewPasswordOnly() {
        FindPasswordActivity find = codeSentTo(PHONE);
        find.viewBinding.etCode.setText(api.state().lastSmsCode(PHONE));
        tapText(find.viewBinding.titleBar, "下一步");
        // nextStarted returns the intent the first screen started, and the test builds that screen
        // from it.
        Intent toNew = nextStarted();
        assertEquals(FindPwdSetNewpwdActivity.class.getName(), toNew.getComponent().getClassName());
        // The account id from the code check is passed on as a one-element list.
        assertEquals(Arrays.asList("U1003"), toNew.getStringArrayListExtra("stringId"));
        assertTrue(find.isFinishing());

        FindPwdSetNewpwdActivity set = Robolectric.buildActivity(FindPwdSetNewpwdActivity.class, toNew).setup().get();
        set.viewBinding.etPwd.setText("fresh2024");
        set.viewBinding.etPwdConfirm.setText("fresh2024");
        tapText(set.viewBinding.titleBar, "完成");
        Intent toSuccess = nextStarted();
        assertEquals(ModifyPasswordSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());

        ModifyPasswordSuccessActivity success = Robolectric.buildActivity(ModifyPasswordSuccessActivity.class, toSuccess).setup().get();
        success.viewBinding.tvConfirm.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(success.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewBinding.cbUserAgreement.setChecked(true);
        login.viewBinding.etAccount.setText(PHONE);
        login.viewBinding.etPwd.setText("123456");
        // After recovery the old password is refused.
        assertEquals("密码错误", toastAfter(login.viewBinding.tvLogin::performClick));
        login.viewBinding.etPwd.setText("fresh2024");
        login.viewBinding.tvLogin.performClick();
        // Login completes asynchronously, so the test waits for the screen to close before reading
        // the session.
        waitUntil("the login screen to close", login::isFinishing);
        // The first session the stub records belongs to the recovered account.
        assertEquals("U1003", api.state().sessions().get(0).getString("accountId"));
    }

    /** The success screen counts down on its button and goes back to login by itself at 0. */
    @Test
    public void theSuccessScreenReturnsToLoginWhenItsCountEnds() {
        ModifyPasswordSuccessActivity success = Robolectric.buildActivity(ModifyPasswordSuccessActivity.class).setup().get();
        // tick(0) advances no time but runs the emission due at time zero and drains the looper,
        // so 5 shows before any second passes.
        tick(0);
        assertEquals("我知道了（5）", success.viewBinding.tvConfirm.getText().toString());
        tick(4);
        assertEquals("我知道了（1）", success.viewBinding.tvConfirm.getText().toString());
        // At a count of 1 nothing has been started yet; the jump to login happens only on the next
        // second.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tick(1);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }
}
