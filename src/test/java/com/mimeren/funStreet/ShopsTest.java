/*
 * Drives the find tab, the search screens, the list of shops not yet added, the shop page, calling
 * and chatting through Robolectric as a logged-in user. It checks the rows shown and, where
 * relevant, the backend's state afterwards. Each test logs in, reaches a screen with tab or next,
 * acts through helpers such as pickArea, tapLeftPage and searchFor, then uses waitFor or settle so
 * server replies land before it asserts. Popups are read from the application shadow's latest
 * popup window, so a popup helper is only meaningful right after the tap that opened it. Expected
 * names and counts come from the backend's seeded data.
 */
package com.mimeren.funStreet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.activity.SearchJoinActivity;
import com.mimeren.funStreet.activity.StoreDetailActivity;
import com.mimeren.funStreet.dialog.AddStoreDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13–19: shops by type and area, search history, follow, shops not yet added, shop page, call, chat. */
public class ShopsTest extends AppTest {
    /** Logs in standing at 三里屯, Beijing: the home screen's location fix sets the city. */
    private static IndexActivity loginAtSanlitun() throws Exception {
        // The location fix and the permission are set before login, so both are in place when the
        // home screen appears.
        fix("39.9368", "116.4547", "北京", "010");
        grantLocation();
        return login(DEMO_PHONE, DEMO_PASS);
    }

    /**
     * Reads each row's shop name in list order; callers compare against ordered lists, so both
     * names and order must match.
     */
    private static List<String> shops(ListView list) {
        return rows(list, R.id.bussinessname_tv_find);
    }

    /**
     * Position doubles as the row id, and the real row view is passed, so the item listener sees
     * what a real tap would give it.
     */
    private static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /**
     * Any popup shown later replaces this one, so read it right after the tap that opened it.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Taps the area label, then a row of the popup's left list and, unless -1, a circle of the right
     * one. Root -1 closes the popup with no choice.
     */
    private static void pickArea(View label, int root, final int circle) throws Exception {
        // The current popup is remembered so the wait below can tell when a new popup has replaced
        // it, rather than reading the stale one.
        final PopupWindow old = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        label.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != old);
        // A negative root closes the popup unchosen, as the not-yet-added test does to clear its
        // area.
        if (root < 0) {
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            return;
        }
        // The left-list tap fills the right list, which can arrive later; hence the wait before
        // the circle is tapped.
        tapRow((ListView) popup().findViewById(R.id.root_listview), root);
        if (circle < 0) return;
        final ListView sub = (ListView) popup().findViewById(R.id.sub_listview);
        // Waits until the circle's index exists, e.g. circle 1 needs at least 2 rows.
        waitFor(() -> sub.getAdapter().getCount() > circle);
        tapRow(sub, circle);
    }

    /** Taps the carousel's left strip, where the page before the current one shows. */
    private static void tapLeftPage(View find) {
        View strip = find.findViewById(R.id.pager_content_rl_find);
        // Down and up share downTime t and land 50 ms apart at x 20, y 10, so the strip reads them
        // as one short tap near its left edge.
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 10, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 10, 0));
    }

    private static Activity openSearch(IndexActivity index) throws Exception {
        tab(index, 1).getView().findViewById(R.id.search_iv_find).performClick();
        return next(index);
    }

    private static void searchFor(Activity history, String keyword) {
        EditText box = (EditText) history.findViewById(R.id.search_et_history);
        shadowOf(history).setCurrentFocus(box);   // the user taps into the box
        box.setText(keyword);
        // The search editor action starts the search as the keyboard's search key would; focus was
        // set first to match a real tap.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void browseShopsByTypeAndArea() throws Exception {
        // This tab opens on the 娱乐 page, whose two shops are awaited below.
        final View find = tab(loginAtSanlitun(), 1).getView();
        final ListView list = (ListView) find.findViewById(R.id.list_lv_find);
        ViewGroup pager = (ViewGroup) find.findViewById(R.id.custom_vp_find);
        waitFor(() -> shops(list).equals(Arrays.asList("星光影城（周二半价）", "书香咖啡")));   // page 1, 娱乐
        settle();   // initType loads page 1 twice: both replies land before the tap
        assertEquals("北京", text(find, R.id.location_tv_find));
        List<String> pages = new ArrayList<>();
        // containsAll checks only that the three type names are present, not the order or count of
        // the pager's children.
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(text(pager.getChildAt(i), R.id.type_tv_top));
        assertTrue(pages.containsAll(Arrays.asList("美食", "娱乐", "购物")));

        // Moves to the page before 娱乐, whose three shops the next wait expects.
        tapLeftPage(find);
        waitFor(() -> shops(list).equals(Arrays.asList("川味小馆", "三里屯披萨", "国贸烤鸭")));
        // Root 0 with no circle narrows the list to one nearby shop.
        pickArea(find.findViewById(R.id.location_tv_find), 0, -1);   // 附近
        waitFor(() -> shops(list).equals(Arrays.asList("三里屯披萨")));
        pickArea(find.findViewById(R.id.location_tv_find), 2, 1);    // 朝阳区 › 国贸
        waitFor(() -> shops(list).equals(Arrays.asList("国贸烤鸭")));
    }

    /** Taps the area label and 推荐商圈: the circles listed once the replies have landed; closes the popup. */
    private static List<String> circles(View find) throws Exception {
        // Root 1 with no circle only lists the recommended circles; none is chosen.
        pickArea(find.findViewById(R.id.location_tv_find), 1, -1);
        // Lets the circle replies land so the right list is complete when read.
        settle();
        List<String> shown = rows((ListView) popup().findViewById(R.id.sub_listview), android.R.id.text1);
        // Dismissed so the next pickArea sees a new popup rather than this one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return shown;
    }

    @Test
    public void areaPopupFollowsTheNewCity() throws Exception {
        // Cities are filled before login so the city screen has rows to pick.
        CityAndMessagesTest.fillCities();
        IndexActivity index = loginAtSanlitun();
        assertEquals(Arrays.asList("三里屯", "中关村"), circles(tab(index, 1).getView()));
        tab(index, 0);
        click(index, R.id.location_tv_interested);
        ListView cities = (ListView) next(index).findViewById(R.id.city_lv_location);
        // Row 1 of the city list holds the grid of hot cities; its item 1 is picked.
        GridView hot = (GridView) cities.getChildAt(1).findViewById(R.id.recent_city);
        hot.performItemClick(hot.getChildAt(1), 1, 1);   // 上海
        // The popup now lists the new city's circles, a single one, in place of Beijing's two.
        assertEquals(Arrays.asList("南京东路"), circles(tab(index, 1).getView()));
    }

    @Test
    public void searchShopsKeepsHistory() throws Exception {
        final Activity history = openSearch(loginAtSanlitun());
        final AdapterView<?> grid = (AdapterView<?>) history.findViewById(R.id.history_mgv_history);
        // The history grid starts with one saved keyword, 咖啡.
        waitFor(() -> grid.getAdapter().getCount() == 1 && "咖啡".equals(grid.getAdapter().getItem(0)));

        searchFor(history, "披萨");
        final ListView result = (ListView) history.findViewById(R.id.searchresult_lv_history);
        waitFor(() -> shops(result).equals(Arrays.asList("三里屯披萨")));
        // The history panel hides once results are shown.
        assertEquals(View.GONE, history.findViewById(R.id.search_ll_history).getVisibility());
        // The new keyword is saved at index 1, after the seeded one.
        assertEquals("披萨", backend.Backend.state.user(1).searches.get(1).SearchContent);

        click(history, R.id.clear_tv_history);
        // The grid empties right after the tap, before the server answers; the backend is checked
        // only after the success toast.
        assertEquals(0, grid.getAdapter().getCount());
        waitFor(() -> "清除记录成功".equals(toast()));
        assertTrue(backend.Backend.state.user(1).searches.isEmpty());
    }

    @Test
    public void searchFollowedShopsFromTheInterestedMenu() throws Exception {
        IndexActivity index = loginAtSanlitun();
        // The add icon opens a popup; its location_rl entry opens the search screen.
        tab(index, 0).getView().findViewById(R.id.add_iv_interested).performClick();
        popup().findViewById(R.id.location_rl).performClick();
        Activity history = next(index);
        searchFor(history, "KTV");
        final ListView result = (ListView) history.findViewById(R.id.searchresult_lv_history);
        waitFor(() -> rows(result, R.id.name_tv_item).equals(Arrays.asList("欢唱KTV")));
        // A search made from this entry is saved with SType "1".
        assertEquals("1", backend.Backend.state.user(1).searches.get(1).SType);
    }

    @Test
    public void blankKeywordSearchesNothing() throws Exception {
        Activity history = openSearch(loginAtSanlitun());
        searchFor(history, "   ");
        Thread.sleep(500);   // a search, had one been sent, would have answered by now
        // Runs the main looper's pending work so the visibilities reflect everything posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.search_ll_history).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.searchresult_ll_history).getVisibility());
    }

    @Test
    public void followShopThenAgain() throws Exception {
        IndexActivity index = loginAtSanlitun();
        final ListView list = (ListView) tab(index, 1).getView().findViewById(R.id.list_lv_find);
        // Row 0 is the first 娱乐 shop, the one followed below.
        waitFor(() -> shops(list).contains("星光影城（周二半价）"));
        settle();   // the second reply of page 1 too: the row reads its shop when tapped
        View add = row(list, 0).findViewById(R.id.add_btn_item);
        add.performClick();
        final Activity dialog = next(index);
        click(dialog, R.id.confirm_btn_dialog);
        waitFor(() -> dialog.findViewById(R.id.addsuccess_rl).getVisibility() == View.VISIBLE);
        // Following adds the shop's id to user 1's shops.
        assertTrue(backend.Backend.state.user(1).shops.contains(3));

        add.performClick();   // the old list still shows the shop
        final Activity again = next(index);
        click(again, R.id.confirm_btn_dialog);
        waitFor(() -> "您已添加过该商家".equals(toast()));
        // The repeated follow is refused by toast and its success panel stays hidden.
        assertEquals(View.GONE, again.findViewById(R.id.addsuccess_rl).getVisibility());

        // Going on from the first dialog finishes the home screen and starts a fresh one.
        click(dialog, R.id.go_other_btn);
        assertTrue(index.isFinishing());
        IndexActivity fresh = (IndexActivity) next(dialog);
        final ListView left = (ListView) tab(fresh, 1).getView().findViewById(R.id.list_lv_find);
        // The followed shop drops out of the find list, leaving one.
        waitFor(() -> shops(left).equals(Arrays.asList("书香咖啡")));
        final ListView msgs = (ListView) tab(fresh, 0).getView().findViewById(R.id.qujie_listview);
        // The followed shop's message now shows on tab 0.
        waitFor(() -> rows(msgs, R.id.describe_tv_item).contains("每周二电影半价"));
    }

    @Test
    public void shopsNotYetAdded() throws Exception {
        IndexActivity index = loginAtSanlitun();
        // The button on tab 2 opens the screen of shops not yet added.
        tab(index, 2).getView().findViewById(R.id.btn).performClick();
        Activity noAdd = next(index);
        final ListView list = (ListView) noAdd.findViewById(R.id.list_lv_add_find);
        waitFor(() -> shops(list).equals(Arrays.asList("川味小馆", "三里屯披萨", "国贸烤鸭")));
        // The scroll view's first child holds one tab per type: three.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) noAdd.findViewById(R.id.top_hsv_add_find)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        // Waits for the second tab's box to get its state background before it is tapped.
        waitFor(() -> tabs.getChildAt(1).findViewById(R.id.type_cb_scroll).getBackground() instanceof StateListDrawable);

        pickArea(noAdd.findViewById(R.id.location_tv_no_add), -1, -1);   // no business circle chosen
        tabs.getChildAt(1).performClick();   // 娱乐
        assertTrue(((CheckBox) tabs.getChildAt(1).findViewById(R.id.type_cb_scroll)).isChecked());
        waitFor(() -> shops(list).equals(Arrays.asList("星光影城（周二半价）", "书香咖啡")));
        // 附近 leaves only the cinema of the two 娱乐 shops.
        pickArea(noAdd.findViewById(R.id.location_tv_no_add), 0, -1);   // 附近
        waitFor(() -> shops(list).equals(Arrays.asList("星光影城（周二半价）")));
        pickArea(noAdd.findViewById(R.id.location_tv_no_add), 3, 1);    // 海淀区 › 五道口
        waitFor(() -> shops(list).equals(Arrays.asList("书香咖啡")));
    }

    @Test
    public void searchJoinListsItsRows() throws Exception {
        ListView list = (ListView) open(SearchJoinActivity.class).findViewById(R.id.searchjoin_lv_join);
        // The join screen lists the same name five times.
        assertEquals(Arrays.asList("老船吧", "老船吧", "老船吧", "老船吧", "老船吧"), rows(list, android.R.id.text1));
    }

    /** Tab 3 › the first footprint row. */
    private static StoreDetailActivity openShopPage(IndexActivity index) throws Exception {
        final ListView foot = (ListView) tab(index, 3).getView().findViewById(R.id.foot_lv_my);
        // The footprints load later; the first row is tapped only once it exists.
        waitFor(() -> foot.getAdapter().getCount() > 0);
        tapRow(foot, 0);
        return (StoreDetailActivity) next(index);
    }

    @Test
    public void shopPage() throws Exception {
        IndexActivity index = loginAtSanlitun();
        StoreDetailActivity page = openShopPage(index);
        // The shop page opens with five chat rows.
        assertEquals(5, ((ListView) page.findViewById(R.id.chat_lv_storedetail)).getAdapter().getCount());
        click(page, R.id.add_iv_storedetail);
        popup().findViewById(R.id.life_rl).performClick();
        // The menu items 生活 and 导航 answer only with toasts, "2" and "3".
        assertEquals("2", toast());
        click(page, R.id.add_iv_storedetail);
        popup().findViewById(R.id.daohang_rl).performClick();
        assertEquals("3", toast());
        click(page, R.id.add_iv_storedetail);
        popup().findViewById(R.id.store_introduce_rl).performClick();
        // 商家介绍 leaves the home screen's tab host on tab 0.
        assertEquals(0, ((FragmentTabHost) index.findViewById(android.R.id.tabhost)).getCurrentTab());
        click(page, R.id.join_btn_detail);
        // The join button starts AddStoreDialog; getNextStartedActivity takes that intent off the
        // queue.
        assertEquals(AddStoreDialog.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 商家介绍 reloads the find tab's types while that tab is away: the tab opens again before the new
     * types are back, and later on the page that was picked before it was left.
     */
    @Test
    public void findTabWorksAfterShopIntroReloadedIt() throws Exception {
        IndexActivity index = loginAtSanlitun();
        View find = tab(index, 1).getView();
        final ListView list = (ListView) find.findViewById(R.id.list_lv_find);
        final ViewGroup pager = (ViewGroup) find.findViewById(R.id.custom_vp_find);
        // Waits for page 1's two shops so the first load is over before the tab is left.
        waitFor(() -> list.getAdapter().getCount() == 2);
        StoreDetailActivity page = openShopPage(index);
        click(page, R.id.add_iv_storedetail);
        // Holding the backend's class lock delays every reply, so the reload is still in flight
        // while the tab is shown and tapped.
        synchronized (backend.Backend.class) {   // the server answers nothing until the tap is done
            popup().findViewById(R.id.store_introduce_rl).performClick();
            tab(index, 1);
            tapLeftPage(find);   // no page to pick until the new types are back
        }
        // After the lock is released, the reload brings back all three type pages.
        waitFor(() -> pager.getChildCount() == 3);
        settle();   // the reload's two replies of page 1 land before the tap
        // This tap lands after the reload and moves to the page before 娱乐.
        tapLeftPage(find);
        List<String> first = Arrays.asList("川味小馆", "三里屯披萨", "国贸烤鸭");
        waitFor(() -> shops(list).equals(first));

        click(page, R.id.add_iv_storedetail);
        popup().findViewById(R.id.store_introduce_rl).performClick();
        settle();
        // The second reload shows page 1 again while the tab is away.
        assertEquals(Arrays.asList("星光影城（周二半价）", "书香咖啡"), shops(list));   // the reload's page 1
        tab(index, 1);
        // Showing the tab again brings back the page picked before it was left.
        waitFor(() -> shops(list).equals(first));
    }

    @Test
    public void leavingWhileTheFindTabRefreshes() throws Exception {
        // Plain login with no location fix, unlike loginAtSanlitun.
        login(DEMO_PHONE, DEMO_PASS);
        leaveWhileRefreshing(1);
    }

    /** Re-created, as on rotation: the type pages that the system restores still show their names. */
    @Test
    public void typePagesKeepTheirNamesWhenRecreated() throws Exception {
        login(DEMO_PHONE, DEMO_PASS);
        // A separate controller is built so the test can recreate this home screen itself.
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        final ViewGroup pager = (ViewGroup) tab(home.get(), 1).getView().findViewById(R.id.custom_vp_find);
        waitFor(() -> pager.getChildCount() == 3);
        settle();
        home.recreate();
        settle();
        List<String> names = new ArrayList<>();
        ViewGroup again = (ViewGroup) home.get().findViewById(R.id.custom_vp_find);
        for (int i = 0; i < again.getChildCount(); i++) names.add(text(again.getChildAt(i), R.id.type_tv_top));
        // The names are the failure message; an empty name fails the check.
        assertTrue(names.toString(), names.containsAll(Arrays.asList("美食", "娱乐", "购物")) && !names.contains(""));
    }

    @Test
    public void callShop() throws Exception {
        StoreDetailActivity page = openShopPage(loginAtSanlitun());
        click(page, R.id.add_iv_storedetail);
        popup().findViewById(R.id.phone_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the shop's number, and confirming dials that same number.
        assertEquals("400-000-000", ((TextView) dialog.findViewById(R.id.message_tv_custom_dialog)).getText().toString());
        dialog.findViewById(R.id.positive_btn_custom_dialog).performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-000", call.getDataString());
    }

    @Test
    public void chatWithShop() throws Exception {
        StoreDetailActivity page = openShopPage(loginAtSanlitun());
        click(page, R.id.storeon_tv_storedetail);
        Activity chat = next(page);
        ListView list = (ListView) chat.findViewById(R.id.chat_iv_storechat);
        // Minute precision: the times before and after sending bracket the row's time, so the
        // check holds even if the minute turns during the send.
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String before = minute.format(new Date());
        type(chat, R.id.msg_et_storechat, "有包间吗");
        click(chat, R.id.send_btn_storechat);
        String after = minute.format(new Date());
        // The sent message is the last of ten rows, at index 9.
        assertEquals(10, list.getAdapter().getCount());
        View row = row(list, 9);
        assertEquals("有包间吗", text(row, R.id.content_chat_item));
        String time = text(row, R.id.time_chat_item);
        assertTrue(time, time.equals(before) || time.equals(after));

        type(chat, R.id.msg_et_storechat, "  ");
        click(chat, R.id.send_btn_storechat);
        // A blank message is not added; the count stays at ten.
        assertEquals(10, list.getAdapter().getCount());
    }
}
