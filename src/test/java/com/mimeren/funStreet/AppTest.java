package com.mimeren.funStreet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.activity.LoginActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: the backend stand-in in-process, and the user's moves on the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The demo user of stubs/server/data.json. */
    public static final String DEMO_PHONE = "13800138000", DEMO_PASS = "abc123";

    static {
        // Before Port is loaded: the app talks to the stand-in on this machine.
        System.setProperty("funstreet.server", backend.Backend.start());
    }

    @Before
    public void resetServer() {
        backend.Backend.reset();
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
}
