/*
 * Checks the payment result dialog and the paying screen that leads to it. GlobalConfig.payResult
 * is a static the fragment reads, so setUp replaces it with a total of 100 before each test; tests
 * then add discounts and red packets, or null it to force the server path. Amounts shown are the
 * total less discount and red packet, and a red packet won from the server appears later, once its
 * request returns.
 */
package com.netease.epay.sdk.ui.risk;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.WalletTestSupport;
import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.ui.activity.PayingActivity;
import com.netease.epay.sdk.ui.activity.ServeCompactActivity;
import com.netease.epay.sdk.util.PageNavigator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayResultFragmentTest {
    private final WalletTestSupport wallet = new WalletTestSupport();

    @Before
    public void setUp() throws Exception {
        wallet.start();
        // A fresh PayResult per test, since the static otherwise keeps the previous test's
        // amounts.
        GlobalConfig.payResult = new GlobalConfig.PayResult();
        GlobalConfig.payResult.totalAmount = new BigDecimal("100");
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /**
     * An empty host activity to start pages from and to show the dialog in.
     */
    private static ServeCompactActivity host() {
        return Robolectric.buildActivity(ServeCompactActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", ServeCompactActivity.class.getName())).setup().get();
    }

    private static PayingActivity paying() {
        ServeCompactActivity host = host();
        // Starting the paying page only records an intent under Robolectric, so the activity is
        // then built from that intent.
        PageNavigator.startPayingPage(host);
        return Robolectric.buildActivity(PayingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private View show() {
        ServeCompactActivity host = host();
        PayResultFragment fragment = PayResultFragment.newInstance(true);
        // Shown as a dialog; idling the main looper lets the fragment transaction commit so
        // getView() returns the created view.
        fragment.show(host.getSupportFragmentManager(), "payResult");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void paidOrderShowsItsResultAndClosingEndsWithSuccess() throws Exception {
        // With no local result and an unpaid order, the paying screen reports "-102".
        GlobalConfig.payResult = null;
        paying();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wallet.lastResultCode() != null;
            }
        });
        assertEquals("-102", wallet.lastResultCode());

        // Cleared so the second run starts with no result code.
        wallet.results.clear();
        wallet.server.markPaid();
        // This amount is what the result page shows; BigDecimal keeps its two decimal places,
        // giving "￥58.00".
        wallet.server.orderAmount = new BigDecimal("58.00");
        final PayingActivity paying = paying();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                PayResultFragment f = (PayResultFragment) paying.getSupportFragmentManager().findFragmentByTag("PayResultFragment");
                return f != null && f.getView() != null;
            }
        });
        View view = paying.getSupportFragmentManager().findFragmentByTag("PayResultFragment").getView();
        assertEquals("￥58.00", text(view, R.id.tv_pay_discount));
        // Reaching the result page reports nothing; only the finish button reports success and
        // closes the screen.
        assertEquals(null, wallet.lastResultCode());
        view.findViewById(R.id.tv_finish).performClick();
        assertEquals("000000", wallet.lastResultCode());
        assertTrue(paying.isFinishing());
    }

    @Test
    public void paidAmountDiscountsAndRedPacket() throws Exception {
        GlobalConfig.payResult.hasDiscount = true;
        GlobalConfig.payResult.redpaperAmount = new BigDecimal("5");
        GlobalConfig.payResult.discountAmount = new BigDecimal("10");
        wallet.server.hongbao = new JSONObject().put("amount", "8.88").put("prizeName", "现金红包").put("deadline", "2027-01-31");
        final View view = show();
        // 100 − 10 discount − 5 red packet = 85 paid, with the original 100 shown above it.
        assertEquals("￥85", text(view, R.id.tv_pay_discount));
        assertEquals("￥100", text(view, R.id.tv_amount_old));
        assertEquals("-￥10", text(view, R.id.tv_pay_youhui));
        assertEquals("-￥5", text(view, R.id.tv_pay_redpaper));
        // The fingerprint row stays hidden here, while the test that sets fingerprintEnabled sees
        // it shown.
        assertEquals(View.GONE, view.findViewById(R.id.finger).getVisibility());
        // The won red packet comes from a server request, so its row becomes visible only after
        // that returns.
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view.findViewById(R.id.ll_redpaper).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("恭喜获得 现金红包", text(view, R.id.tv_redpaper_name));
        assertEquals("￥8.88", text(view, R.id.tv_redpaper));
    }

    @Test
    public void withoutDiscountOnlyTheTotalShows() {
        GlobalConfig.fingerprintEnabled = true;
        View view = show();
        // Without hasDiscount the paid line is the plain total and the original-amount and
        // discount rows are hidden.
        assertEquals("￥100", text(view, R.id.tv_pay_discount));
        assertEquals(View.GONE, view.findViewById(R.id.tv_amount_old).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.llDiscount).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.finger).getVisibility());
    }

    @Test
    public void zeroRedPacketHidesItsRow() {
        GlobalConfig.payResult.hasDiscount = true;
        GlobalConfig.payResult.redpaperAmount = BigDecimal.ZERO;
        GlobalConfig.payResult.discountAmount = new BigDecimal("3");
        View view = show();
        // 100 − 3 − 0 = 97; a zero red packet hides only its own row, leaving the discount row
        // visible.
        assertEquals("￥97", text(view, R.id.tv_pay_discount));
        assertEquals(View.GONE, view.findViewById(R.id.rl_zhifu_hongbao).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_zhifu_youhui).getVisibility());
    }
}
