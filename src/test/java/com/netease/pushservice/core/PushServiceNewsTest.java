/*
 * Runs PushServiceNews_V1 under Robolectric against a LocalBroker and a second MQTT client, named
 * server, that plays the push server. That client subscribes to every topic, queues whatever
 * appears in fromDevice, and publishes acks and pushes back. Broadcasts the service sends on
 * DOMAIN + "_G4" are collected in toApp. deliverStarts creates the service from the first queued
 * start intent and feeds each queued intent to onStartCommand, while the await helpers keep idling
 * the main looper during polls. Binder calls go through bindFromOtherApp so they are marshalled as
 * a cross-process client's would be.
 */
package com.netease.pushservice.core;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.netease.pushservice.LocalBroker;
import com.netease.pushservice.server.IpLookupServer;
import com.netease.pushservice.utils.FileUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushServiceNewsTest {

    /**
     * The domain from which topics, the app broadcast action and per-domain preference keys are
     * all built.
     */
    private static final String DOMAIN = "com.netease.newsreader.activity";

    private LocalBroker broker;
    private MqttClient server;
    /**
     * Each entry is {topic, payload as text}. Filled on the Paho callback thread and drained by
     * the await helpers.
     */
    private final BlockingQueue<String[]> fromDevice = new LinkedBlockingQueue<String[]>();
    /**
     * Filled on the main looper as broadcasts are delivered, so it is only read after idling.
     */
    private final List<Intent> toApp = new ArrayList<Intent>();
    private Application app;
    /**
     * Built once from the first start intent and then reused, so state carries over between start
     * commands.
     */
    private PushServiceNews_V1 service;

    @Before
    public void setUp() throws Exception {
        broker = new LocalBroker();
        int port = broker.start();
        app = RuntimeEnvironment.getApplication();
        // Points the service at the local broker through its preference store before anything
        // starts it.
        app.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE).edit()
                .putString("NETEASE_POMELO_HOST", "127.0.0.1").putInt("NETEASE_POMELO_PORT", port).commit();

        // the push server's side: sees what the device publishes and answers it
        server = new MqttClient("tcp://127.0.0.1:" + port, "server", new MemoryPersistence());
        server.setCallback(new MqttCallback() {
            public void connectionLost(Throwable cause) {
            }

            public void messageArrived(String topic, MqttMessage message) {
                fromDevice.add(new String[] { topic, new String(message.getPayload()) });
            }

            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        server.connect();
        // "#" at QoS 1 matches every topic, so the server's own publishes echo back into
        // fromDevice too. The await helpers filter those out by topic.
        server.subscribe("#", 1);

        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                toApp.add(intent);
            }
        }, new IntentFilter(DOMAIN + "_G4"));
    }

    @After
    public void tearDown() throws Exception {
        // Disconnects the client first, so it is not cut off by the broker stopping underneath it.
        server.disconnect();
        broker.stop();
    }

    /** Runs the service's start intents as Android would, until none is left. */
    private void deliverStarts() {
        Intent next;
        // The shadow application queues each startService intent, including ones the service
        // issues while handling a command. The loop runs until that queue is empty.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(PushServiceNews_V1.class, next).create().get();
            }
            service.onStartCommand(next, 0, 1);
        }
    }

    /**
     * Polls for up to 10 seconds in 100 ms steps. A message on another topic is taken off the
     * queue and discarded, so a caller cannot await it afterwards.
     */
    private String[] awaitFromDevice(String topic) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String[] m = fromDevice.poll(100, TimeUnit.MILLISECONDS);
            // Idles the looper and delivers starts on every round, because the service's reactions
            // may be posted to the main thread or come as new start intents.
            shadowOf(Looper.getMainLooper()).idle();
            deliverStarts();
            if (m != null && m[0].equals(topic)) {
                return m;
            }
        }
        throw new AssertionError("nothing on " + topic);
    }

    /**
     * Returns quietly when time runs out and leaves the count check to the caller. With count 0
     * the condition fails at once, so it returns without sleeping or idling.
     */
    private void awaitToApp(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (toApp.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bootStartsServiceThatConnectsRegistersAndDeliversPushes() throws Exception {
        // The boot broadcast must lead to a startService. Idling delivers the broadcast, and
        // deliverStarts then creates and starts the service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        deliverStarts();
        assertNotNull(service);

        // connected: the reconnect receiver's state goes to the server
        String[] reconnect = awaitFromDevice("reconnect2");
        // Used as the connected signal: before anything is registered, the payload already names
        // DOMAIN followed by ":0".
        assertTrue(reconnect[1].contains(DOMAIN + ":0"));
        IMessageService binder = bindFromOtherApp();
        assertTrue(binder.isConnected());
        assertFalse(binder.isRegistered("unknown.domain"));

        // The extras map is sent as JSON on DOMAIN + "/register", which the next assertion checks.
        binder.register("sign", DOMAIN, "1", "key", Collections.singletonMap("channel", "test"));
        assertTrue(awaitFromDevice(DOMAIN + "/register")[1].contains("\"channel\":\"test\""));
        // The ack with code 200 is what makes isRegistered true. It is handled off the test
        // thread, so the loop polls for up to 10 seconds.
        server.publish(DOMAIN + "/registerack", "{\"code\":200}".getBytes(), 1, false);
        long end = System.currentTimeMillis() + 10000;
        while (!binder.isRegistered(DOMAIN) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(binder.isRegistered(DOMAIN));

        // The m1 push is published twice, then m2. Only two broadcasts may reach the app, so a
        // repeated msgId is dropped.
        String push = "[{\"msgId\":\"m1\",\"timestamp\":1000,\"title\":\"t\"}]";
        server.publish(DOMAIN + "/broadcast", push.getBytes(), 1, false);
        server.publish(DOMAIN + "/broadcast", push.getBytes(), 1, false);
        server.publish(DOMAIN + "/broadcast", "[{\"msgId\":\"m2\",\"timestamp\":2000}]".getBytes(), 1, false);
        awaitToApp(2);
        // Waits a little longer and idles after the first two arrive, so that a third broadcast
        // would show up before the count is asserted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, toApp.size());
        assertEquals(DOMAIN + "/broadcast", toApp.get(0).getStringExtra("topic"));
        assertTrue(toApp.get(0).getStringExtra("message").contains("\"m1\""));
        assertTrue(toApp.get(1).getStringExtra("message").contains("\"m2\""));

        // the system receiver keeps the newest broadcast time
        SharedPreferences prefs = app.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE);
        // Stored as the string "2000", m2's timestamp, which is the newest of the three pushes.
        assertEquals("2000", prefs.getString("LAST_RECEIVED_MESSAGE_TIMESTAMP", null));
    }

    private IMessageService startAndConnect() throws Exception {
        // reconnect2 is awaited as the sign that the connection is up before the binder is handed
        // out.
        app.startService(PushServiceNews_V1.getIntent(app));
        deliverStarts();
        awaitFromDevice("reconnect2");
        return bindFromOtherApp();
    }

    /** The service's binder as another process sees it: calls are marshalled through the Proxy. */
    private IMessageService bindFromOtherApp() {
        // Wraps the service's binder in one whose queryLocalInterface returns null, so
        // Stub.asInterface builds a Proxy instead of returning the local object. onTransact passes
        // every parcelled call on to the real binder.
        final IBinder local = service.onBind(PushServiceNews_V1.getIntent(app));
        return IMessageService.Stub.asInterface(new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        });
    }

    @Test
    public void ackHeartbeatAndUninstallGoToServer() throws Exception {
        startAndConnect();

        // The heartbeat extra must make the service publish on "ping". startId values only need to
        // differ between calls.
        service.onStartCommand(new Intent().putExtra("com.netease.pomelo.heartbeat_G4", true), 0, 2);
        awaitFromDevice("ping");

        String specify = "[{\"msgId\":\"s1\",\"user\":\"u1\",\"timestamp\":500,\"type\":\"t\"}]";
        Intent ack = new Intent().putExtra("pomelo_ack_domain", DOMAIN).putExtra("pomelo_ack_message", specify);
        service.onStartCommand(ack, 0, 3);
        // The ack for a specify message must carry both its msgId s1 and its user u1.
        String[] sent = awaitFromDevice(DOMAIN + "/ack");
        assertTrue(sent[1].contains("s1") && sent[1].contains("u1"));
        awaitToApp(0);
        SharedPreferences prefs = app.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE);
        // The timestamp is kept per domain and user: key prefix + DOMAIN + ":u1" holds "500" from
        // the message above.
        assertEquals("500", prefs.getString("com.netase.pomelo.timestamp_G4" + DOMAIN + ":u1", null));
        // the same specify message again is not acked twice
        service.onStartCommand(ack, 0, 4);
        service.onStartCommand(new Intent().putExtra("com.netease.pomelo.heartbeat_G4", true), 0, 5);
        assertEquals("ping", awaitFromDeviceAny()[0]);

        // The uninstall extra must record old.domain in uninstall.dat before the server answers.
        // The server's "uninstallack" then has to remove the file, which is polled for up to 10
        // seconds.
        service.onStartCommand(new Intent().putExtra("pomelo_uninstall", "old.domain"), 0, 6);
        assertTrue(FileUtil.getValues("uninstall.dat").contains("old.domain"));
        server.publish("uninstallack", "{}".getBytes(), 1, false);
        long end = System.currentTimeMillis() + 10000;
        while (FileUtil.dataFileExists("uninstall.dat") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(FileUtil.dataFileExists("uninstall.dat"));
    }

    /** The next message the device publishes, other than echoes of the server's own. */
    private String[] awaitFromDeviceAny() throws InterruptedException {
        String[] m;
        do {
            // Each poll waits up to 10 seconds. Echoes of "uninstallack" are skipped, and a
            // timeout leaves m null, so assertNotNull fails.
            m = fromDevice.poll(10, TimeUnit.SECONDS);
        } while (m != null && m[0].equals("uninstallack"));
        assertNotNull(m);
        return m;
    }

    @Test
    public void brokerHostIsLookedUpWhenNotSet() throws Exception {
        // The broker host preference is removed and a lookup URL is set, so the service has to
        // resolve its broker through this server. The answer must end up as serverIP in
        // local_ip.dat.
        IpLookupServer lookup = new IpLookupServer();
        lookup.start();
        try {
            lookup.put("mqtt-broker.example", Collections.singletonList("127.0.0.1"));
            app.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE).edit()
                    .remove("NETEASE_POMELO_HOST")
                    .putString("NETEASE_POMELO_LOOKUP_URL", lookup.url("mqtt-broker.example")).commit();
            IMessageService binder = startAndConnect();
            assertTrue(binder.isConnected());
            assertEquals("127.0.0.1", FileUtil.getProperty("local_ip.dat", "serverIP"));
        } finally {
            // Stops the lookup server even when an assertion above fails.
            lookup.stop();
        }
    }

    @Test
    public void boundAccountsAreCancelledReportedAndResentOnReconnect() throws Exception {
        IMessageService binder = startAndConnect();
        // The account must be published on DOMAIN + "/bind" with user u1.
        binder.bindAccount("sign", "u1", DOMAIN, "1", "key", "usig", "info", "extra", true, null);
        assertTrue(awaitFromDevice(DOMAIN + "/bind")[1].contains("\"user\":\"u1\""));
        binder.reportInfo("hello", DOMAIN, null);
        assertTrue(awaitFromDevice(DOMAIN + "/reportInfo")[1].contains("hello"));

        // a lost heartbeat drops the connection; the reconnect alarm connects again and resends the account
        service.onStartCommand(new Intent().putExtra("com.netease.pomelo.heartbeat.timeout_G4", true), 0, 2);
        long end = System.currentTimeMillis() + 10000;
        while (binder.isConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(binder.isConnected());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Alarms do not fire by themselves here, so the next scheduled alarm's PendingIntent is
        // unwrapped to its saved intent and fed to onStartCommand by hand.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertTrue(alarm.hasExtra("com.netease.pomelo.reconnect_G4"));
        service.onStartCommand(alarm, 0, 3);
        String[] reconnect = awaitFromDevice("reconnect2");
        // After reconnecting, the payload must list the bound account as DOMAIN + ":u1:0:usig",
        // ending with the signature passed to bindAccount.
        assertTrue(reconnect[1], reconnect[1].contains(DOMAIN + ":u1:0:usig"));

        // The signature preference is written directly, so that the cancel_bindack with code 200
        // for u1 can be seen to remove it. The removal is polled while idling the main looper.
        app.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE).edit()
                .putString("com.netase.pomelo.signature_G4" + DOMAIN + ":u1", "usig").commit();
        binder.cancelBind("sign", DOMAIN, "u1");
        awaitFromDevice(DOMAIN + "/cancel_bind");
        server.publish(DOMAIN + "/cancel_bindack", "{\"code\":200,\"user\":\"u1\"}".getBytes(), 1, false);
        SharedPreferences prefs = app.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE);
        end = System.currentTimeMillis() + 10000;
        while (prefs.contains("com.netase.pomelo.signature_G4" + DOMAIN + ":u1") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(prefs.contains("com.netase.pomelo.signature_G4" + DOMAIN + ":u1"));
    }
}
