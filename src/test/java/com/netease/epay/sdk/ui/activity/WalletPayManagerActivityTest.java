/*
 * Runs the wallet password-management screen against the fake wallet server started by
 * WalletTestSupport, with a fixed three-entry security card the server checks answers against.
 * Each test builds the activity from an intent whose extras choose whether a short password
 * already exists, then drives clicks and text entry. Network-bound steps are awaited with
 * WalletTestSupport.waitFor, and the last test reads the intents the screen starts to check its
 * password routes.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletPayManagerActivityTest {
    /**
     * Holds the fake server and collected SDK results; a new instance per test, started in setUp
     * and stopped in tearDown.
     */
    private final WalletTestSupport wallet = new WalletTestSupport();

    @Before
    public void setUp() throws Exception {
        wallet.start();
        // Coordinate label to digits; answer() looks up the labels the risk page displays here, so
        // every label the server can show must be present.
        wallet.server.securityCard.put("A1", "12");
        wallet.server.securityCard.put("B2", "34");
        wallet.server.securityCard.put("C3", "56");
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /**
     * Only hasShort varies; protection is always reported as present but not yet passed, which is
     * what makes the toggle ask for risk verification.
     */
    private WalletPayManagerActivity open(boolean hasShort) {
        Intent intent = new Intent().setClassName("com.netease.newsreader.activity", WalletPayManagerActivity.class.getName())
                .putExtra("WalletPayManagerActivity_hasShort", hasShort)
                .putExtra("WalletPayManagerActivity_hasProtect", true)
                .putExtra("WalletPayManagerActivity_isProtectPass", false);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(WalletPayManagerActivity.class, intent).setup().get();
    }

    /**
     * Waits for both the fragment and its view, since a fragment can be found by tag before
     * onCreateView has run and the caller uses getView() straight away.
     */
    private Fragment waitForRisk(final WalletPayManagerActivity activity) throws Exception {
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag("risk");
                return f != null && f.getView() != null;
            }
        });
        return activity.getSupportFragmentManager().findFragmentByTag("risk");
    }

    /**
     * Concatenates the digits for the three displayed labels in order; for labels A1, C3, B2 the
     * answer is "125634". A label missing from the map would append "null".
     */
    private String answer(View risk) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.tv_token1, R.id.tv_token2, R.id.tv_token3})
            sb.append(wallet.server.securityCard.get(((TextView) risk.findViewById(id)).getText().toString()));
        return sb.toString();
    }

    @Test
    public void protectionTurnsOnAfterSecurityCardAndIsReturned() throws Exception {
        // hasShort is true, so the forget label reads as the forgotten-password wording rather
        // than the set-password one.
        final WalletPayManagerActivity activity = open(true);
        assertEquals("忘记手机支付密码", ((TextView) activity.findViewById(R.id.tv_forget_pwd)).getText().toString());
        // Tapping the toggle area is what brings up the risk fragment tagged "risk".
        activity.findViewById(R.id.fl_close_gen).performClick();
        View risk = waitForRisk(activity).getView();

        ((EditText) risk.findViewById(R.id.et_token)).setText("00");
        risk.findViewById(R.id.btn_riskverify_token_c).performClick();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "校验码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("", ((EditText) risk.findViewById(R.id.et_token)).getText().toString());

        ((EditText) risk.findViewById(R.id.et_token)).setText(answer(risk));
        risk.findViewById(R.id.btn_riskverify_token_c).performClick();
        final CheckBox protect = (CheckBox) activity.findViewById(R.id.cb_gen_status);
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return protect.isChecked();
            }
        });
        assertTrue(wallet.server.protect);

        // Backing out returns the result; the fingerprint extra is read with default true so a
        // missing extra would fail the check.
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("WalletPayManagerActivity_isProtectPass", false));
        assertFalse(result.getBooleanExtra("WalletPayManagerActivity_isOpenFingerprintPay", true));
    }

    @Test
    public void tokenGeneratorCodeAlsoPasses() throws Exception {
        // Switches the server to the token-generator challenge with this expected six-digit code.
        wallet.server.riskType = "general";
        wallet.server.generalCode = "135790";
        final WalletPayManagerActivity activity = open(true);
        activity.findViewById(R.id.fl_close_gen).performClick();
        View risk = waitForRisk(activity).getView();
        ((GridPasswordView) risk.findViewById(R.id.et_general_pwd)).setText("135790");
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((CheckBox) activity.findViewById(R.id.cb_gen_status)).isChecked();
            }
        });
        // The option checkbox on the generator page stays hidden in this flow.
        assertEquals(View.GONE, risk.findViewById(R.id.cb_set_general).getVisibility());
    }

    /**
     * Builds the forgot-password home screen from the captured intent and reads its title bar.
     */
    private static String homeTitle(Intent forget) {
        ForgetPwdHomeActivity home = Robolectric.buildActivity(ForgetPwdHomeActivity.class, forget).setup().get();
        return ((TextView) home.findViewById(R.id.tv_titlebar_title)).getText().toString();
    }

    @Test
    public void passwordRoutes() {
        // Without a short password the label offers to set one and the modify link is hidden.
        WalletPayManagerActivity activity = open(false);
        assertEquals("设置手机支付密码", ((TextView) activity.findViewById(R.id.tv_forget_pwd)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_modify_pwd).getVisibility());
        activity.findViewById(R.id.tv_forget_pwd).performClick();
        // The click records these SdkState values before the next screen starts.
        assertEquals(902, SdkState.action);
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // intents started after it.
        Intent forget = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPwdHomeActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(903, SdkState.currentState);
        assertEquals("设置支付密码", homeTitle(forget));

        // With a short password the same link leads to the forgotten-password title, and modify
        // opens password verification.
        activity = open(true);
        activity.findViewById(R.id.tv_forget_pwd).performClick();
        assertEquals("忘记支付密码", homeTitle(shadowOf(activity).getNextStartedActivity()));
        activity.findViewById(R.id.tv_modify_pwd).performClick();
        assertEquals(VerifyPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
