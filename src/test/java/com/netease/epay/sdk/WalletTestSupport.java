/*
 * start must run before the code under test and stop after it, because the bus registration and
 * the server live between those two calls. Besides resetting the SDK's static configuration and
 * flow state, start hands the SDK this helper as its callback. waitFor drives the main looper
 * while polling a condition. card builds one card as a JSON object.
 */
package com.netease.epay.sdk;

import android.os.Looper;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.event.EpayEvent;
import com.netease.epay.sdk.server.WalletServer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the wallet stand-in server for one test, points the SDK at it as the host would
 * (token, result receiver) and records the results the SDK reports to the host.
 */
public class WalletTestSupport {
    public static final String TOKEN = "session-token-1";
    /**
     * The server is built with the same token the SDK is given in start.
     */
    public final WalletServer server = new WalletServer(TOKEN);
    public final List<EpayEvent> results = new ArrayList<EpayEvent>();

    public void start() throws Exception {
        server.start();
        SdkConfig.serverUrl = server.url();
        GlobalConfig.token = TOKEN;
        GlobalConfig.callback = this;
        GlobalConfig.cards = null;
        GlobalConfig.payResult = null;
        GlobalConfig.fingerprintEnabled = false;
        // Resets the static flow state so values left by an earlier test do not steer this one.
        SdkState.currentState = 0;
        SdkState.currentType = 0;
        SdkState.launchType = 0;
        SdkState.action = -1;
        SdkState.mode = 0;
        SdkState.selectedCard = null;
        SdkState.defaultCardIndex = -1;
        // Registering last means results are collected only once configuration is in place; the
        // bus calls onEvent for each posted EpayEvent.
        EventBus.getDefault().register(this);
    }

    public void stop() {
        // Unregisters from the shared default bus, so this instance hears nothing from later
        // tests.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    public void onEvent(EpayEvent event) {
        results.add(event);
    }

    public String lastResultCode() {
        // Returns the code of the newest result, or null when none has arrived.
        return results.isEmpty() ? null : results.get(results.size() - 1).code;
    }

    /** Runs the main looper until the condition holds (replies arrive from the server thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 600 rounds with a 10 ms sleep give roughly six seconds; each round first runs the queued
        // main-looper tasks, so posted replies are handled before the check.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            Thread.sleep(10);
        }
        // The failure message includes the newest toast, to show what the screen last reported.
        throw new AssertionError("condition not reached; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    public static JSONObject card(String quickPayId, String bankName, String tail, String type, String phone) throws Exception {
        // bankId, bgColor and expectedTime are fixed; only the arguments vary between cards.
        return new JSONObject().put("quickPayId", quickPayId).put("bankId", "0001").put("bankName", bankName)
                .put("cardNoTail", tail).put("cardType", type).put("mobilePhone", phone).put("bgColor", "C0392B")
                .put("expectedTime", "预计2小时内到账");
    }
}
