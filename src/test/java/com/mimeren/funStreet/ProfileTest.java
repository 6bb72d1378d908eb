/*
 * Exercises the My tab and the screens reached from it: head photos from the gallery or camera,
 * the nickname, coupons, footprints, messages, collections, score, the help center and the
 * settings rows. Gallery is registered under the media authority, so a picked content URI resolves
 * to a file path the test controls. The photo tests feed results into the screens with
 * ShadowActivity.receiveResult, then wait for Backend.state and the shown image to change. The
 * local open clicks a view and returns the screen it started, menu taps a row of the latest bottom
 * dialog, and back presses the toolbar's image button.
 */
package com.mimeren.funStreet;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mimeren.funStreet.activity.*;
import com.mimeren.funStreet.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /** The gallery's media provider: the picked image's file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it has to be set before the provider is built and is shared by every query;
         * null describes a provider that keeps no file.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            // Builds one row with one value, so the screen must ask for a single column such as
            // DATA; a wider projection would make addRow throw.
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    private static Bitmap picture(int w, int h) {
        // A plain red image of the given size, used both as a gallery file and as camera data.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return b;
    }

    /** Taps a row of the bottom menu dialog that shows last. */
    private static void menu(int row) {
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.menu_ll_bottom_dialog)).getChildAt(row).performClick();
    }

    private static void back(Activity on, int toolbar) {
        Toolbar bar = (Toolbar) on.findViewById(toolbar);
        // Clicks every ImageButton child of the toolbar, which on these screens is the navigation
        // button.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
    }

    private static Activity open(Activity from, int id) throws Exception {
        click(from, id);
        // The local open clicks the view, then returns the activity that click started.
        return next(from);
    }

    @Test
    public void headPhotoPickedFromGalleryOnTheTab() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        View my = tab(index, 3).getView();
        final ImageView photo = (ImageView) my.findViewById(R.id.photo_iv_my);
        // The saved photo is loaded first, so it cannot replace the picked one later.
        waitFor(() -> photo.getDrawable() != null);
        File file = new File(index.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(40, 20).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getPath();
        // Registers Gallery under the media authority, which the picked URI below uses.
        Robolectric.buildContentProvider(Gallery.class).create("media");

        my.findViewById(R.id.camera_iv_my).performClick();
        // Row 0 of the bottom menu is the gallery, which the ACTION_PICK check below confirms; row
        // 1 is the camera.
        menu(0);
        ShadowActivity.IntentForResult pick = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(index).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The upload is done once the user's APPHeadImg starts with up/.
        waitFor(() -> backend.Backend.state.user(1).APPHeadImg.startsWith("up/"));
        // The 40 by 20 file must be shown as 20 by 20, square at its shorter side.
        waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 20);
        assertEquals(20, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());
        String url = (String) SPUtils.get(index, "photoUrl", "");
        // The preference must hold Backend.url of the stored image path.
        assertEquals(backend.Backend.url(backend.Backend.state.user(1).APPHeadImg), url);
        // Reading with ISO-8859-1 maps each byte to one char and back, and the \A delimiter reads
        // the whole stream as one token, so the served bytes must equal the file's bytes.
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                new java.util.Scanner(new URL(url).openStream(), "ISO-8859-1").useDelimiter("\\A").next().getBytes("ISO-8859-1"));
    }

    @Test
    public void headPhotoTakenWithCameraInMyAccount() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 3);
        Activity setting = open(index, R.id.setting_iv_my);
        Activity account = open(setting, R.id.myname_rl_setting);
        settle();   // the saved photo lands first, or it would cover the new one
        click(account, R.id.changephoto_rl_myaccount);
        menu(1);
        ShadowActivity.IntentForResult capture = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera result carries its bitmap in the data extra; a 30 by 16 picture must show 16
        // wide.
        shadowOf(account).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture(30, 16)));
        waitFor(() -> backend.Backend.state.user(1).APPHeadImg.startsWith("up/"));
        ImageView photo = (ImageView) account.findViewById(R.id.photo_iv_account);
        waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 16);
        assertEquals(backend.Backend.url(backend.Backend.state.user(1).APPHeadImg), SPUtils.get(account, "photoUrl", ""));
    }

    @Test
    public void galleryImageWithNoFilePathIsNotSent() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        String head = backend.Backend.state.user(1).APPHeadImg;
        // With no path in the cursor, neither the tab nor My account may send anything.
        Gallery.path = null;   // a provider that keeps no file, such as a cloud one
        Robolectric.buildContentProvider(Gallery.class).create("media");
        tab(index, 3).getView().findViewById(R.id.camera_iv_my).performClick();
        menu(0);
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Activity account = open(open(index, R.id.setting_iv_my), R.id.myname_rl_setting);   // and in My account
        click(account, R.id.changephoto_rl_myaccount);
        menu(0);
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        settle();
        // After both picks settle, the head image path is unchanged.
        assertEquals(head, backend.Backend.state.user(1).APPHeadImg);
    }

    @Test
    public void leavingWhileTheTabRefreshes() throws Exception {
        login(DEMO_PHONE, DEMO_PASS);
        // Runs the inherited leave-while-refreshing check on tab 3.
        leaveWhileRefreshing(3);
    }

    @Test
    public void guestHeadPhotoIsRefusedWithTheServersMessage() throws Exception {
        IndexActivity index = open(IndexActivity.class);   // nothing stored: a guest
        tab(index, 3).getView().findViewById(R.id.camera_iv_my).performClick();
        menu(1);
        ShadowActivity.IntentForResult capture = shadowOf(index).getNextStartedActivityForResult();
        shadowOf(index).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture(30, 16)));
        // A guest capture must end in the 请先登录 toast.
        waitFor(() -> "请先登录".equals(toast()));
    }

    @Test
    public void nicknameChangeShowsOnTabAndAccount() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 3);
        Activity setting = open(index, R.id.setting_iv_my);
        click(setting, R.id.myname_rl_setting);
        // The account screen is built by hand from the intent the settings screen started, so the
        // test can pause, stop and later restart it.
        ActivityController<?> account = Robolectric.buildActivity(MyAccountActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
        Activity member = open(account.get(), R.id.username_rl_myaccount);
        account.pause().stop();
        // The spaces around the name are trimmed before it is saved.
        type(member, R.id.membername_et, " 阿街 ");
        click(member, R.id.commit_btn_member);
        waitFor(member::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("阿街", backend.Backend.state.user(1).APPNickName);
        // Restarting the account screen must show the new name, and switching away from and back
        // to tab 3 shows it too.
        account.restart().start().resume();
        assertEquals("阿街", text(account.get(), R.id.username_tv_myaccount));
        tab(index, 0);
        assertEquals("阿街", text(tab(index, 3).getView(), R.id.name_tv_my));
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        Activity member = open(MemberActivity.class);
        type(member, R.id.membername_et, "  ");
        click(member, R.id.commit_btn_member);
        assertEquals("请输入名称", toast());
        // A blank name shows 请输入名称 and keeps the screen open.
        assertFalse(member.isFinishing());
    }

    @Test
    public void dolphinNameAndStyleOpenAndClose() throws Exception {
        Activity account = open(MyAccountActivity.class);
        Activity dolphin = open(account, R.id.dolphinname_rl_myaccount);
        // Each row opens its screen, and the toolbar's back button finishes it.
        assertTrue(dolphin instanceof DolphinNameActivity);
        back(dolphin, R.id.toolbar_dolphin);
        assertTrue(dolphin.isFinishing());
        Activity style = open(account, R.id.style_rl_myaccount);
        assertTrue(style instanceof StyleActivity);
        back(style, R.id.toolbar_style);
        assertTrue(style.isFinishing());
    }

    @Test
    public void couponsUnusedAndUsedWithRules() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 3);
        Activity money = open(index, R.id.money_rl_myfragment);
        TabLayout tabs = (TabLayout) money.findViewById(R.id.tab_tablayout_minemoneyactivity);
        assertEquals("未使用", tabs.getTabAt(0).getText());
        assertEquals("已使用", tabs.getTabAt(1).getText());
        final ListView unused = (ListView) money.findViewById(R.id.unused_lv_fragment);
        waitFor(() -> unused.getAdapter().getCount() == 2);
        View first = row(unused, 0);
        assertEquals("10元代金券", text(first, R.id.money));
        // The unused tab's first row shows amount, code and a remaining-days text.
        assertEquals("验证码83021146", text(first, R.id.ticket_code));
        assertTrue(text(first, R.id.past_time).endsWith("天后过期"));
        first.findViewById(R.id.userule_tv_item).performClick();
        Activity rule = next(money);
        // The rule text is trimmed before the compare, since only its lines matter.
        assertEquals("1. 满50元可用\n\n2. 不与其他优惠同享", text(rule, R.id.use_rule).trim());
        click(rule, R.id.cancel_useinfo);
        assertTrue(rule.isFinishing());

        ((ViewPager) money.findViewById(R.id.container_vp_minemoneyactivity)).setCurrentItem(1);
        final ListView used = (ListView) money.findViewById(R.id.used_lv_usedfragment);
        waitFor(() -> used.getAdapter().getCount() == 2);
        View stamped = row(used, 0);
        assertEquals("20元代金券", text(stamped, R.id.money));
        // Rows are told apart by the drawable resource of their stamp: used for row 0, overdue for
        // row 1.
        assertEquals(R.drawable.overprint_used, shadowOf(((ImageView) stamped.findViewById(R.id.mark)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.overprint_overdue, shadowOf(((ImageView) row(used, 1).findViewById(R.id.mark)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void footprintsReloadOnEachStartAndOpenTheShop() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        final ListView foot = (ListView) tab(index, 3).getView().findViewById(R.id.foot_lv_my);
        waitFor(() -> foot.getAdapter().getCount() == 2);
        View latest = row(foot, 0);
        // The newest footprint is first, with its date and time shown in separate fields.
        assertEquals("2016年10月13日", text(latest, R.id.date_tv_foot_item));
        assertEquals("19:00", text(latest, R.id.time_tv_foot_item));
        assertEquals(backend.Backend.state.shop(1).ShopName, text(latest, R.id.name_tv_foot_item));

        State.Footprint f = new State.Footprint();
        f.ShopID = 4;
        f.AddTime = "2016-10-14T09:30:00";
        backend.Backend.state.user(1).footprints.add(f);
        tab(index, 0);
        // Leaving tab 3 and coming back reloads the list, so the added footprint must appear at
        // the top with its time 09:30.
        tab(index, 3);
        waitFor(() -> foot.getAdapter().getCount() == 3);
        assertEquals("09:30", text(row(foot, 0), R.id.time_tv_foot_item));
        // Row 1 is now the earlier top row, and tapping it opens the shop screen.
        foot.performItemClick(row(foot, 1), 1, 1);
        assertTrue(next(index) instanceof StoreDetailActivity);
    }

    @Test
    public void messagesCollectionsAndScoreShowTheirRows() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 3);
        ListView messages = (ListView) open(index, R.id.message_tv_myfragment).findViewById(R.id.messagecenter_lv_messagecenter);
        assertEquals(8, messages.getAdapter().getCount());
        // The message center's adapter items are strings; item 7 is 7天前.
        assertEquals("7天前", messages.getAdapter().getItem(7));
        ListView collects = (ListView) open(index, R.id.collect_tv_myfragment).findViewById(R.id.collect_lv_collect);
        assertEquals(6, collects.getAdapter().getCount());
        // The collection list has six rows, and its last item is 哈哈哈哈哈哈.
        assertEquals("哈哈哈哈哈哈", collects.getAdapter().getItem(5));
        Activity score = open(index, R.id.myscore_tv_myfragment);
        ListView activities = (ListView) score.findViewById(R.id.lookscore_lv_myscore);
        assertEquals(8, activities.getAdapter().getCount());
        // The score list has eight rows, and row 2 opens MineScoreActivity.
        activities.performItemClick(row(activities, 2), 2, 2);
        assertTrue(next(score) instanceof MineScoreActivity);
    }

    @Test
    public void helpCenterShowsHotQuestionsAndSendsOne() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 3);
        Activity help = open(index, R.id.help_tv_myfragment);
        final ListView hot = (ListView) help.findViewById(R.id.hotque_lv_help_center);
        waitFor(() -> hot.getAdapter().getCount() == 3);
        // Each hot question item is one string, with the question and the answer on separate
        // lines.
        assertEquals("问：如何添加关注的商家？\n答：在发现页点击商家右侧的添加按钮即可。", hot.getAdapter().getItem(0));
        type(help, R.id.question_et_help_center, "怎么改头像？");
        click(help, R.id.commit_btn_help_center);
        waitFor(() -> "提问成功".equals(toast()));
        State.Ask asked = backend.Backend.state.questions.get(0);
        assertEquals("怎么改头像？", asked.Question);
        // The question is stored under user 1, and the input is emptied after the success toast.
        assertEquals(1, asked.UserID);
        assertEquals("", text(help, R.id.question_et_help_center));
    }

    @Test
    public void emptyQuestionIsNotSent() throws Exception {
        Activity help = open(HelpCenterActivity.class);
        type(help, R.id.question_et_help_center, " ");
        click(help, R.id.commit_btn_help_center);
        // A question of only spaces shows 请输入问题.
        assertEquals("请输入问题", toast());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        tab(index, 3);
        Activity setting = open(index, R.id.setting_iv_my);
        assertTrue(setting instanceof SettingActivity);
        assertTrue(open(setting, R.id.myname_rl_setting) instanceof MyAccountActivity);
        assertTrue(open(setting, R.id.helpcenter_rl_setting) instanceof HelpCenterActivity);
        // Each settings row opens its own screen: My account, the help center and About.
        assertTrue(open(setting, R.id.about_rl_setting) instanceof AboutActivity);
    }
}
