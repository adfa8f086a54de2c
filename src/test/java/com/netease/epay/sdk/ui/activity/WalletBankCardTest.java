/*
 * Robolectric tests for the bank-card list, card detail and unbinding, run against the fake server
 * seeded with two cards. `openFirstCard` waits for the list to load and taps row 0. It then taps
 * position 2, which lies past the two cards, and checks that this tap starts nothing. It builds
 * the detail page from the one intent captured. `confirmUnbind` taps the unbind link, lets the
 * confirmation dialog commit and presses its positive button. The tests check masked card details,
 * the server's card list after success, and the screen state after failure or a bad detail extra.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.WalletTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletBankCardTest {
    private final WalletTestSupport wallet = new WalletTestSupport();

    @Before
    public void setUp() throws Exception {
        wallet.start();
        wallet.server.cards.put(WalletTestSupport.card("qp1", "招商银行", "1234", "debit", "13800001111"));
        wallet.server.cards.put(WalletTestSupport.card("qp2", "工商银行", "9876", "credit", "13800002222"));
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    private WalletBankCardDetailActivity openFirstCard() throws Exception {
        final WalletBankCardListActivity list = Robolectric.buildActivity(WalletBankCardListActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", WalletBankCardListActivity.class.getName())).setup().get();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // `needRefresh` turns false once the list reply has been applied.
                return !list.needRefresh;
            }
        });
        // The two seeded cards give a count of 2, so list position 2 is the footer row.
        assertEquals(2, list.adapter.getCount());
        ListView listView = (ListView) list.findViewById(R.id.lv_wallet_bank_card_list);
        shadowOf(listView).populateItems();
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        listView.performItemClick(listView.getChildAt(2), 2, 2);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // `getNextStartedActivity` has already removed the card's intent, so anything still queued
        // would have come from the footer tap.
        assertNull("the footer opens no detail", shadowOf(list).peekNextStartedActivity());
        return Robolectric.buildActivity(WalletBankCardDetailActivity.class, detail).setup().get();
    }

    private void confirmUnbind(WalletBankCardDetailActivity detail) {
        detail.findViewById(R.id.tv_cancel_card).performClick();
        // Running queued tasks commits the confirmation dialog fragment before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("cancel_card");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listDetailAndUnbind() throws Exception {
        final WalletBankCardDetailActivity detail = openFirstCard();
        // Only the last four digits of the card are shown, after three masked groups.
        assertEquals("****  ****  ****  1234", ((TextView) detail.findViewById(R.id.tv_bank_num)).getText().toString());
        // 13800001111 is shown as seven stars and its last four digits.
        assertEquals("*******1111", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        // The seeded type "debit" is shown as 储蓄卡.
        assertEquals("储蓄卡", ((TextView) detail.findViewById(R.id.tv_bank_type)).getText().toString());

        confirmUnbind(detail);
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wallet.server.cards.length());
        // Unbinding qp1 should leave qp2 as the only card on the server.
        assertEquals("qp2", wallet.server.cards.getJSONObject(0).getString("quickPayId"));
    }

    @Test
    public void failedUnbindKeepsTheCardPage() throws Exception {
        final WalletBankCardDetailActivity detail = openFirstCard();
        // qp1 is removed on the server after its detail page is open, so the unbind request refers
        // to a card that no longer exists.
        wallet.server.cards.remove(0);
        confirmUnbind(detail);
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "银行卡不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(detail.isFinishing());
        // After the failure the loading fragment must be gone and the page must stay open.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("loading"));
    }

    @Test
    public void detailWithoutCardCloses() {
        WalletBankCardDetailActivity detail = Robolectric.buildActivity(WalletBankCardDetailActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", WalletBankCardDetailActivity.class.getName())
                        .putExtra("goto_bank_detail_info_json", "not json")).setup().get();
        assertTrue(detail.isFinishing());
    }
}
