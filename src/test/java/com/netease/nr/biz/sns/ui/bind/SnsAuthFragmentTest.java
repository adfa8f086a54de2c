/*
 * Drives SnsAuthFragment inside a Robolectric FragmentActivity and checks what each kind of
 * authorization redirect does to the stored account, the toast and the activity result. open
 * builds the activity with an "sns_type" argument, waits until the fragment's WebView has loaded a
 * URL starting with SinaAuthHelper.authorizeUrl, and checks the action bar title. redirect then
 * hands a URL to the WebView's client and waits for the activity to finish. The controller field
 * is shared so that tearDown can take down whichever activity the last open built.
 */
package com.netease.nr.biz.sns.ui.bind;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.sns.util.sina.SinaAuthHelper;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentIntentUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.netease.nr.biz.pc.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnsAuthFragmentTest {

    /**
     * The Robolectric application, used here for string resources, the start intent and the
     * account store that SnsAccountUtil reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Starts out null for each test instance and stays null when open throws inside setup(), as in
     * unknownSnsTypeIsRefused, so tearDown skips it.
     */
    private ActivityController<FragmentActivity> controller;

    /**
     * Destroying the page cancels an authorization still waiting for its redirect.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds the start intent with FragmentIntentUtils, using the fragment class name, the tag
     * "sns" and the argument bundle, and then moves the activity to the resumed state with
     * setup(). The title check expects the biz_sns_account_sina name whatever snsType was passed,
     * so only "sina" or a type that fails during setup fits this helper.
     */
    private FragmentActivity open(String snsType) throws Exception {
        Bundle args = new Bundle();
        args.putString("sns_type", snsType);
        ActivityController<FragmentActivity> created = Robolectric.buildActivity(FragmentActivity.class,
                FragmentIntentUtils.createIntent(app, SnsAuthFragment.class.getName(), "sns", args)).setup();
        // Assigned before the wait and the title assertion, so tearDown still destroys the
        // activity when either of them fails.
        controller = created;
        final FragmentActivity activity = created.get();
        // The page load can happen after setup() returns, so waitFor polls the shadow's last
        // loaded URL. A null URL means nothing has loaded yet.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String url = shadowOf(webView(activity)).getLastLoadedUrl();
                return url != null && url.startsWith(SinaAuthHelper.authorizeUrl);
            }
        });
        assertEquals(app.getString(R.string.biz_sns_bind_title, app.getString(R.string.biz_sns_account_sina)), activity.getSupportActionBar().getTitle().toString());
        return activity;
    }

    private static WebView webView(FragmentActivity activity) {
        // Looks up the fragment by the "sns" tag that open passed to createIntent, then asks it
        // for its WebView.
        return ((SnsAuthFragment) activity.getSupportFragmentManager().findFragmentByTag("sns")).getWebView();
    }

    /**
     * Plays a navigation to url through the WebView client and asserts that the client consumed it
     * by returning true. It then waits until the activity is finishing, so every caller expects
     * the redirect to end the page.
     */
    private static void redirect(final FragmentActivity activity, String url) throws Exception {
        WebView webView = webView(activity);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void authorizedRedirectBindsTheAccountAndFinishesWithResult() throws Exception {
        FragmentActivity activity = open("sina");

        // The callback prefix sits after another host's query and the token and uid follow "#".
        // The assertions below expect uid "42" to be stored from this URL.
        redirect(activity, "https://auth.example/ok?weibo4andriod://AccountSettingActivity#access_token=abc&uid=42");

        assertTrue(SnsAccountUtil.isBound(app, "sina"));
        assertEquals("42", SnsAccountUtil.getSnsInfo(app, "sina").get("uid"));
        assertEquals(app.getString(R.string.biz_sns_bind_success), ShadowToast.getTextOfLatestToast());
        // 1 is Activity.RESULT_FIRST_USER. In the refused case 0 is RESULT_CANCELED.
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedRedirectShowsTheErrorAndFinishesWithoutResult() throws Exception {
        FragmentActivity activity = open("sina");

        // This time the callback prefix starts the URL and carries error=access_denied in the
        // query instead of a token, so nothing may be bound.
        redirect(activity, "weibo4andriod://AccountSettingActivity?error=access_denied");

        assertFalse(SnsAccountUtil.isBound(app, "sina"));
        assertEquals(app.getString(R.string.biz_sns_bind_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    @Test
    public void missingUrlFinishesWithTheError() throws Exception {
        FragmentActivity activity = open("sina");

        // A null URL must still be consumed and must still finish the activity, showing the same
        // failure toast as a refusal.
        redirect(activity, null);

        assertEquals(app.getString(R.string.biz_sns_bind_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedMicrophoneOffersTheSettings() throws Exception {
        FragmentActivity activity = open("sina");
        WebView webView = webView(activity);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "startdecibel://record");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs posted main-thread work so that the "record_permission" dialog is in the fragment
        // manager before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();

        NRSimpleDialog dialog = (NRSimpleDialog) activity.getSupportFragmentManager().findFragmentByTag("record_permission");
        // The positive button must start the app-details settings screen, and unlike the redirect
        // cases the page must stay open.
        dialog.getView().findViewById(R.id.simple_dialog_positive).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownSnsTypeIsRefused() throws Exception {
        try {
            // An unknown type makes setup() inside open throw, wrapped in one or more
            // RuntimeExceptions. fail() only runs if open returns normally.
            open("unknown");
            fail();
        } catch (RuntimeException e) {
            // Walks the cause chain down to the IllegalArgumentException, however deep the
            // wrapping, and then checks its exact message.
            Throwable cause = e;
            while (!(cause instanceof IllegalArgumentException)) {
                cause = cause.getCause();
            }
            assertEquals("snsType=unknown is invalid", cause.getMessage());
        }
    }
}
