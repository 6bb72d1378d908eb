/*
 * Opens the headline screen and the industry list through Robolectric, and checks both what they
 * show and what reaches Backend.state. The headline tests cover its texts, web content and image,
 * new comments and replies, the refusal of a guest, the like and collect toggles, and hiding the
 * comment panel with an outside touch. openHeadline signs in and waits until both seeded comments
 * and the title are on screen. send then settles the panel before it types and presses the button,
 * so each test can check the comment list or the state afterwards.
 */
package com.mimeren.funStreet;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeren.funStreet.activity.InterestedTopActivity;
import com.mimeren.funStreet.activity.InterestedTopListActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20–21: a headline with its comments, replies, like and collect; the industry list. */
public class HeadlinesTest extends AppTest {

    /** The reply texts under comment row i. */
    private static String replies(ListView comments, int i) {
        ListView list = (ListView) comments.getChildAt(i).findViewById(R.id.apply_comment_item);
        StringBuilder all = new StringBuilder();
        // Each reply row is a TextView; their texts are joined with a trailing bar, giving for
        // example 趣街小王：我也是|小明回复趣街小王：那就约起|.
        for (int j = 0; j < list.getChildCount(); j++) all.append(((TextView) list.getChildAt(j)).getText()).append('|');
        return all.toString();
    }

    /** Lets the panel settle, types into it and presses 发送. */
    private static void send(InterestedTopActivity top, String comment) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        type(top, R.id.comment_apply_et, comment);
        click(top, R.id.comment_apply_content_btn);
    }

    private static InterestedTopActivity openHeadline() throws Exception {
        login(DEMO_PHONE, DEMO_PASS);
        InterestedTopActivity top = open(InterestedTopActivity.class);
        ListView comments = (ListView) top.findViewById(R.id.comment_lv_intested_top);
        // Both comments and the title arrive asynchronously, so the wait needs both before any
        // test reads the screen.
        waitFor(() -> comments.getChildCount() == 2 && !text(top.getWindow().getDecorView(), R.id.title_tv_top).isEmpty());
        return top;
    }

    @Test
    public void readHeadlineCommentAndReply() throws Exception {
        InterestedTopActivity top = openHeadline();
        View screen = top.getWindow().getDecorView();
        // The title, type, time and browse count are joined with spaces, so one assert checks all
        // four.
        assertEquals("三里屯美食节本周末开幕 餐饮 2016-10-14 129", text(screen, R.id.title_tv_top) + " " + text(screen, R.id.type_tv_top)
                + " " + text(screen, R.id.time_tv_top) + " " + text(screen, R.id.browse_tv_top));
        // The body goes into the WebView through loadDataWithBaseURL, and the check looks only for
        // a phrase in that data.
        assertTrue(shadowOf((WebView) top.findViewById(R.id.webview_top)).getLastLoadDataWithBaseURL().data.contains("百余家商户"));
        waitFor(() -> ((ImageView) top.findViewById(R.id.top_iv_interested_top)).getDrawable() != null);
        ListView comments = (ListView) top.findViewById(R.id.comment_lv_intested_top);
        assertEquals("周末一起去吧", text(comments.getChildAt(0), R.id.content_comment_item));
        // Comment row 1 carries two replies, the second one addressed to the first reply's author.
        assertEquals("趣街小王：我也是|小明回复趣街小王：那就约起|", replies(comments, 1));

        click(top, R.id.comment_et_top);
        send(top, "一定到场");
        // The new comment goes on top as child 0 and brings the count to 3; after sending, the
        // panel is hidden.
        waitFor(() -> comments.getChildCount() == 3);
        assertEquals("趣街小王 一定到场", text(comments.getChildAt(0), R.id.name_comment_item) + " " + text(comments.getChildAt(0), R.id.content_comment_item));
        assertEquals(View.GONE, top.findViewById(R.id.commit_apply_ntll).getVisibility());

        // The new comment pushed the old row 1 down to child 2, so its reply button is pressed
        // there.
        comments.getChildAt(2).findViewById(R.id.comment_btn_comment_item).performClick();
        send(top, "同去");
        waitFor(() -> replies(comments, 2).endsWith("趣街小王：同去|"));

        ListView answers = (ListView) comments.getChildAt(2).findViewById(R.id.apply_comment_item);
        // Tapping reply 1, 小明's, makes the next reply address 小明 instead of the comment's author.
        answers.performItemClick(answers.getChildAt(1), 1, 1);
        send(top, "几点见");
        waitFor(() -> replies(comments, 2).endsWith("趣街小王回复小明：几点见|"));
        List<State.Reply> held = Backend.state.replies;
        State.Reply last = held.get(held.size() - 1);
        // The stored reply must carry ComID 1, ReplyUserID 2 and RNCType 2.
        assertEquals("1 2 2", last.ComID + " " + last.ReplyUserID + " " + last.RNCType);
    }

    @Test
    public void guestCommentIsRefusedAndStaysInTheField() throws Exception {
        InterestedTopActivity top = open(InterestedTopActivity.class);   // nothing stored: a guest
        ListView comments = (ListView) top.findViewById(R.id.comment_lv_intested_top);
        waitFor(() -> comments.getChildCount() == 2);
        click(top, R.id.comment_et_top);
        send(top, "一定到场");
        waitFor(() -> "请先登录".equals(toast()));
        // After the refusal, the text stays in the input and the backend still holds only the two
        // seeded comments.
        assertEquals("一定到场", text(top, R.id.comment_apply_et));
        assertEquals(2, Backend.state.comments.size());
    }

    @Test
    public void likeAndCollectToggleOnServer() throws Exception {
        InterestedTopActivity top = openHeadline();
        State.User me = Backend.state.user(1);
        click(top, R.id.support_cb_top);
        click(top, R.id.collect_cb_top);
        // Both checkbox clicks must reach the user's thumbs and collections lists for headline 1.
        waitFor(() -> me.thumbs.contains(1) && me.collections.contains(1));

        InterestedTopActivity again = open(InterestedTopActivity.class);
        CheckBox like = (CheckBox) again.findViewById(R.id.support_cb_top), collect = (CheckBox) again.findViewById(R.id.collect_cb_top);
        // A fresh screen must load the checked state from the server, and a second click must
        // clear both lists.
        waitFor(() -> like.isChecked() && collect.isChecked());
        click(again, R.id.support_cb_top);
        click(again, R.id.collect_cb_top);
        waitFor(() -> me.thumbs.isEmpty() && me.collections.isEmpty());
    }

    @Test
    public void emptyCommentIsNotSentAndTouchOutsideHidesPanel() throws Exception {
        InterestedTopActivity top = openHeadline();
        View panel = top.findViewById(R.id.commit_apply_ntll), input = top.findViewById(R.id.comment_apply_et);
        click(top, R.id.comment_et_top);
        send(top, "   ");
        // A comment of only spaces is not sent, and the panel stays open.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(2, Backend.state.comments.size());

        // Robolectric's getCurrentFocus returns only what it is told: tell it the window's real focus
        shadowOf(top).setCurrentFocus(top.getWindow().getDecorView().findFocus());
        int[] at = new int[2];
        // getLocationInWindow gives window coordinates, which suit a touch sent through the
        // activity.
        input.getLocationInWindow(at);
        // A touch inside the input keeps the panel, while one 60 px above the input hides it and
        // brings back the bottom bar.
        touch(top, at[0] + 5, at[1] + 5);
        assertEquals(View.VISIBLE, panel.getVisibility());
        touch(top, 5, at[1] - 60);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, top.findViewById(R.id.buttom_rl).getVisibility());
    }

    private static void touch(InterestedTopActivity top, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The touch goes to the activity, not a view, so the activity's own dispatchTouchEvent
        // sees it first.
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void industryListShowsTabsAndLoadsTypes() throws Exception {
        login(DEMO_PHONE, DEMO_PASS);
        InterestedTopListActivity list = open(InterestedTopListActivity.class);
        TabLayout tabs = (TabLayout) list.findViewById(R.id.store_type_tablayout);
        // There must be ten tabs, named 全部0 to 全部9.
        assertEquals("10 全部0 全部9", tabs.getTabCount() + " " + tabs.getTabAt(0).getText() + " " + tabs.getTabAt(9).getText());
        List<?> types = ReflectionHelpers.getField(list, "storeType");
        // storeType is read by reflection and must fill with three types once the load returns.
        waitFor(() -> types.size() == 3);
    }
}
