/*
 * Exercises the account screen: the balance and its paged records, an income record's detail, the
 * withdrawal form and the withdrawal history. account logs in, opens the screen and waits for its
 * first ten records. withdrawForm opens the form from there and waits until the bank card is
 * filled. withdraw types an amount and a password and returns the toast the submit button
 * produces. Tests read and change server.state directly, so the seeded balance, withdrawals and
 * withdrawal window decide what the screens show and what the server accepts.
 */
package com.elvalix.nurse.android.aunt.view.my.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.my.SureWithdrawActivity;
import com.elvalix.nurse.android.aunt.view.my.WithdrawSuccessActivity;
import com.elvalix.nurse.android.aunt.view.my.withdraw.WithdrawHistoryActivity;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppDriver {

    private MyAccountActivity account() {
        click(logIn(), R.id.view_first_head_dateLayout);
        MyAccountActivity account = next(MyAccountActivity.class);
        // Ten rows are the first page; the account holds 13 records, so a second page adds three.
        waitFor("the first page", () -> rows(list(account, R.id.activity_my_account_recyclerView)) == 10);
        return account;
    }

    private void closeWithdrawing() {
        ((ObjectNode) server.state.path("system").path("withdrawWindow")).put("fromHour", 0).put("toHour", 0);
    }

    private SureWithdrawActivity withdrawForm(MyAccountActivity account) {
        click(account, R.id.activity_my_account_withdrawBtn);
        SureWithdrawActivity form = next(SureWithdrawActivity.class);
        waitFor("the bank card", () -> text(form, R.id.activity_sure_withdraw_cardIdEdit).equals("6222021234567890123"));
        return form;
    }

    private static String withdraw(SureWithdrawActivity form, String money, String password) {
        type(form, R.id.activity_sure_withdraw_moneyEdit, money);
        type(form, R.id.activity_sure_withdraw_pwdEdit, password);
        // The returned toast comes from this click, so each call reports only that attempt's
        // outcome.
        return toastOf(form, R.id.activity_sure_withdraw_sureBtn);
    }

    @Test
    public void theAccountShowsTheBalanceAndPagesTheRecords() throws IOException {
        MyAccountActivity account = account();
        assertEquals("1280.50元", text(account, R.id.activity_my_account_balanceTV));
        List<String> first = texts(row(list(account, R.id.activity_my_account_recyclerView), 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("月嫂订单收入", "+5600.00")));
        list(account, R.id.activity_my_account_recyclerView).scrollToPosition(9);
        idle();
        // a second page that could not load is asked for again on the next pull up
        server.stop();
        ShadowToast.reset();
        pull(account, R.id.activity_my_account_pullToRefreshLayout, -1500);
        waitFor("the failure", () -> "网络获取失败".equals(ShadowToast.getTextOfLatestToast()));
        server = StubServer.start();
        pull(account, R.id.activity_my_account_pullToRefreshLayout, -1500);
        waitFor("the second page", () -> rows(list(account, R.id.activity_my_account_recyclerView)) == 13);
        list(account, R.id.activity_my_account_recyclerView).scrollToPosition(12);
        idle();
        ShadowToast.reset();
        pull(account, R.id.activity_my_account_pullToRefreshLayout, -1500);
        // With all 13 records shown, a further pull up only shows the last-page toast.
        assertEquals("已经到最后一页了", ShadowToast.getTextOfLatestToast());
        list(account, R.id.activity_my_account_recyclerView).scrollToPosition(0);
        idle();
        // A pull down from the top reloads from page one, so the list shrinks back to ten rows.
        pull(account, R.id.activity_my_account_pullToRefreshLayout, 1500);
        waitFor("page one again", () -> rows(list(account, R.id.activity_my_account_recyclerView)) == 10);
    }

    @Test
    public void anOrdersIncomeShowsTheOrderPartWhichOpensTheOrder() {
        MyAccountActivity account = account();
        row(list(account, R.id.activity_my_account_recyclerView), 0).performClick();
        IncomeDetailActivity detail = next(IncomeDetailActivity.class);
        waitFor("the record", () -> text(detail, R.id.activity_income_detail_numTV).equals("NO2026002011"));
        // An order income record shows the order part, with the order's total of 7000.00 beside
        // the 5600.00 received.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_income_detail_orderLayout).getVisibility());
        assertEquals("+5600.00", text(detail, R.id.activity_income_detail_moneyTV));
        assertEquals("7000.00", text(detail, R.id.activity_income_detail_orderMoneyTV));
        click(detail, R.id.activity_income_detail_orderDetailBtn);
        OrderDetailActivity order = next(OrderDetailActivity.class);
        waitFor("the order", () -> texts(order.findViewById(R.id.activity_order_detail_layout)).contains("NO2026002011"));
    }

    @Test
    public void aWithdrawalWithThePasswordOpensTheSuccessScreenAndBackShowsTheNewBalance() {
        MyAccountActivity account = account();
        SureWithdrawActivity form = withdrawForm(account);
        assertEquals("王秀英", text(form, R.id.activity_sure_withdraw_nameEdit));
        // 1280.50 minus 280.50 leaves 1000.00, which must show on the account after returning and
        // must be stored in the seed.
        assertEquals("提现成功", withdraw(form, "280.50", "abc123"));
        WithdrawSuccessActivity success = waitForNext(WithdrawSuccessActivity.class);
        success.onBackPressed();
        idle();
        // Back from the success screen closes both it and the form, returning straight to the
        // account.
        assertTrue(form.isDestroyed() && success.isDestroyed());
        waitFor("the new balance", () -> text(account, R.id.activity_my_account_balanceTV).equals("1000.00元"));
        assertEquals("1000.00", seededAunt().path("accountOver").asText());
        // Five withdrawals are seeded, so index 5 is the record this withdrawal added, and it
        // starts with status 0.
        JsonNode record = server.state.withArray("withdrawals").get(5);
        assertEquals("280.50", record.path("recordMoney").asText());
        assertEquals(0, record.path("recordStatus").asInt());
    }

    @Test
    public void theServerRefusesAWrongPasswordTooMuchMoneyAndTheWrongTime() {
        SureWithdrawActivity form = withdrawForm(account());
        // The attempts run in this order against the same form. 1280.51 is one cent over the
        // 1280.50 balance.
        assertEquals("请输入金额", withdraw(form, "", "abc123"));
        assertEquals("请输入登录密码", withdraw(form, "10", ""));
        assertEquals("登录密码错误", withdraw(form, "10", "abc124"));
        assertEquals("提现金额超出可提现余额", withdraw(form, "1280.51", "abc123"));
        closeWithdrawing();
        assertEquals("不在提现时间内，每日0:00-24:00可提现", withdraw(form, "10", "abc123"));
        // After every refusal, the balance and the stored password hash are unchanged.
        assertEquals("1280.50", seededAunt().path("accountOver").asText());
        assertEquals(StringUtil.md5("abc123"), seededAunt().path("password").asText());
    }

    @Test
    public void outsideTheWithdrawalTimeTheButtonShowsTheReason() {
        // Closing the window before opening the account makes the button show the reason in a
        // dialog and start no screen.
        closeWithdrawing();
        MyAccountActivity account = account();
        click(account, R.id.activity_my_account_withdrawBtn);
        dialogSaying("不在提现时间内，每日0:00-24:00可提现");
        assertEquals(null, started());
    }

    @Test
    public void theHistoryShowsEachWithdrawalsStatusAndARejectionsReasonAndAnOfflinePullEnds() {
        MyAccountActivity account = account();
        shadowOf(account).clickMenuItem(R.id.withdraw_history);
        WithdrawHistoryActivity history = next(WithdrawHistoryActivity.class);
        waitFor("the withdrawals", () -> rows(list(history, R.id.activity_withdraw_history_recyclerView)) == 5);
        // The third record is rejected, so its status text also offers the reason, and tapping it
        // shows that reason in a dialog.
        String[] states = {"审核中", "处理中", "已驳回\n查看原因", "已提现", "已提现"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], ((TextView) row(list(history, R.id.activity_withdraw_history_recyclerView), i)
                    .findViewById(R.id.view_withdraw_history_list_item_resTV)).getText().toString());
        }
        row(list(history, R.id.activity_withdraw_history_recyclerView), 2)
                .findViewById(R.id.view_withdraw_history_list_item_resTV).performClick();
        dialogSaying("银行卡信息有误，请联系客服");
        dialog().dismiss();

        // With the first withdrawal removed, a pull down after a failed offline pull must still
        // reload, leaving four rows.
        server.state.withArray("withdrawals").remove(0);
        list(history, R.id.activity_withdraw_history_recyclerView).scrollToPosition(0);
        idle();
        offline(() -> pull(history, R.id.activity_withdraw_history_pullToRefreshLayout, 1500));
        pull(history, R.id.activity_withdraw_history_pullToRefreshLayout, 1500);
        waitFor("the reload", () -> rows(list(history, R.id.activity_withdraw_history_recyclerView)) == 4);

        // a second page that could not load offline loads on the next pull up
        while (server.state.withArray("withdrawals").size() < 12) {
            server.state.withArray("withdrawals").add(server.state.withArray("withdrawals").get(0).deepCopy());
        }
        pull(history, R.id.activity_withdraw_history_pullToRefreshLayout, 1500);
        waitFor("page one", () -> rows(list(history, R.id.activity_withdraw_history_recyclerView)) == 10);
        list(history, R.id.activity_withdraw_history_recyclerView).scrollToPosition(9);
        idle();
        offline(() -> pull(history, R.id.activity_withdraw_history_pullToRefreshLayout, -1500));
        pull(history, R.id.activity_withdraw_history_pullToRefreshLayout, -1500);
        waitFor("page two", () -> rows(list(history, R.id.activity_withdraw_history_recyclerView)) == 12);
    }
}
