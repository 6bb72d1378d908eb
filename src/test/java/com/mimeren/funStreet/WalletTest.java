/*
 * Exercises the wallet as a logged-in user: balance, bills, bank cards, withdrawing with a pay
 * password, setting and resetting that password, and wallet messages. It checks both the screens
 * and the backend's state. Tests open the wallet through wallet(), then follow next() from one
 * started activity to the next. Pay passwords are typed into the first child of a password grid,
 * and custom dialogs are answered by press() matching a button label. Figures such as the 88.5
 * balance and the one seeded card of DEMO_PHONE come from the backend's seed.
 * MyApplication.isHavePWD is a static flag, so tests set or read it directly.
 */
package com.mimeren.funStreet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.mimeren.funStreet.activity.AddBackCardActivity;
import com.mimeren.funStreet.activity.BankInfoActivity;
import com.mimeren.funStreet.activity.CheckPhoneActivity;
import com.mimeren.funStreet.activity.ForgetPwdActivity;
import com.mimeren.funStreet.activity.GetMoneyActivity;
import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.activity.InterestedWalletActivity;
import com.mimeren.funStreet.activity.SetApplyPwdActivity;
import com.mimeren.funStreet.activity.WalletActivity;
import com.mimeren.funStreet.activity.WalletDetailActivity;
import com.mimeren.funStreet.module.InterestedMsgInfo;
import com.mimeren.funStreet.dialog.PayPwdDialog;
import com.mimeren.funStreet.weight.ChangeBankCard;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static backend.Backend.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {
    /**
     * A second account, opened with no card and no pay password.
     */
    private static final String OTHER_PHONE = "13900139000";

    @Test
    public void walletShowsBalanceAndPayPasswordFlag() throws Exception {
        // Reset first, so the check below proves opening the wallet set the flag to 1.
        MyApplication.isHavePWD = 0;
        WalletActivity wallet = wallet(DEMO_PHONE);
        assertEquals("88.5", text(wallet, R.id.moneynum_tv_wallet));
        assertEquals(1, MyApplication.isHavePWD);
    }

    @Test
    public void billsListAWithdrawalMadeBefore() throws Exception {
        WalletActivity wallet = wallet(DEMO_PHONE);
        // A withdrawal of 10 is made first, so it shows as the newest bill.
        pay(getMoney(wallet, "10"), "123456");
        click(wallet, R.id.bill_tv_wallet);
        final ListView bills = (ListView) next(wallet).findViewById(R.id.billdetail_lv_billdetail);
        // Waits for four bills; the withdrawal is row 0, an older credit row 1.
        waitFor(() -> bills.getCount() == 4);
        View first = row(bills, 0);
        assertEquals("提现", text(first, R.id.type_tv_bill_item));
        assertEquals("-10.0", text(first, R.id.money_tv_bill_item));
        assertEquals("+8.5", text(row(bills, 1), R.id.money_tv_bill_item));
        assertEquals("2016-10-12 18:30:00", text(row(bills, 1), R.id.time_tv_bill_item));
    }

    @Test
    public void bankCardsListAddAndDelete() throws Exception {
        WalletActivity wallet = wallet(DEMO_PHONE);
        click(wallet, R.id.bankcard_tv_wallet);
        final BankInfoActivity cards = (BankInfoActivity) next(wallet);
        final ListView list = (ListView) cards.findViewById(R.id.backinfo_lv);
        waitFor(() -> list.getCount() == 1);
        assertEquals("招商银行", text(row(list, 0), R.id.bankname_tv_item));
        assertEquals("尾号1234", text(row(list, 0), R.id.cardnum_tv_item));

        // The long-click listener is called directly on row 0, which asks to delete the card.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        assertEquals("是否删除该银行卡", dialogText(R.id.message_tv_custom_dialog));
        press("删除");
        waitFor(() -> list.getCount() == 0);
        assertTrue(user(DEMO_PHONE).cards.isEmpty());

        click(cards, R.id.add_bank_rl);
        // A new card can be added after the list has been emptied.
        addCard((AddBackCardActivity) next(cards), "6222000011112345");
        assertEquals("李四", user(DEMO_PHONE).cards.get(0).Cardholder);
    }

    @Test
    public void addCardChecksItsFieldsInOrder() throws Exception {
        AddBackCardActivity add = open(AddBackCardActivity.class);
        // Each case breaks one field while every field before it is valid: a 15-digit number, an
        // empty bank, an empty holder, then a 5-digit phone. So each toast proves the order of the
        // checks.
        String[][] cases = {
                {"622200001111234", "工商银行", "李四", "13800138000", "请输入正确的银行卡号"},
                {"6222000011112345", "", "李四", "13800138000", "请输入银行名称"},
                {"6222000011112345", "工商银行", "", "13800138000", "请输入持卡人姓名"},
                {"6222000011112345", "工商银行", "李四", "12345", "请输入正确的手机号码"}};
        for (String[] c : cases) {
            fill(add, c[0], c[1], c[2], c[3]);
            click(add, R.id.commit_btn_card);
            assertEquals(c[4], toast());
        }
        // No case added a card; only the seeded one remains.
        assertEquals(1, user(DEMO_PHONE).cards.size());
    }

    @Test
    public void withdrawToAnotherCard() throws Exception {
        WalletActivity wallet = wallet(DEMO_PHONE);
        click(wallet, R.id.bankcard_tv_wallet);
        BankInfoActivity cards = (BankInfoActivity) next(wallet);
        click(cards, R.id.add_bank_rl);
        addCard((AddBackCardActivity) next(cards), "6222000011112345");

        click(wallet, R.id.getmoney_btn_wallet);
        final GetMoneyActivity get = (GetMoneyActivity) next(wallet);
        // The seeded card shows its first four digits and last three.
        waitFor(() -> "6225".equals(text(get, R.id.start_tv_bankcard_num)));
        assertEquals("234", text(get, R.id.end_tv_bankcard_num));
        click(get, R.id.change_bank_card_tv);
        ChangeBankCard change = (ChangeBankCard) next(get);
        final ListView list = (ListView) change.findViewById(R.id.choose_bank_card_lv);
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(row(list, 1), 1, 1);
        assertTrue(change.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(get);   // back on the screen: its list reloads
        settle();
        // For card 6222000011112345 the labels show "6222" and "345": the first four digits and
        // the last three.
        assertEquals("6222", text(get, R.id.start_tv_bankcard_num));
        assertEquals("345", text(get, R.id.end_tv_bankcard_num));

        type(get, R.id.num_et_getmoney, "10");
        click(get, R.id.commit_btn_getmoney);
        PayPwdDialog dialog = (PayPwdDialog) next(get);
        // The dialog's card name is the bank plus the last four digits: 工商银行（2345）.
        assertEquals("工商银行（2345）", dialog.getIntent().getStringExtra("cardname"));
        pay(dialog, "123456");
        assertEquals("提现申请成功", toast());
        // 88.5 minus 10 leaves 78.5, on screen and in the backend.
        assertEquals("78.5", text(get, R.id.moneynum_tv_getmoney));
        State.User u = user(DEMO_PHONE);
        assertEquals(78.5, u.Balance, 0.001);
        State.Record bill = u.bills.get(u.bills.size() - 1), mess = u.walletMess.get(u.walletMess.size() - 1);
        assertEquals("6222000011112345", bill.BankCardNum);
        assertEquals(10, mess.Amount, 0.001);

        type(get, R.id.num_et_getmoney, "80");   // more than is left after the first
        click(get, R.id.commit_btn_getmoney);
        assertEquals("账户余额不足，请重新输入", toast());
        type(get, R.id.num_et_getmoney, "8");
        click(get, R.id.commit_btn_getmoney);
        pay((PayPwdDialog) next(get), "123456");
        // 78.5 minus 8 leaves 70.5.
        assertEquals("70.5", text(get, R.id.moneynum_tv_getmoney));
    }

    @Test
    public void withdrawRefusesNoAmountTooMuchAndAWrongPayPassword() throws Exception {
        GetMoneyActivity get = getMoney(wallet(DEMO_PHONE), "");
        assertEquals("请输入提现金额", toast());
        // Toasts are cleared so the next check reads the new toast, not the identical earlier one.
        ShadowToast.reset();
        // A lone "." counts as no amount.
        type(get, R.id.num_et_getmoney, ".");
        click(get, R.id.commit_btn_getmoney);
        assertEquals("请输入提现金额", toast());
        // 88.6 is 0.1 over the 88.5 balance.
        type(get, R.id.num_et_getmoney, "88.6");
        click(get, R.id.commit_btn_getmoney);
        assertEquals("账户余额不足，请重新输入", toast());

        type(get, R.id.num_et_getmoney, "10");
        click(get, R.id.commit_btn_getmoney);
        final PayPwdDialog pay = (PayPwdDialog) next(get);
        final EditText grid = grid(pay, R.id.get_pwd);
        // A full wrong password submits at once and opens the error dialog.
        grid.setText("111111");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("支付密码输入错误，请重试", dialogText(R.id.message_tv_custom_dialog));
        assertEquals("忘记密码", dialogText(R.id.positive_btn_custom_dialog));
        press("重试");
        // 重试 clears the grid, and the balance is untouched.
        assertEquals("", grid.getText().toString());
        assertEquals(88.5, user(DEMO_PHONE).Balance, 0.001);
    }

    @Test
    public void noCardLeadsToAddingOneAndSettingThePayPassword() throws Exception {
        WalletActivity wallet = wallet(OTHER_PHONE);
        // This account starts with the flag 0, and withdrawing asks it to add a card first.
        assertEquals(0, MyApplication.isHavePWD);
        click(wallet, R.id.getmoney_btn_wallet);
        assertEquals("使用提现功能需添加一张支持提现的储蓄卡", dialogText(R.id.message_tv_custom_dialog));
        press("去添加");
        AddBackCardActivity add = (AddBackCardActivity) next(wallet);
        addCard(add, "6222000011112345");
        SetApplyPwdActivity set = (SetApplyPwdActivity) next(add);
        EditText grid = grid(set, R.id.setpwd_grid);
        // The first entry asks for the password again; a mismatch returns to the first prompt.
        grid.setText("112233");
        assertEquals("请再次输入支付密码", text(set, R.id.setpwd_tv_apply));
        grid.setText("445566");
        assertEquals("两次密码不一样，请重新设置", toast());
        assertEquals("请设置支付密码，以保障账户安全", text(set, R.id.setpwd_tv_apply));
        // Two matching entries finish the screen and save the password.
        grid.setText("112233");
        grid.setText("112233");
        waitFor(set::isFinishing);
        assertEquals("设置密码成功", toast());
        assertEquals("112233", user(OTHER_PHONE).PayPass);
    }

    @Test
    public void forgottenPayPasswordIsResetWithACodeToThePhone() throws Exception {
        final GetMoneyActivity get = getMoney(wallet(DEMO_PHONE), "10");
        PayPwdDialog pay = (PayPwdDialog) next(get);
        grid(pay, R.id.get_pwd).setText("111111");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        press("忘记密码");
        ForgetPwdActivity forget = (ForgetPwdActivity) next(pay);
        // The reset screen names the seeded card, 招商银行 ending 1234.
        assertEquals("招商银行（1234）", text(forget, R.id.bank_card_info_tv_forget));
        click(forget, R.id.bank_rl);
        // Waits until the tap has queued an activity with a component before next() reads it.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity().getComponent() != null);
        CheckPhoneActivity check = (CheckPhoneActivity) next(forget);
        // An empty code is refused.
        click(check, R.id.next_btn_check);
        assertEquals("请输入验证码", toast());
        // The code is read from what the backend stored for this phone.
        type(check, R.id.code_et_check_code, state.codes.get(DEMO_PHONE));
        click(check, R.id.next_btn_check);
        waitFor(check::isFinishing);
        SetApplyPwdActivity set = (SetApplyPwdActivity) next(check);
        grid(set, R.id.setpwd_grid).setText("654321");
        grid(set, R.id.setpwd_grid).setText("654321");
        waitFor(set::isFinishing);
        assertEquals("654321", user(DEMO_PHONE).PayPass);

        // The amount 10 is still in the field, so the new password completes it: 88.5 minus 10 is
        // 78.5.
        click(get, R.id.commit_btn_getmoney);
        pay((PayPwdDialog) next(get), "654321");
        assertEquals(78.5, user(DEMO_PHONE).Balance, 0.001);
    }

    @Test
    public void walletMessagesAndOneMessagesDetail() throws Exception {
        IndexActivity index = login(DEMO_PHONE, DEMO_PASS);
        final ListView msgs = (ListView) tab(index, 0).getView().findViewById(R.id.qujie_listview);
        waitFor(() -> msgs.getCount() > 2);
        int at = 1;
        while (!"qbxx".equals(((InterestedMsgInfo.DataBean) msgs.getItemAtPosition(at)).getMessType())) at++;
        // A null view is enough; the listener is given only the position.
        msgs.performItemClick(null, at, at);
        InterestedWalletActivity list = (InterestedWalletActivity) next(index);
        final ListView rows = (ListView) list.findViewById(R.id.list_lv_interested_wallet);
        waitFor(() -> rows.getCount() == 3);
        View first = row(rows, 0);
        assertEquals("8.5元", text(first, R.id.money_num_interested_wallet_item));
        assertEquals("红包来源：", text(first, R.id.tv_2));
        first.findViewById(R.id.interested_wallet_rl).performClick();
        final WalletDetailActivity detail = (WalletDetailActivity) next(list);
        waitFor(() -> "¥8.5".equals(text(detail, R.id.money_num_wallet_detail)));
        assertEquals("红包", text(detail, R.id.title_two));
        assertEquals("88.5", text(detail, R.id.title_five));
        // Opening the detail marks the wallet message at index 2 as read.
        assertTrue(state.user(1).walletMess.get(2).IsRead);
    }

    // ---- the user's moves ----

    private static WalletActivity wallet(String phone) throws Exception {
        IndexActivity index = login(phone, DEMO_PASS);
        tab(index, 3).getView().findViewById(R.id.wallet_tv_myfragment).performClick();
        final WalletActivity wallet = (WalletActivity) next(index);
        // The double is turned into text as the screen shows it, e.g. 88.5 becomes "88.5"; the
        // wait holds until the screen matches.
        final String balance = "" + user(phone).Balance;
        waitFor(() -> balance.equals(text(wallet, R.id.moneynum_tv_wallet)));
        return wallet;
    }

    private static GetMoneyActivity getMoney(WalletActivity wallet, String amount) throws Exception {
        click(wallet, R.id.getmoney_btn_wallet);
        final GetMoneyActivity get = (GetMoneyActivity) next(wallet);
        // Waits for the card to load before the amount is typed and submitted.
        waitFor(() -> !"".equals(text(get, R.id.start_tv_bankcard_num)));
        type(get, R.id.num_et_getmoney, amount);
        click(get, R.id.commit_btn_getmoney);
        return get;
    }

    private static void pay(Activity on, String pass) throws Exception {
        // Takes either the dialog itself or the activity whose next started activity is the
        // dialog.
        final PayPwdDialog pay = on instanceof PayPwdDialog ? (PayPwdDialog) on : (PayPwdDialog) next(on);
        grid(pay, R.id.get_pwd).setText(pass);
        waitFor(pay::isFinishing);
    }

    private static void fill(Activity add, String num, String bank, String holder, String phone) {
        type(add, R.id.card_num_et_add, num);
        type(add, R.id.address_et_add, bank);
        type(add, R.id.username_et_add, holder);
        type(add, R.id.userphone_et_add, phone);
    }

    private static void addCard(final AddBackCardActivity add, String num) throws Exception {
        fill(add, num, "工商银行", "李四", "13800138000");
        click(add, R.id.commit_btn_card);
        waitFor(add::isFinishing);
    }

    private static EditText grid(Activity on, int id) {
        // The grid's first child is its input; setting a full password there submits it.
        return (EditText) ((ViewGroup) on.findViewById(id)).getChildAt(0);
    }

    private static void press(String label) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tries the positive button, then the negative one, and fails if neither has the label.
        for (int id : new int[]{R.id.positive_btn_custom_dialog, R.id.negative_btn_custom_dialog}) {
            Button b = (Button) root.findViewById(id);
            if (label.equals(b.getText().toString())) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private static State.User user(String phone) {
        return state.user(phone);
    }
}
