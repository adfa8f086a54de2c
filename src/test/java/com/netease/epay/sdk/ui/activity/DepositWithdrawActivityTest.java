/*
 * Robolectric tests drive the deposit and withdraw screen against the fake wallet server that
 * `WalletTestSupport` starts before each test and stops after it. The fake server is seeded with a
 * 100.00 balance and one debit card. `open` sets the global `SdkState.currentType` (3 for the
 * withdraw cases, 2 for deposit) before building the activity, then waits for the asynchronous
 * card load. `submit` types an amount, presses next and returns the password fragment, or null
 * when the amount is refused. The tests then fill the six-digit grid and check toasts, started
 * intents and the server balance.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.WalletTestSupport;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.ui.risk.PayShortyFragment;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DepositWithdrawActivityTest {
    private final WalletTestSupport wallet = new WalletTestSupport();

    @Before
    public void setUp() throws Exception {
        wallet.start();
        // The 100.00 balance sets the limits the tests rely on: 100.01 is one cent too much, and
        // withdrawing 12.34 should leave 87.66.
        wallet.server.balance = new BigDecimal("100.00");
        // This is the only card, so removing index 0 leaves the server with none.
        wallet.server.cards.put(WalletTestSupport.card("qp1", "招商银行", "1234", "debit", "13800001111"));
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    private DepositWithdrawActivity open(int type) throws Exception {
        // The activity reads this static field while it is being set up, so it must be assigned
        // before `buildActivity` runs.
        SdkState.currentType = type;
        final DepositWithdrawActivity activity = Robolectric.buildActivity(DepositWithdrawActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", DepositWithdrawActivity.class.getName())).setup().get();
        // The card list arrives asynchronously. The wait also ends on `isFinishing` so that the
        // unknown-type case, which exits instead of selecting a card, does not block here.
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return BankCardInfo.isCardSelected() || activity.isFinishing();
            }
        });
        return activity;
    }

    private PayShortyFragment submit(DepositWithdrawActivity activity, String amount) {
        activity.moneyInput.setText(amount);
        activity.nextButton.performClick();
        // Running the main looper's queued tasks commits the fragment transaction started by the
        // click, so the tag lookup below can find it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Null means the amount was refused before any password prompt, which is what the refusal
        // test asserts.
        return (PayShortyFragment) activity.getSupportFragmentManager().findFragmentByTag("payshorty");
    }

    @Test
    public void withdrawShowsResultScreen() throws Exception {
        final DepositWithdrawActivity activity = open(3);
        assertEquals("招商银行(1234)", ((TextView) activity.findViewById(R.id.tv_bank_name)).getText().toString());
        PayShortyFragment pwd = submit(activity, "12.345");
        // The input keeps two decimal places, so "12.345" becomes "12.34", not "12.35".
        assertEquals("12.34", activity.moneyInput.getText().toString());
        ((GridPasswordView) pwd.getView().findViewById(R.id.et_payshorty_pwd)).setText("123456");
        // Filling all six cells is expected to submit by itself; the only sign of success is the
        // result activity being started.
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        // Robolectric records started activities but does not launch them, so the success screen
        // is built from the captured intent.
        WithdrawSuccActivity succ = Robolectric.buildActivity(WithdrawSuccActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("12.34元", ((TextView) succ.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("招商银行 尾号1234", ((TextView) succ.findViewById(R.id.tv_bank_info)).getText().toString());
        // 100.00 − 12.34 = 87.66. `BigDecimal.equals` also compares scale, so the server balance
        // must keep two decimals.
        assertEquals(new BigDecimal("87.66"), wallet.server.balance);
    }

    @Test
    public void depositStaysUnpaidWithoutTheBank() throws Exception {
        final DepositWithdrawActivity activity = open(2);
        PayShortyFragment pwd = submit(activity, "20");
        ((GridPasswordView) pwd.getView().findViewById(R.id.et_payshorty_pwd)).setText("123456");
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Deposit stops at this toast: no result screen is started and the balance stays
                // at 100.00.
                return "银行扣款未完成，请稍后查询".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(new BigDecimal("100.00"), wallet.server.balance);
    }

    @Test
    public void amountBeyondBalanceOrZeroIsRefused() throws Exception {
        DepositWithdrawActivity activity = open(3);
        assertNull(submit(activity, "100.01"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Zero is rejected with a different message from the over-balance case.
        assertNull(submit(activity, "0"));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        activity.moneyInput.setText(".5");
        // A leading decimal point gets a zero prepended.
        assertEquals("0.5", activity.moneyInput.getText().toString());
        // the whole balance can be withdrawn
        assertNotNull(submit(activity, "100"));
    }

    @Test
    public void unknownTypeExitsWithItsCode() throws Exception {
        // 7 is a type the screen does not handle; the activity finishes and reports "-101" to the
        // host.
        DepositWithdrawActivity activity = open(7);
        assertTrue(activity.isFinishing());
        assertEquals("-101", wallet.lastResultCode());
    }

    @Test
    public void noCardLeadsToAddCard() throws Exception {
        wallet.server.cards.remove(0);
        SdkState.currentType = 2;
        // The activity is built directly, not through `open`, and the test waits for the
        // add-debit-card label rather than for a selected card.
        final DepositWithdrawActivity activity = Robolectric.buildActivity(DepositWithdrawActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", DepositWithdrawActivity.class.getName())).setup().get();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "添加储蓄卡".equals(((TextView) activity.findViewById(R.id.tv_bank_type)).getText().toString());
            }
        });
        activity.moneyInput.setText("5");
        // With no card, next stays disabled even though an amount is entered.
        assertFalse(activity.nextButton.isEnabled());
        activity.findViewById(R.id.rl_bank).performClick();
        // Tapping the bank row is the route to adding a card.
        assertEquals(AddCardFirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
