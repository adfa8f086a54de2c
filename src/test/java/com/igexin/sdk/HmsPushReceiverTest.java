/*
 * Checks how HmsPushReceiver turns broadcast intents into MessageBean entries queued in the
 * MessageManger singleton. deliver passes one intent to onReceive and then drains the queue, so
 * each assertion sees only that intent's output. setUp drains the queue too, so leftovers from
 * earlier tests are dropped. Tokens, message payloads and opened-notification events are passed on
 * with a source prefix. Empty tokens, button clicks, notifications without a payload and
 * push-state intents produce nothing.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.PushReceiver;
import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HmsPushReceiverTest {
    private Context context;
    private HmsPushReceiver receiver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        receiver = new HmsPushReceiver();
        MessageManger.getInstance().takeMessages();
    }

    private List<MessageBean> deliver(Intent intent) {
        receiver.onReceive(context, intent);
        return MessageManger.getInstance().takeMessages();
    }

    @Test
    public void tokenIsHandedOnWithTheVendorPrefix() {
        List<MessageBean> messages = deliver(new Intent().putExtra(PushReceiver.EXTRA_TOKEN, "t0k"));
        assertEquals(1, messages.size());
        assertEquals("token", messages.get(0).getMessageType());
        // The token is handed on with HW_ in front of it; an empty token yields no message at all.
        assertEquals("HW_t0k", messages.get(0).getStringMessage());
        assertTrue(deliver(new Intent().putExtra(PushReceiver.EXTRA_TOKEN, "")).isEmpty());
    }

    @Test
    public void messagePayloadIsHandedOn() throws Exception {
        List<MessageBean> messages = deliver(new Intent().putExtra(PushReceiver.EXTRA_MESSAGE, "hello".getBytes("UTF-8")));
        assertEquals("payload", messages.get(0).getMessageType());
        assertEquals("hello", messages.get(0).getStringMessage());
        assertEquals("HW_", messages.get(0).getMessageSource());
        // Calling onPushMsg directly with null arguments returns false and queues nothing.
        assertFalse(receiver.onPushMsg(context, null, null));
        assertTrue(MessageManger.getInstance().takeMessages().isEmpty());
    }

    @Test
    public void openedNotificationHandsOnTheFirstPayload() {
        Intent intent = new Intent().putExtra(PushReceiver.EXTRA_EVENT, PushReceiver.Event.NOTIFICATION_OPENED.name())
                .putExtra("pushMsg", "[{\"gt_payload\":\"p1\"},{\"gt_payload\":\"p2\"}]");
        List<MessageBean> messages = deliver(intent);
        assertEquals(1, messages.size());
        assertEquals("p1", messages.get(0).getStringMessage());
        // Putting the extra again replaces the event, so the same intent is replayed as a button
        // click, which hands nothing on.
        intent.putExtra(PushReceiver.EXTRA_EVENT, PushReceiver.Event.NOTIFICATION_CLICK_BTN.name());
        assertTrue(deliver(intent).isEmpty());
        // An opened notification whose first object has no gt_payload also yields nothing.
        intent.putExtra(PushReceiver.EXTRA_EVENT, PushReceiver.Event.NOTIFICATION_OPENED.name()).putExtra("pushMsg", "[{}]");
        assertTrue(deliver(intent).isEmpty());
    }

    @Test
    public void pushStateIsIgnored() {
        assertTrue(deliver(new Intent().putExtra(PushReceiver.EXTRA_STATE, true)).isEmpty());
    }
}
