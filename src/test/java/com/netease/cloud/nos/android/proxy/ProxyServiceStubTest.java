/*
 * Checks ProxyConfig's parcel round trip and the ProxyServiceStub binder plumbing. The second test
 * overrides request and configure to record their arguments in order. It then calls them through a
 * proxy built for a Binder that forwards every transaction to the stub's onTransact, so arguments
 * and return values pass through parcels as they would between processes.
 */
package com.netease.cloud.nos.android.proxy;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProxyServiceStubTest {

    @Test
    public void configSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new ProxyConfig("http://127.0.0.1:9", 1000, 2000, 3000L).writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first written field; fields are
        // read back in the order writeToParcel wrote them.
        parcel.setDataPosition(0);
        ProxyConfig config = ProxyConfig.CREATOR.createFromParcel(parcel);
        assertEquals("http://127.0.0.1:9", config.getHost());
        assertEquals(1000, config.getConnectTimeout());
        assertEquals(2000, config.getReadTimeout());
        assertEquals(3000L, config.getMaxAge());
        parcel.recycle();
    }

    @Test
    public void callsReachTheServiceLocallyAndThroughTheBinder() throws Exception {
        final List<Object> received = new ArrayList<Object>();
        final ProxyServiceStub service = new ProxyServiceStub() {
            @Override
            public boolean request(ProxyRequest request) {
                // Records null for a null request, so the test can check that null crosses the
                // binder as null.
                received.add(request == null ? null : request.getUrl());
                return request != null;
            }

            @Override
            public void configure(ProxyConfig config) {
                received.add(config.getHost());
            }
        };
        // A stub is its own local interface, so no proxy is made when it is in the same process.
        assertSame(service, ProxyServiceStub.asInterface(service));
        assertNull(ProxyServiceStub.asInterface(null));

        // a binder of another process: no local interface, calls are marshalled
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwarding to the stub's onTransact makes the stub unmarshal each call just as a
                // binder of another process would.
                return service.onTransact(code, data, reply, flags);
            }
        };
        ProxyService proxy = ProxyServiceStub.asInterface(remote);
        // asInterface found no local interface on this binder, so it built a marshalling proxy.
        assertFalse(proxy == service);
        assertTrue(proxy.request(new ProxyRequest("/bucket/a.jpg")));
        assertFalse(proxy.request(null));
        proxy.configure(new ProxyConfig());
        assertEquals("/bucket/a.jpg", received.get(0));
        assertNull(received.get(1));
        // A ProxyConfig made without arguments carries a default host, which arrives intact after
        // unparcelling.
        assertEquals("http://wanproxy.example", received.get(2));
    }
}
