/*
 * Robolectric tests for recovering and changing the payment password against the fake server,
 * seeded with one debit card and one credit card. The main case walks a chain of screens: card
 * choice, card-detail check, SMS code, then setting the new password twice. Each next screen is
 * built from the intent the previous one started, as captured by `waitForNext`. The static
 * `SdkState.action` set before `ResetPwdActivity` decides what happens after success. With 903 the
 * host receives "000000"; with 906 the SDK pages finish and the host receives nothing.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.WalletTestSupport;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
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

    private static Intent intent(Class<?> cls) {
        return new Intent().setClassName("com.netease.newsreader.activity", cls.getName());
    }

    /**
     * The wait peeks so nothing is consumed early. The final `getNextStartedActivity` then removes
     * the intent, so a later call sees only a newer launch.
     */
    private static Intent waitForNext(final android.app.Activity activity) throws Exception {
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The same grid takes the new password and then its confirmation. A mismatch shows a toast
     * instead, as the last test checks.
     */
    private static void enterTwice(ResetPwdActivity reset, String pwd) {
        GridPasswordView pwv = (GridPasswordView) reset.findViewById(R.id.pwv);
        pwv.setText(pwd);
        pwv.setText(pwd);
        reset.findViewById(R.id.btn_actvresetpwd_next_c).performClick();
    }

    @Test
    public void forgotPasswordThroughCardCheckAndSms() throws Exception {
        final ForgetPwdHomeActivity home = Robolectric.buildActivity(ForgetPwdHomeActivity.class,
                intent(ForgetPwdHomeActivity.class).putExtra("forget_psw_lock", false)).setup().get();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // `cardAdapter` is assigned once the card list has loaded, so it marks when the
                // list can be used.
                return home.cardAdapter != null;
            }
        });
        assertEquals("请重新绑定银行卡以找回密码", ((TextView) home.findViewById(R.id.tv_forgetpwdhome_top_guide_x)).getText().toString());
        ListView cards = (ListView) home.findViewById(R.id.lv_forgetpwdhome_card_list);
        // `populateItems` makes the `ListView` create its child rows, which `getChildAt` needs.
        shadowOf(cards).populateItems();
        // Position 1 is the second seeded card, qp2: 工商银行, credit, ending 9876. The next screen's
        // header confirms this.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        home.findViewById(R.id.btn_forgetpwdhome_next_c).performClick();

        final ForgetPwdValidateActivity validate = Robolectric.buildActivity(ForgetPwdValidateActivity.class, waitForNext(home)).setup().get();
        assertEquals("工商银行信用卡 尾号9876", ((TextView) validate.findViewById(R.id.tv_forgetpwdvali_card_info)).getText().toString());
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return validate.bankAdapter != null;
            }
        });
        // These details match qp2: the number ends in 9876 and the mobile number is the one the
        // card was seeded with.
        validate.cardNoInput.setText("6222000011119876");
        validate.idCardInput.setText("110101199001011234");
        validate.mobileInput.setText("13800002222");
        // DatePicker months start at 0, so month 4 is May. With year 2030 the field shows "05/30".
        validate.onDateSet(null, 2030, 4, 1);
        assertEquals("05/30", validate.expiryView.getText().toString());
        validate.nextButton.performClick();

        Intent smsIntent = waitForNext(validate);
        assertEquals(2, smsIntent.getIntExtra("AddCard3SmsActivity_biz_mode", 0));
        AddCard3SmsActivity sms = Robolectric.buildActivity(AddCard3SmsActivity.class, smsIntent).setup().get();
        // The mobile number 13800002222 is masked to its first three and last four digits.
        assertEquals("短信验证码将发送至 138****2222", ((TextView) sms.findViewById(R.id.tv_addcardsms_top_info)).getText().toString());
        // The fake server records the code it last "sent", so the test can type it back.
        sms.smsInput.setText(wallet.server.lastSmsCode);
        sms.findViewById(R.id.btn_done).performClick();

        // `action` is static and is read by the reset screen, so it is set before that screen is
        // built.
        SdkState.action = 903;
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, waitForNext(sms)).setup().get();
        enterTwice(reset, "654321");
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "000000".equals(wallet.lastResultCode());
            }
        });
        assertEquals("654321", wallet.server.shortPwd);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCardLeadsToAddCard() throws Exception {
        // An empty array leaves the user with no cards to verify.
        wallet.server.cards = new org.json.JSONArray();
        final ForgetPwdHomeActivity home = Robolectric.buildActivity(ForgetPwdHomeActivity.class, intent(ForgetPwdHomeActivity.class)).setup().get();
        // With no card, the home screen starts adding a card and finishes itself.
        assertEquals(AddCardFirstActivity.class.getName(), waitForNext(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void wrongCardDetailsAreRefused() throws Exception {
        // The extra names card qp1 directly, skipping the home screen.
        Intent intent = intent(ForgetPwdValidateActivity.class).putExtra("epaysdk_it_forgetpwd_quickPayId", "qp1");
        final ForgetPwdValidateActivity validate = Robolectric.buildActivity(ForgetPwdValidateActivity.class, intent).setup().get();
        // Empty fields are refused locally with a toast, before any server call.
        validate.nextButton.performClick();
        assertEquals("请填写完整的银行卡信息", ShadowToast.getTextOfLatestToast());
        // The number ends in 5555, not qp1's 1234, so the server rejects it. The button is enabled
        // again when the reply arrives, which the wait below uses.
        validate.cardNoInput.setText("6222000011115555");
        validate.idCardInput.setText("110101199001011234");
        validate.mobileInput.setText("13800001111");
        validate.nextButton.performClick();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return validate.nextButton.isEnabled();
            }
        });
        assertEquals("银行卡信息有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyOldPasswordThenResetRoutesByAction() throws Exception {
        final VerifyPwdActivity verify = Robolectric.buildActivity(VerifyPwdActivity.class, intent(VerifyPwdActivity.class)).setup().get();
        // 000000 is rejected: a two-button message appears and the grid is cleared for another
        // try.
        verify.pwdInputView.setText("000000");
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return verify.getSupportFragmentManager().findFragmentByTag("twoButtonMsg") != null;
            }
        });
        assertEquals("", verify.pwdInputView.getText().toString());
        ((android.support.v4.app.DialogFragment) verify.getSupportFragmentManager().findFragmentByTag("twoButtonMsg")).dismiss();
        // 123456 is accepted; the verify screen starts the reset screen and finishes.
        verify.pwdInputView.setText("123456");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, waitForNext(verify)).setup().get();
        assertTrue(verify.isFinishing());

        GridPasswordView pwv = (GridPasswordView) reset.findViewById(R.id.pwv);
        pwv.setText("111111");
        // Two different six-digit entries trigger the mismatch toast instead of a submit.
        pwv.setText("222222");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        SdkState.action = 906;
        enterTwice(reset, "777777");
        // The anonymous `Callable` can capture only a final local, hence this copy.
        final ResetPwdActivity resetScreen = reset;
        // the reply reaches the screen after the server has taken the password
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "777777".equals(wallet.server.shortPwd) && resetScreen.isFinishing();
            }
        });
        assertTrue("906 posts finish to the SDK pages", reset.isFinishing());
        assertTrue("and reports nothing to the host", wallet.results.isEmpty());
    }
}
