/*
 * Loads WebActivity on the cashier page served by the fake wallet server and plays the commands
 * the page would send through JavaScript prompt(). Those messages go straight to the activity's
 * web helper, and the main looper is then drained. Payment outcomes are checked through the result
 * code WalletTestSupport collects, either from a payResult command or from the order query that
 * back and close trigger.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.WalletTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private final WalletTestSupport wallet = new WalletTestSupport();
    private WebActivity activity;

    @Before
    public void setUp() throws Exception {
        wallet.start();
        // Points the activity at the server's cashier page via the extra it reads for the URL to
        // load.
        Intent intent = new Intent().setClassName("com.netease.newsreader.activity", WebActivity.class.getName())
                .putExtra("WebActivity_h5PostUrl", wallet.server.url() + "cashier.html");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /** What the page's prompt() hands to the chrome client. */
    private boolean prompt(String message) {
        // Calls the helper directly instead of through a WebView prompt; the return value says
        // whether the message was a recognised command.
        boolean handled = activity.webHelper.handleJsPrompt(message);
        // Draining the main looper runs any UI work the command posted before the test asserts on
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void pageCommandsSetTitleAndFinishPayment() {
        assertEquals(wallet.server.url() + "cashier.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(prompt("{\"cmd\":\"setNavigationStytle\",\"params\":{\"title\":\"网易支付收银台订单确认\"}}"));
        // The 11-character title is cut to its first 9 characters plus "...".
        assertEquals("网易支付收银台订单...", ((TextView) activity.findViewById(R.id.tv_titlebar_title)).getText().toString());

        // Text that is not a JSON command is not handled.
        assertFalse(prompt("just a question"));
        // payResult with no params is accepted but neither reports nor finishes.
        assertTrue(prompt("{\"cmd\":\"payResult\"}"));
        assertFalse(activity.isFinishing());
        // Code 0 is reported as "000000" and the activity finishes.
        assertTrue(prompt("{\"cmd\":\"payResult\",\"params\":{\"code\":0}}"));
        assertEquals("000000", wallet.lastResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPaymentReportsItsCode() {
        // A non-zero code is reported as its own decimal string.
        prompt("{\"cmd\":\"payResult\",\"params\":{\"code\":3,\"message\":\"余额不足\"}}");
        assertEquals("3", wallet.lastResultCode());
    }

    @Test
    public void backQueriesTheOrder() throws Exception {
        // Back triggers an order query; an unpaid order yields "-100" once the query returns.
        activity.onBackPressed();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wallet.lastResultCode() != null;
            }
        });
        assertEquals("-100", wallet.lastResultCode());
    }

    @Test
    public void backAfterPaymentReportsSuccess() throws Exception {
        // With the order marked paid, the close button's query reports success instead.
        wallet.server.markPaid();
        activity.findViewById(R.id.btnTitleClose).performClick();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wallet.lastResultCode() != null;
            }
        });
        assertEquals("000000", wallet.lastResultCode());
    }
}
