/*
 * Robolectric tests for turning fingerprint pay on and off. In setup, the fingerprint service
 * shadow reports hardware present and one enrolled fingerprint. `open` follows the user's route:
 * it builds the pay manager, taps its fingerprint row and builds `FingerprintActivity` from the
 * captured intent. It keeps the manager in a field so a test can later check its checkbox. Opening
 * then takes a six-digit entry in the "shortPwd_validate" dialog, a "fingerprint" fragment, and a
 * simulated successful scan. Other cases cover confirming before switching off, a wrong password,
 * no enrolled fingerprint, and cancelling when launched with `launchType` 906.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FingerprintActivityTest {
    private final WalletTestSupport wallet = new WalletTestSupport();
    private ShadowFingerprintManager fingerprints;
    /**
     * Set by `open` and read after the flow finishes, to see whether the pay manager's checkbox
     * changed.
     */
    private WalletPayManagerActivity manager;

    @Before
    public void setUp() throws Exception {
        wallet.start();
        // `Shadow.extract` returns the Robolectric shadow behind the real system service, so a
        // test can change enrolment and trigger authentication results.
        fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        // With one enrolled fingerprint, the manager shows the switch row; the no-enrolment test
        // sets this to 0 and expects the row to be GONE.
        fingerprints.setDefaultFingerprints(1);
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /** Opens the fingerprint page the way the pay manager's switch does. */
    private FingerprintActivity open() {
        manager = Robolectric.buildActivity(WalletPayManagerActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", WalletPayManagerActivity.class.getName())
                        .putExtra("WalletPayManagerActivity_isCanSetFingerprintPay", true)).setup().get();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.fl_open_finger).getVisibility());
        manager.findViewById(R.id.fl_open_finger).performClick();
        // `getNextStartedActivity` removes the intent from the shadow's queue, so each launch is
        // consumed once.
        Intent intent = shadowOf(manager).getNextStartedActivity();
        return Robolectric.buildActivity(FingerprintActivity.class, intent).setup().get();
    }

    /**
     * A depth-first search through the view tree that returns the first `GridPasswordView` found,
     * or null. The `instanceof` test in the loop condition makes a leaf view skip the loop
     * entirely.
     */
    private static GridPasswordView find(View view) {
        if (view instanceof GridPasswordView)
            return (GridPasswordView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridPasswordView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    private void enterPassword(FingerprintActivity activity, String pwd) {
        DialogFragment shortPwd = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shortPwd_validate");
        // The dialog's content lives in its own window, not in the activity's layout, so the
        // search starts from the dialog's decor view.
        find(shortPwd.getDialog().getWindow().getDecorView()).setText(pwd);
    }

    @Test
    public void passwordThenFingerprintOpensFingerprintPay() throws Exception {
        final FingerprintActivity activity = open();
        enterPassword(activity, "123456");
        // The fingerprint fragment appears only after the server accepts the password, so the scan
        // cannot be simulated before this wait ends.
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentByTag("fingerprint") != null;
            }
        });
        // The shadow sends a success callback to the authentication the fragment started.
        fingerprints.authenticationSucceeds();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(wallet.server.fingerprintOpen);
        // The pay manager built in `open` is still alive, and its checkbox is expected to show the
        // new state.
        assertTrue(((CheckBox) manager.findViewById(R.id.cb_finger_status)).isChecked());
    }

    @Test
    public void switchingOffAsksFirst() throws Exception {
        // The server starts with fingerprint pay on, matching the `isOpenFingerprintPay` extra, so
        // the box starts checked.
        wallet.server.fingerprintOpen = true;
        final WalletPayManagerActivity activity = Robolectric.buildActivity(WalletPayManagerActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", WalletPayManagerActivity.class.getName())
                        .putExtra("WalletPayManagerActivity_isOpenFingerprintPay", true)).setup().get();
        final CheckBox box = (CheckBox) activity.findViewById(R.id.cb_finger_status);
        assertTrue(box.isChecked());
        activity.findViewById(R.id.fl_open_finger).performClick();
        // Running queued tasks commits the confirmation dialog fragment before it is looked up by
        // tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("closeFinger_confirm");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !box.isChecked();
            }
        });
        assertFalse(wallet.server.fingerprintOpen);
        activity.onBackPressed();
        // The default is true, so this passes only if the result intent carries the extra
        // explicitly set to false.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("WalletPayManagerActivity_isOpenFingerprintPay", true));
    }

    @Test
    public void wrongPasswordKeepsTheDialog() throws Exception {
        final FingerprintActivity activity = open();
        // The fake server rejects 999999. The dialog should stay and the activity should not
        // finish.
        enterPassword(activity, "999999");
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "支付密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(activity.isFinishing());
    }

    /**
     * Builds the fingerprint page directly with a "flag" extra, bypassing the pay manager.
     */
    private static FingerprintActivity openWithFlag(int flag) {
        return Robolectric.buildActivity(FingerprintActivity.class, new Intent().setClassName("com.netease.newsreader.activity",
                FingerprintActivity.class.getName()).putExtra("flag", flag)).setup().get();
    }

    @Test
    public void withoutEnrolledFingerprintAskForSettings() {
        fingerprints.setDefaultFingerprints(0);
        WalletPayManagerActivity manager = Robolectric.buildActivity(WalletPayManagerActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", WalletPayManagerActivity.class.getName())
                        .putExtra("WalletPayManagerActivity_isCanSetFingerprintPay", true)).setup().get();
        assertEquals(View.GONE, manager.findViewById(R.id.fl_open_finger).getVisibility());
        // Opened directly, since the manager offers no row to tap when nothing is enrolled.
        FingerprintActivity activity = openWithFlag(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The prompt is expected to be the only fragment, so index 0 is taken rather than a tag.
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        AlertDialog dialog = (AlertDialog) prompt.getDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("系统设置"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchedForFingerprintCancelExitsWithItsCode() {
        // `launchType` is static state that the activity reads, so it is set before the build.
        SdkState.launchType = 906;
        ActivityController<FingerprintActivity> controller = Robolectric.buildActivity(FingerprintActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", FingerprintActivity.class.getName()).putExtra("flag", 1)).setup();
        FingerprintActivity activity = controller.get();
        DialogFragment shortPwd = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shortPwd_validate");
        ((AlertDialog) shortPwd.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The result code is checked only after the activity has been driven through pause, stop
        // and destroy.
        controller.pause().stop().destroy();
        assertEquals("-107", wallet.lastResultCode());
    }
}
