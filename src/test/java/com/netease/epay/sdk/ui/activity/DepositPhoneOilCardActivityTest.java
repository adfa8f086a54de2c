/*
 * Tests the recharge-card deposit screen against the wallet server. setUp gives the server two
 * card types, one available with two face values and one unavailable with a message, plus one
 * accepted number and password pair. It then waits until the activity has loaded the types. pick
 * opens a picker row and clicks an item in the list dialog it shows, and fillAndSubmit uses it to
 * choose the first type and value before entering the card and pressing submit. The tests cover a
 * successful deposit with its result screen, a rejected card, the order in which inputs unlock and
 * the submit button's enabled state.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.WalletTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DepositPhoneOilCardActivityTest {
    private final WalletTestSupport wallet = new WalletTestSupport();
    private DepositPhoneOilCardActivity activity;

    @Before
    public void setUp() throws Exception {
        wallet.start();
        JSONArray faces = new JSONArray().put(new JSONObject().put("faceValue", "50").put("faceValueDesc", "实际到账49元"))
                .put(new JSONObject().put("faceValue", "100").put("faceValueDesc", "实际到账98元"));
        wallet.server.rechargeCards.put(new JSONObject().put("rechargeCardType", "SZX").put("rechargeCardName", "移动充值卡")
                .put("available", true).put("faceValueList", faces));
        wallet.server.rechargeCards.put(new JSONObject().put("rechargeCardType", "SINOPEC").put("rechargeCardName", "中石化加油卡")
                .put("available", false).put("unavailableMsg", "维护中"));
        // The number and password pair the server accepts; the wrong-card test submits a different
        // pair.
        wallet.server.validRechargeCards.put("1234567890123456", "987654321");
        activity = Robolectric.buildActivity(DepositPhoneOilCardActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", DepositPhoneOilCardActivity.class.getName())).setup().get();
        // The types arrive in a reply from the server thread, so setUp waits until the activity
        // has stored them.
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.cardTypes != null;
            }
        });
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    private void pick(int rowId, int position) {
        activity.findViewById(rowId).performClick();
        // The choices appear in a dialog; populateItems creates the list's child views so that
        // getChildAt returns the row at the position.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        shadowOf(list).populateItems();
        // The position also serves as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private void fillAndSubmit(String cardNo, String pwd) throws Exception {
        // Index 0 is the available type and its first face value, 50.
        pick(R.id.ll_card_type, 0);
        pick(R.id.ll_card_value, 0);
        activity.cardNumEdit.setText(cardNo);
        activity.passwordEdit.setText(pwd);
        activity.submitButton.performClick();
    }

    @Test
    public void rechargeCardDepositShowsResultScreen() throws Exception {
        fillAndSubmit("1234567890123456", "987654321");
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        DepositPhoneOilCardSuccActivity succ = Robolectric.buildActivity(DepositPhoneOilCardSuccActivity.class, next).setup().get();
        // The result screen shows the chosen face value, 50, and the arrival text.
        assertEquals("50元", ((TextView) succ.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("预计10分钟内到账", ((TextView) succ.findViewById(R.id.tv_expectedtime)).getText().toString());
        // The number typed without spaces is shown in groups of four digits.
        assertEquals("1234 5678 9012 3456", activity.cardNumEdit.getText().toString());

        succ.findViewById(R.id.btn_withdraw_done).performClick();
        // Closing the result screen reports result code 000000, which reaches the helper through
        // the bus.
        assertEquals("000000", wallet.lastResultCode());
    }

    @Test
    public void wrongCardShowsServerMessage() throws Exception {
        fillAndSubmit("1111222233334444", "000");
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The toast carries the server's error text for the unmatched pair.
                return "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No result screen is opened after a rejected card.
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }

    @Test
    public void inputsStayLockedUntilTypeAndValueArePicked() throws Exception {
        // Before a type is picked, both the value row and the card number field answer with the
        // same pick-a-type toast.
        activity.findViewById(R.id.ll_card_value).performClick();
        assertEquals("请先选择充值卡类型", ShadowToast.getTextOfLatestToast());
        activity.cardNumEdit.performClick();
        assertEquals("请先选择充值卡类型", ShadowToast.getTextOfLatestToast());

        pick(R.id.ll_card_type, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing the unavailable second type leaves the sheet showing and the type text empty.
        assertTrue("an unavailable type keeps the sheet open", sheet.isShowing());
        assertEquals("", activity.cardTypeText.getText().toString());

        pick(R.id.ll_card_type, 0);
        activity.cardNumEdit.performClick();
        // Once a type is picked but no value, the number field asks for a face value instead.
        assertEquals("请先选择充值卡面值", ShadowToast.getTextOfLatestToast());
        pick(R.id.ll_card_value, 1);
        // Index 1 picks the 100 face value.
        assertEquals("100元", ((TextView) activity.findViewById(R.id.tv_card_value)).getText().toString());
    }

    @Test
    public void emptyCardNumberKeepsSubmitDisabled() throws Exception {
        pick(R.id.ll_card_type, 0);
        pick(R.id.ll_card_value, 0);
        activity.passwordEdit.setText("987654321");
        // Submit stays disabled while the number is empty, even with type, value and password set,
        // and it follows the number field as it changes.
        assertFalse(activity.submitButton.isEnabled());
        activity.cardNumEdit.setText("1234567890123456");
        assertTrue(activity.submitButton.isEnabled());
        activity.cardNumEdit.setText("");
        assertFalse(activity.submitButton.isEnabled());
    }
}
