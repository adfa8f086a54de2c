/*
 * Follows the path from an alarm broadcast to a running service: AlarmReceiver starts PushService,
 * and the service's lifecycle sets and clears the shared ServiceState started flag. The intent the
 * receiver started is reused to build the service, so the service gets exactly what the receiver
 * sent.
 */
package cn.jpush.android.service;

import android.app.Application;
import android.content.Intent;

import cn.jiguang.cache.ServiceState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void alarmWakesTheServiceWhichMarksTheSdkStarted() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());

        // create and startCommand run the service's onCreate and onStartCommand; the flag must be
        // set by then.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);
        assertTrue(ServiceState.getInstance().isStarted());
        service.destroy();
        // Destroying the service must clear the singleton's flag, or later code would still see
        // the SDK as started.
        assertFalse(ServiceState.getInstance().isStarted());
    }
}
