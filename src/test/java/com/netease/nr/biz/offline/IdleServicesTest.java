/*
 * Checks that five services are declared in the manifest, can each be created and given a start
 * command under Robolectric, and return null from onBind. It also checks that
 * LiveLocalPushReceiver is declared as a receiver.
 */
package com.netease.nr.biz.offline;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.netease.nr.biz.ad.AdPrefetchService;
import com.netease.nr.biz.download.DownloadService;
import com.netease.nr.biz.exchange.ExchangeAppService;
import com.netease.nr.biz.live.LiveLocalPushReceiver;
import com.netease.util.tbs.FirstLoadingX5Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class IdleServicesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void servicesAreRegisteredStartAndOfferNoBinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<?>[] services = {AdPrefetchService.class, DownloadService.class, ExchangeAppService.class,
                OffLineService.class, FirstLoadingX5Service.class};
        for (Class<?> type : services) {
            // getServiceInfo throws NameNotFoundException for an undeclared component, so a
            // missing declaration fails the test here.
            assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, type), PackageManager.GET_META_DATA));
            Intent intent = new Intent(app, type);
            // The cast is unchecked because the array holds Class<?>; startCommand passes flags 0
            // and start id 1.
            Service service = Robolectric.buildService((Class<Service>) type, intent).create().startCommand(0, 1).get();
            assertNull(service.onBind(intent));
        }
        // The receiver is only checked for a declaration, not started.
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, LiveLocalPushReceiver.class), 0));
    }
}
