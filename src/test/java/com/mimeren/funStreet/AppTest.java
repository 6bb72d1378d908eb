package com.mimeren.funStreet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.HttpManager;

import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: the backend stand-in in-process, and the user's moves on the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The demo user of stubs/server/data.json. */
    public static final String DEMO_PHONE = "13800138000", DEMO_PASS = "abc123";
    /** The settings the location stand-in reads its fix from. */
    private static final String[] FIX = {"amap.latitude", "amap.longitude", "amap.city", "amap.cityCode"};

    static {
        // Before Port is loaded: the app talks to the stand-in on this machine.
        System.setProperty("funstreet.server", backend.Backend.start());
    }

    @Before
    public void resetServer() {
        backend.Backend.reset();
    }

    /**
     * Clears the fix, and lets the replies and images still under way land in this test: one that
     * arrives after it would lay out a finished screen while the next test is being set up.
     */
    @After
    public void end() throws Exception {
        clearFix();
        settle();
    }

    /**
     * Runs the main looper until no request or image is under way and every reply has landed, three
     * checks in a row. Before a tap on a screen whose requests may still be in flight: replies land
     * in any order.
     */
    public static void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpManager.EXECUTOR;
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = shadowOf(Looper.getMainLooper()).isIdle() && pool.getActiveCount() == 0
                && pool.getQueue().isEmpty() ? quiet[0] + 1 : 0) == 3);
    }

    /** The location fix the next startLocation() hands over. */
    public static void fix(String lat, String lon, String city, String code) {
        String[] values = {lat, lon, city, code};
        for (int i = 0; i < FIX.length; i++) System.setProperty(FIX[i], values[i]);
    }

    public static void clearFix() {
        for (String key : FIX) System.clearProperty(key);
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Runs the main looper until the condition holds (requests run on worker threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        fail("condition not met in 10 s");
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Follows the activity that the given one started last, as the system would. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity on, int id, String text) {
        ((TextView) on.findViewById(id)).setText(text);
    }

    public static void click(Activity on, int id) {
        View view = on.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the login screen as a user does and follows to the home screen. */
    public static IndexActivity login(String phone, String pass) throws Exception {
        final LoginActivity login = open(LoginActivity.class);
        type(login, R.id.username_et_login, phone);
        type(login, R.id.userpwd_et_login, pass);
        click(login, R.id.login_btn_login);
        waitFor(login::isFinishing);
        return (IndexActivity) next(login);
    }

    /** Selects a tab of the home screen and returns the fragment it shows. */
    public static Fragment tab(IndexActivity index, int position) {
        ((FragmentTabHost) index.findViewById(android.R.id.tabhost)).setCurrentTab(position);
        shadowOf(Looper.getMainLooper()).idle();
        return index.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    public static String text(Activity on, int id) {
        return text(on.getWindow().getDecorView(), id);
    }

    /**
     * Pulls the home tab at this position to refresh, as its SwipeRefreshLayout does, then closes
     * the home screen: fails if a thread of the app dies of an exception within the spinner's 2 s.
     */
    public static void leaveWhileRefreshing(int position) throws Exception {
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        Fragment shown = tab(home.get(), position);
        settle();
        ((SwipeRefreshLayout.OnRefreshListener) shown).onRefresh();
        Throwable[] died = {null};
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died[0] = e);
        try {
            home.pause().stop().destroy();
            Thread.sleep(2500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
        assertNull(died[0]);
    }

    /** The row at this position as the list's adapter draws it. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of the shown views with this id, in every row as the list's adapter draws it. */
    public static List<String> rows(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = row(list, i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        }
        return out;
    }
}
