/*
 * Drives the SMS step of adding a bank card from start to end. Tapping send asks the wallet server
 * for a code, and a message holding that code is inserted into the fake inbox. The activity must
 * then read the code into its input field. Tapping done finishes the step and opens
 * AddCardFirstActivity with the finish-all-page extra set. Inbox takes the sms authority with an
 * in-memory store of one message, and its insert notifies the inbox URI so anything watching it
 * learns of the new message.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCard3SmsActivityTest {
    private final WalletTestSupport wallet = new WalletTestSupport();

    /** The phone's SMS inbox: the newest message first. */
    public static class Inbox extends ContentProvider {
        /**
         * Static, so the value persists across provider instances and across tests in the same
         * run.
         */
        static String latest;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query with a single body column holding the latest message, or no rows
            // when none was inserted; selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{"body"});
            if (latest != null)
                cursor.addRow(new Object[]{latest});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            latest = values.getAsString("body");
            // Notifies on the inbox URI whatever URI was inserted into, so observers of the inbox
            // hear of the change.
            getContext().getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        wallet.start();
        // Registers Inbox under the sms authority, so content resolver calls on sms URIs reach it.
        Robolectric.setupContentProvider(Inbox.class, "sms");
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    @Test
    public void smsCodeFillsTheFieldAndFinishesBinding() throws Exception {
        // The extras carry the business mode, phone number and quickPayId the activity reads.
        Intent intent = new Intent().setClassName("com.netease.newsreader.activity", AddCard3SmsActivity.class.getName())
                .putExtra("AddCard3SmsActivity_biz_mode", 1).putExtra("epaysdk_it_addcard_phone", "13800003333")
                .putExtra("epaysdk_it_addcard_quickPayId", "qp9");
        final AddCard3SmsActivity activity = Robolectric.buildActivity(AddCard3SmsActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_send_sms).performClick();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The server records the code it issued; the test waits for it before composing
                // the SMS.
                return wallet.server.lastSmsCode != null;
            }
        });
        ContentValues sms = new ContentValues();
        // The code sits inside surrounding text, so the activity must pick it out of the message
        // body.
        sms.put("body", "【钱包】验证码" + wallet.server.lastSmsCode + "，5分钟内有效");
        activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wallet.server.lastSmsCode.equals(activity.smsInput.getText().toString());
            }
        });

        activity.findViewById(R.id.btn_done).performClick();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The activity finishing marks the end of the binding; only then is the next
                // started activity checked.
                return activity.isFinishing();
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCardFirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("epaysdk_it_onlyaddcard_finish_all_page", false));
    }
}
