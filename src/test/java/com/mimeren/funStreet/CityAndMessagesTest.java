/*
 * Drives the city screens and the followed shops' message screens through Robolectric, and checks
 * what they show and what they store in SPUtils preferences. It covers the located or chosen city,
 * the city list with its letter bar, hot cities and pinyin search, the message list with its
 * unread badge, paging and pull-to-refresh, the message search and the plus menu. Each test signs
 * in or opens a screen with helpers inherited from AppTest. Where a test needs more data it first
 * adds it to Backend.state, then waits on or asserts the views and the stored keys. Posts is
 * registered on EventBus for the whole of each test, so any Integer events a screen posts can be
 * checked at the end.
 */
package com.mimeren.funStreet;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.mimeren.funStreet.activity.HistoryActivity;
import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.activity.InterestedSearchActivity;
import com.mimeren.funStreet.activity.InterestedWalletActivity;
import com.mimeren.funStreet.activity.LocationActivity;
import com.mimeren.funStreet.activity.WelcomeActivity;
import com.mimeren.funStreet.db.CityTable;
import com.mimeren.funStreet.fragment.FindFragment;
import com.mimeren.funStreet.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.State;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityAndMessagesTest extends AppTest {
    /**
     * JUnit builds a new test object for each test method, so got starts empty in every test and
     * holds only that test's events.
     */
    private final Posts posts = new Posts();

    @Before
    public void listen() {
        // The default bus outlives the test object; pairing this register with the unregister
        // after each test keeps one test's Posts from collecting the next test's events.
        EventBus.getDefault().register(posts);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(posts);
    }

    @Test
    public void locatesTheCityOnStart() throws Exception {
        grantLocation();
        // The fix is set before login, so the index screen can already find it as it starts.
        fix("39.904", "116.407", "北京", "010");
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        // The city is stored asynchronously, so the test waits on cityCode alone and then expects
        // the other three keys to be set as well.
        waitFor(() -> "010".equals(sp("cityCode")));
        assertEquals("北京", sp("cityName"));
        assertEquals("39.904", sp("lat"));
        assertEquals("116.407", sp("lon"));
        tab(index, 0);
        // Tab 0 shows the stored city name in its location label.
        assertEquals("北京", text(index, R.id.location_tv_interested));
    }

    @Test
    public void withoutPermissionOrFixNoCityIsSaved() throws Exception {
        fix("39.904", "116.407", "北京", "010");
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        // Request code 1 with a denied result must show the warning toast and store no city, even
        // though a fix is available.
        index.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有定位权限可能无法正常使用", toast());
        assertEquals("", sp("cityCode"));

        // In the second half the permission is granted but there is no fix, and the app starts
        // from WelcomeActivity's start button.
        clearFix();
        grantLocation();
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome, R.id.start_app);
        assertTrue(next(welcome) instanceof IndexActivity);
        // The wait ends once anything is logged under the AmapError tag; after that, both city
        // keys must still be empty.
        waitFor(() -> !ShadowLog.getLogsForTag("AmapError").isEmpty());
        assertEquals("", sp("cityCode"));
        assertEquals("", sp("cityName"));
    }

    @Test
    public void choosesACityFromTheList() throws Exception {
        grantLocation();
        fix("39.904", "116.407", "北京", "010");
        fillCities();
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 0);
        click(index, R.id.location_tv_interested);
        // Row 0 of the city list shows the located city and row 1 holds the grid of hot cities;
        // the lettered cities follow from row 2.
        LocationActivity location = (LocationActivity) next(index);
        ListView list = (ListView) location.findViewById(R.id.city_lv_location);
        assertEquals("北京", text(list.getChildAt(0), R.id.lng_city));
        GridView hot = (GridView) list.getChildAt(1).findViewById(R.id.recent_city);
        assertEquals("[北京, 上海, 广州, 深圳]", rows(hot, R.id.city).toString());
        // There are eight letters for nine names because 上海 and 深圳 share the S header, so a letter
        // shows only on the first city of its group.
        assertEquals("[B, C, G, H, N, S, T, W]", rows(list, R.id.alpha).toString());
        assertEquals("[北京, 成都, 广州, 杭州, 南京, 上海, 深圳, 天津, 武汉]", rows(list, R.id.name).toString());

        // the letter bar jumps to the cities of G; the list's end shows the last city
        View bar = location.findViewById(R.id.hint_lv_location);
        // Touches the middle of the tenth of 30 equal bands down the bar, which this test expects
        // to stand for G.
        touch(bar, bar.getHeight() * 9.5f / 30);
        // After the jump, G's first city must be the top visible row.
        assertEquals("G", text(list.getChildAt(0), R.id.alpha));
        assertEquals("广州", text(list.getChildAt(0), R.id.name));
        list.setSelection(list.getCount() - 1);
        // Gives the list a frame to lay out after setSelection before its children are read.
        idle();
        List<String> names = shown(list, R.id.name);
        assertEquals("武汉", names.get(names.size() - 1));
        // Position 10 is the last of the nine cities, because the two header rows take positions 0
        // and 1.
        list.performItemClick(list.getChildAt(names.size() - 1), 10, 10);   // the row's letter, not its name
        assertEquals("武汉", toast());

        // The index comes from shown, which counts only the children now on screen, so it matches
        // getChildAt after the scroll.
        View tianjin = list.getChildAt(names.indexOf("天津")).findViewById(R.id.name);
        tianjin.performClick();
        idle();
        assertEquals("天津", toast());
        // Tapping the name view, not the row, saves 天津 with code 022 and finishes the screen.
        assertTrue(location.isFinishing());
        assertEquals("天津", sp("cityName"));
        assertEquals("022", sp("cityCode"));
        // Back on the index, tab 0 stays current, and both tab 0's and tab 1's location labels
        // show the new city.
        assertEquals(0, ((TabHost) index.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertEquals("天津", text(tab(index, 0).getView(), R.id.location_tv_interested));
        assertEquals("天津", text(tab(index, 1).getView(), R.id.location_tv_find));
    }

    @Test
    public void letterOverlayGoesWithTheScreen() throws Exception {
        // setup runs the screen through create, start, resume and visible, so its overlay is
        // already in the window.
        ActivityController<LocationActivity> screen = Robolectric.buildActivity(LocationActivity.class).setup();
        // The overlay is read from the screen's overlay field by reflection; it must stay attached
        // while the screen lives and be detached once destroy has run and the looper has idled.
        View overlay = ReflectionHelpers.getField(screen.get(), "overlay");
        assertTrue(overlay.isAttachedToWindow());
        screen.pause().stop().destroy();
        idle();
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void hotCityAndSearchResultPicksAndNoMatch() throws Exception {
        fillCities();
        LocationActivity location = open(LocationActivity.class);
        GridView hot = (GridView) ((ListView) location.findViewById(R.id.city_lv_location)).getChildAt(1).findViewById(R.id.recent_city);
        // Item 1 of the hot grid is 上海, the second of 北京, 上海, 广州, 深圳.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        idle();
        assertEquals("上海", toast());
        assertTrue(location.isFinishing());
        assertEquals("上海", sp("cityName"));
        assertEquals("021", sp("cityCode"));

        location = open(LocationActivity.class);
        // A keyword that matches nothing shows the no-result view.
        type(location, R.id.search_et_location, "不存在");
        assertEquals(View.VISIBLE, location.findViewById(R.id.noresult_tv_location).getVisibility());
        // The pinyin prefix wuh must match only 武汉 and hide the no-result view again.
        type(location, R.id.search_et_location, "wuh");
        idle();
        ListView results = (ListView) location.findViewById(R.id.searchresult_lv_location);
        assertEquals(View.GONE, location.findViewById(R.id.noresult_tv_location).getVisibility());
        assertEquals("[武汉]", rows(results, R.id.name).toString());
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertTrue(location.isFinishing());
        assertEquals("武汉", sp("cityName"));
        assertEquals("027", sp("cityCode"));
        // Each of the two picks in this test, the hot city and the search result, posts event 1.
        assertEquals("[1, 1]", posts.got.toString());
    }

    @Test
    public void followedShopsMessagesShowWithTheUnreadBadge() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 0);
        ListView list = (ListView) index.findViewById(R.id.qujie_listview);
        // Messages load asynchronously, so the wait runs until all three shop names are on screen.
        waitFor(() -> rows(list, R.id.name_tv_item).size() == 3);
        assertEquals("[老船吧, 欢唱KTV, 我的钱包]", rows(list, R.id.name_tv_item).toString());
        assertEquals("新品上市：招牌烤鱼", rows(list, R.id.describe_tv_item).get(0));
        View badge = index.findViewById(R.id.unread_msg_num);
        assertEquals("3", ((TextView) badge).getText().toString());
        // The badge's parent also holds the tab label, which shows that the count sits on the
        // followed shops' tab.
        assertEquals("关注", text((View) badge.getParent(), R.id.txt_indicator));   // on the followed shops' tab
        list.setSelection(3);
        idle();
        // Child indexes count from the first visible row, so adapter position 3 becomes child 3
        // minus getFirstVisiblePosition after the scroll; that row opens the wallet screen.
        list.performItemClick(list.getChildAt(3 - list.getFirstVisiblePosition()), 3, 3);
        assertTrue(next(index) instanceof InterestedWalletActivity);
    }

    @Test
    public void pullingReloadsAndPagesUntilNoMoreData() throws Exception {
        State.User demo = Backend.state.user(1);
        for (int id = 100; id < 108; id++) {   // 19 shops and the wallet: two full pages
            State.Shop extra = new State.Shop();
            extra.ID = id;
            extra.ShopName = "小店" + id;
            Backend.state.shops.add(extra);
        }
        // Every shop becomes followed by the demo user and gets one message, so the unread badge
        // should read 20.
        for (State.Shop shop : Backend.state.shops) {
            if (!demo.shops.contains(shop.ID)) demo.shops.add(shop.ID);
            message(shop.ID, "消息" + shop.ID, "2016-09-01T00:00:00");
        }
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 0);
        ListView list = (ListView) index.findViewById(R.id.qujie_listview);
        // The first page must leave 12 rows in the adapter, and the second must bring it to 22;
        // each page adds 10, so the adapter holds 2 rows beyond the loaded messages.
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("20", text(index, R.id.unread_msg_num));

        pull(list, false);
        waitFor(() -> list.getAdapter().getCount() == 22);   // page 2 follows page 1
        pull(list, false);
        // A third pull at the end finds nothing. Two seconds of looper time are idled, rather than
        // one frame, before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("没有更多数据", toast());

        // A newer AddTime than the others makes this message come first once a pull down at the
        // top reloads page 1.
        message(5, "今日新品", "2016-10-20T00:00:00");
        pull(list, true);
        // The reload replaces the paged rows, so the count drops back to the first page's 12.
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("今日新品", rows(list, R.id.describe_tv_item).get(0));
    }

    @Test
    public void searchesTheMessagesOfFollowedShops() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 0);
        click(index, R.id.search_tv_interested);
        Activity search = next(index);
        // A search with 烤鱼 must give two hits of different types for the same text, and the field
        // must be emptied afterwards.
        search(search, "烤鱼");
        ListView list = (ListView) search.findViewById(R.id.interested_search_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("[High评, 消息内容]", rows(list, R.id.type_tv_search_item).toString());
        assertEquals("[新品上市：招牌烤鱼, 新品上市：招牌烤鱼]", rows(list, R.id.describe_tv_item).toString());
        assertEquals("", text(search, R.id.search_et_interested_search));
    }

    @Test
    public void blankKeywordSendsNothingAndNoMatchShowsTheEmptyBackground() throws Exception {
        login(DEMO_PHONE, DEMO_PASS);
        InterestedSearchActivity search = open(InterestedSearchActivity.class);
        View empty = search.findViewById(R.id.no_result_bg);
        search(search, "  ");
        // A blank keyword leaves the field untouched, unlike a real search.
        assertEquals("  ", text(search, R.id.search_et_interested_search));
        search(search, "火锅");
        // When nothing matches, the empty background shows and the result list is gone.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.interested_search_lv).getVisibility());
    }

    @Test
    public void plusMenuPostsTwoAndOpensTheShopSearch() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 0);
        click(index, R.id.add_iv_interested);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first menu row posts event 2, closes the menu and, once the looper idles, puts
        // FindFragment into the tab content.
        menu.getContentView().findViewById(R.id.add_new_rl).performClick();
        assertEquals("[2]", posts.got.toString());
        assertFalse(menu.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(index.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof FindFragment);
        tab(index, 0);
        click(index, R.id.add_iv_interested);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.location_rl).performClick();
        Activity history = next(index);
        assertTrue(history instanceof HistoryActivity);
        // The second menu row opens HistoryActivity with the search extra set to 1.
        assertEquals("1", history.getIntent().getStringExtra("search"));
    }

    /** Catches the Integer events that the screens post. */
    public static class Posts {
        public final List<Integer> got = new ArrayList<>();

        /**
         * EventBus 2 finds handlers by this method name and delivers each posted Integer on the
         * main thread, so got keeps the order of posting.
         */
        public void onEventMainThread(Integer type) {
            got.add(type);
        }
    }

    private static Object sp(String key) {
        // Reads a key as SPUtils stores it, with an empty string as the default, so an absent key
        // compares equal to "".
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /** WelcomeActivity's first start fills the city table from the server. */
    static void fillCities() throws Exception {
        // Opening the welcome screen starts the fill; the wait ends when the table holds 13 rows.
        open(WelcomeActivity.class);
        waitFor(() -> {
            List<CityTable> rows = x.getDb(MyApplication.getDaoConfig()).selector(CityTable.class).findAll();
            // findAll can give null before anything is stored, so that case keeps the wait going.
            return rows != null && rows.size() == 13;
        });
    }

    private static void message(int shop, String content, String time) {
        State.Message m = new State.Message();
        // The ID comes from the backend state's nextId.
        m.ID = Backend.state.nextId();
        m.ShopID = shop;
        m.MessContent = content;
        m.AddTime = time;
        Backend.state.messages.add(m);
    }

    /** Runs the main looper a frame on, so that layouts are done. */
    private static void idle() {
        // Fifty milliseconds of looper time is enough for pending posts and layout passes to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The shown texts of the views with this id, in the rows now on screen. */
    private static List<String> shown(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        // Walks only the children now attached, not every adapter row, and skips rows where the
        // view is missing or not visible, such as hidden letter headers.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static void touch(View view, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same time and place at x 1 make a tap at the given height.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, y, 0));
        idle();
    }

    /** A drag of 230 px down at the top, or up at the end, and release. */
    private static void pull(ListView list, boolean down) {
        while (list.canScrollList(down ? -1 : 1)) list.scrollListBy(down ? -100 : 100);
        long t = SystemClock.uptimeMillis();
        // 250 minus 20 gives the 230 px drag; for the pull down the fingers start near the top and
        // move down, and the other way for the pull up.
        float from = down ? 20 : 250, to = down ? 250 : 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        // Event times rise by 10 ms per step, so the move and the release come after the down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
        idle();
    }

    private static void search(Activity on, String key) {
        EditText field = (EditText) on.findViewById(R.id.search_et_interested_search);
        field.requestFocus();
        // The shadow's current focus is set by hand because Robolectric reports only the focus it
        // is told.
        shadowOf(on).setCurrentFocus(field);
        field.setText(key);
        // Fires the same editor action as the keyboard's search key, so the screen's action
        // listener runs the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }
}
