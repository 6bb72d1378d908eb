/*
 * Robolectric tests that drive the account screens as a user would: first launch and city loading,
 * register, login, guest entry, password reset, logout and quitting with back. They use the
 * AppTest helpers to open screens, type, click, follow started activities and wait for async
 * replies. Results are checked in three places: shared preferences through SPUtils, the xUtils
 * database through cities and count, and Backend.state. AppTest resets the backend before each
 * test.
 */
package com.mimeren.funStreet;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.mimeren.funStreet.activity.ForgetPassActivity;
import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.activity.LoginActivity;
import com.mimeren.funStreet.activity.RegisterActivity;
import com.mimeren.funStreet.activity.SettingActivity;
import com.mimeren.funStreet.activity.WelcomeActivity;
import com.mimeren.funStreet.db.CityTable;
import com.mimeren.funStreet.fragment.MyFragment;
import com.mimeren.funStreet.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * The register tests expect no user with this phone until registration succeeds.
     */
    private static final String NEW_PHONE = "13700137000";

    /**
     * CityTable rows whose type column equals the given value; the first test expects 4 rows of
     * type 1 and 9 of type 2.
     */
    private static List<CityTable> cities(int type) throws Exception {
        return x.getDb(MyApplication.getDaoConfig()).selector(CityTable.class).where("type", "=", type).findAll();
    }

    private static int count(int type) throws Exception {
        List<CityTable> rows = cities(type);
        // A null result from findAll is counted as zero rows.
        return rows == null ? 0 : rows.size();
    }

    private static Object sp(Context on, String key, Object def) {
        return SPUtils.get(on, key, def);
    }

    /** Waits for the screen to start another one, and follows it. */
    private static Activity started(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    private static boolean clickable(Activity on, int id) {
        // The screens toggle isClickable, not isEnabled, so that is what these checks read.
        return on.findViewById(id).isClickable();
    }

    private static void back(Activity on) {
        // Only ACTION_DOWN is sent; the quit-on-back logic reacts to it without an up event.
        on.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void firstStartLoadsCitiesThenRoutesByLogin() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // City loading is async, so the test waits until both types are stored before reading
        // them.
        waitFor(() -> count(1) == 4 && count(2) == 9);
        CityTable beijing = cities(2).get(0);
        assertEquals("北京", beijing.getName());
        assertEquals("beijing", beijing.getPinyin());
        // First launch stores 1 as the launch count.
        assertEquals(1, sp(welcome, "loginNum", -1));

        click(welcome, R.id.start_app);
        assertTrue(next(welcome) instanceof LoginActivity);
        assertTrue(welcome.isFinishing());

        // After a login, a second launch routes to the home screen instead and bumps the count to
        // 2.
        login(DEMO_PHONE, DEMO_PASS);
        WelcomeActivity again = open(WelcomeActivity.class);
        click(again, R.id.start_app);
        assertTrue(next(again) instanceof IndexActivity);
        assertEquals(2, sp(again, "loginNum", -1));
    }

    @Test
    public void launchCountReloadsCitiesEveryFifteenStarts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Starting from 14, the next launch stores 15; the launch after that wraps to 1 and
        // reloads cities from the backend.
        SPUtils.put(app, "loginNum", 14);
        open(WelcomeActivity.class);
        assertEquals(15, sp(app, "loginNum", -1));

        // remove(int) removes by index, so the ninth city is gone and the reload leaves 8 rows of
        // type 2.
        Backend.state.cities.remove(8);
        open(WelcomeActivity.class);
        assertEquals(1, sp(app, "loginNum", -1));
        waitFor(() -> count(2) == 8);
    }

    @Test
    public void registerWithSmsCodeThenBackToLogin() throws Exception {
        Activity reg = nextFromLogin(R.id.register_btn_login);
        assertTrue(reg instanceof RegisterActivity);
        type(reg, R.id.phonenum_et_register, NEW_PHONE);
        // Eleven digits make the code button clickable; after the tap it shows 60 seconds and
        // refuses clicks.
        assertTrue(clickable(reg, R.id.getcode_btn_register));
        click(reg, R.id.getcode_btn_register);
        assertEquals("60秒后重新获取", text(reg, R.id.getcode_btn_register));
        assertFalse(clickable(reg, R.id.getcode_btn_register));
        // The backend issues the code on request, and the test reads it from Backend.state.codes.
        waitFor(() -> Backend.state.codes.containsKey(NEW_PHONE));
        type(reg, R.id.code_et_register, Backend.state.codes.get(NEW_PHONE));
        type(reg, R.id.pwd_et_register, "pass123");
        type(reg, R.id.agpwd_et_register, "pass123");
        click(reg, R.id.commit_btn_register);
        assertTrue(started(reg) instanceof LoginActivity);
        assertEquals("注册成功", toast());
        assertEquals("pass123", Backend.state.user(NEW_PHONE).Password);

        // Advances the main looper 61 seconds so all 60 one-second ticks run; the original text
        // returns and the page's clickable wish is applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(reg, R.id.getcode_btn_register));
        assertTrue(clickable(reg, R.id.getcode_btn_register));
    }

    @Test
    public void registerMistakes() throws Exception {
        Activity reg = open(RegisterActivity.class);
        // Ten digits keep the code button unclickable.
        type(reg, R.id.phonenum_et_register, "1380013800");
        assertFalse(clickable(reg, R.id.getcode_btn_register));
        type(reg, R.id.pwd_et_register, "pass123");
        // Passwords that differ keep commit unclickable.
        type(reg, R.id.agpwd_et_register, "pass124");
        assertFalse(clickable(reg, R.id.commit_btn_register));

        // The demo phone with matching passwords reaches the backend, which rejects it as already
        // registered.
        type(reg, R.id.phonenum_et_register, DEMO_PHONE);
        type(reg, R.id.agpwd_et_register, "pass123");
        click(reg, R.id.commit_btn_register);
        waitFor(() -> "该手机号已注册".equals(toast()));

        type(reg, R.id.phonenum_et_register, NEW_PHONE);
        // A code the backend did not issue for this phone is rejected; no screen opens and no user
        // is created.
        type(reg, R.id.code_et_register, "123456");
        click(reg, R.id.commit_btn_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNull(Backend.state.user(NEW_PHONE));
    }

    @Test
    public void loginSavesUserAndOpensHome() throws Exception {
        // A successful login stores the user id, the login flag, the phone and the full head-image
        // URL, and the home screen offers MyFragment at tab 3.
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        assertEquals("1", sp(index, "userId", ""));
        assertEquals(1, sp(index, "isLogin", -1));
        assertEquals(DEMO_PHONE, sp(index, "userPhone", ""));
        assertEquals(Backend.url(Backend.state.user(DEMO_PHONE).APPHeadImg), sp(index, "photoUrl", ""));
        assertTrue(tab(index, 3) instanceof MyFragment);
    }

    @Test
    public void loginMistakes() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.username_et_login, DEMO_PHONE);
        type(login, R.id.userpwd_et_login, "abc12");
        // Five characters keep login unclickable; six enable it.
        assertFalse(clickable(login, R.id.login_btn_login));

        type(login, R.id.userpwd_et_login, "abc124");
        assertTrue(clickable(login, R.id.login_btn_login));
        click(login, R.id.login_btn_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // The login flag stays unset, so the default -1 comes back.
        assertEquals(-1, sp(login, "isLogin", -1));
    }

    @Test
    public void guestEntersWithNothingStored() throws Exception {
        // Guest entry opens the home screen and writes no user id or login flag.
        Activity index = nextFromLogin(R.id.nologin_tv_login);
        assertTrue(index instanceof IndexActivity);
        assertEquals("", sp(index, "userId", ""));
        assertEquals(-1, sp(index, "isLogin", -1));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        Activity fp = nextFromLogin(R.id.forgetpwd_btn_login);
        assertTrue(fp instanceof ForgetPassActivity);
        type(fp, R.id.fptel, DEMO_PHONE);
        click(fp, R.id.fqcodebtn);
        waitFor(() -> Backend.state.codes.containsKey(DEMO_PHONE));
        type(fp, R.id.fpzycode, Backend.state.codes.get(DEMO_PHONE));
        type(fp, R.id.fpnewpass, "new456");
        click(fp, R.id.fpconfrim);
        Activity login = started(fp);
        assertTrue(login instanceof LoginActivity);
        assertEquals("密码修改成功", toast());

        // The old password is now rejected; the login helper then waits for the new one to finish
        // the login screen.
        type(login, R.id.username_et_login, DEMO_PHONE);
        type(login, R.id.userpwd_et_login, DEMO_PASS);
        click(login, R.id.login_btn_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        login(DEMO_PHONE, "new456");
    }

    @Test
    public void forgottenPasswordWithWrongCode() throws Exception {
        Activity fp = open(ForgetPassActivity.class);
        // Both buttons start unclickable while the fields are empty.
        assertFalse(clickable(fp, R.id.fqcodebtn));   // nothing typed yet
        assertFalse(clickable(fp, R.id.fpconfrim));
        type(fp, R.id.fptel, DEMO_PHONE);
        type(fp, R.id.fpzycode, "123456");
        type(fp, R.id.fpnewpass, "new456");
        click(fp, R.id.fpconfrim);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(fp).getNextStartedActivity());
        // A rejected code leaves the stored password as it was.
        assertEquals(DEMO_PASS, Backend.state.user(DEMO_PHONE).Password);
    }

    @Test
    public void logoutFromSettings() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        // The settings icon lives in the My tab's view, so the tab is selected first.
        tab(index, 3).getView().findViewById(R.id.setting_iv_my).performClick();
        Activity setting = next(index);
        assertTrue(setting instanceof SettingActivity);
        click(setting, R.id.exit_btn_setting);
        // Logout finishes the settings screen asynchronously, so the test waits for that before
        // following the login screen it starts.
        waitFor(setting::isFinishing);
        assertTrue(next(setting) instanceof LoginActivity);
        assertEquals("退出成功", toast());
        assertTrue(index.isFinishing());
        // A default of 1 makes the check prove that -1 was actually written.
        assertEquals(-1, sp(setting, "isLogin", 1));
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() throws Exception {
        // Runs the same check on the login screen and the home screen; the toast is reset each
        // round so toast() reads this screen's message.
        for (Activity screen : new Activity[]{open(LoginActivity.class), login(DEMO_PHONE, DEMO_PASS)}) {
            ShadowToast.reset();
            // Other keys are not consumed and do not start the quit sequence.
            assertFalse(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            back(screen);
            assertEquals("再按一次退出程序", toast());
            assertFalse(screen.isFinishing());
            // The second back press comes without any time advancing, well within the two-second
            // window, so the screen finishes.
            back(screen);
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Opens a fresh login screen, taps the given view and follows whatever activity it started.
     */
    private static Activity nextFromLogin(int id) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, id);
        return next(login);
    }

}
