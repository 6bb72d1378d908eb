package com.mimeren.funStreet;

import android.app.Activity;

import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.activity.LoginActivity;
import com.mimeren.funStreet.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {
    @Test
    public void startLeadsToLoginWhenNobodyLoggedIn() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome, R.id.start_app);
        Activity shown = next(welcome);
        assertTrue(shown instanceof LoginActivity);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void demoUserLogsIn() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        assertTrue(tab(index, 3) instanceof com.mimeren.funStreet.fragment.MyFragment);
    }
}
