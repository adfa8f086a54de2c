/*
 * Robolectric tests of push helpers: device id caching with its retry count, hashing, network and
 * permission checks, the app key, device info text, line reading and zipping, and hostname and
 * certificate checks in CertTrustManager.
 */
package cn.jiguang.push.util;

import android.content.Context;

import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.core.CoreConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

// Algorithm, charset and service names come from blank string tables: the helpers end on the paths
// those blanks lead to.
@RunWith(RobolectricTestRunner.class)
public class PushUtilTest {
    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CoreConfig.appContext = context;
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        // Clearing the cached id makes resolveDeviceId build a new one.
        ConfigStore.cacheDeviceId(null);
        String id = PushDeviceUtil.resolveDeviceId(context);
        assertNotNull(id);
        // The first resolve leaves retryCount at 3; the second, served from the cache, leaves it
        // at 0.
        assertEquals(3, PushDeviceUtil.retryCount);
        assertEquals(id, PushDeviceUtil.resolveDeviceId(context));
        assertEquals(0, PushDeviceUtil.retryCount);
    }

    @Test
    public void helpersWithBlankNames() {
        // Both hashes give an empty string when hashing can't run.
        assertEquals("", PushDeviceUtil.md5("text"));
        assertEquals("", PushDeviceUtil.md5OfChars("text"));
        // Robolectric reports no connection here.
        assertFalse(PushDeviceUtil.isNetworkConnected(context));
        // A blank permission name is not granted, while WAKE_LOCK, requested by the test app, is.
        assertFalse(PushDeviceUtil.hasPermission(context, ""));
        assertTrue(PushDeviceUtil.hasPermission(context, "android.permission.WAKE_LOCK"));
        CoreConfig.appKey = "key7";
        // With appKey set in CoreConfig, the metadata getter returns that key.
        assertEquals("key7", PushDeviceUtil.getAppKeyFromMetadata(context));
        String info = PushDeviceUtil.getDeviceInfo(context, "x");
        assertTrue(info.contains(android.os.Build.MODEL));
        // The device info text contains the build model and ends with the screen resolution.
        assertTrue(info.endsWith(PushDeviceUtil.getScreenResolution(context)));
        assertTrue(PushDeviceUtil.getScreenSizeInches(context) > 0);
        // A byte is masked to 0..255: (byte) -1 has bits 0xFF and gives 255.
        assertEquals(255, PushDeviceUtil.toUnsignedInt((byte) -1));
    }

    @Test
    public void filesWithTheBlankCharset() throws Exception {
        // The lines "a", "" and "b" all give an empty list under the blank charset.
        assertTrue(FileUtils.readLines(new ByteArrayInputStream("a\n\nb\n".getBytes())).isEmpty());
        File file = folder.newFile("a.txt");
        try {
            // Zipping a real file must throw IOException; reaching fail() means it did not.
            FileUtils.zipFiles(Collections.singletonList(file), new File(folder.getRoot(), "a.zip"));
            fail();
        } catch (IOException expected) {
        }
    }

    // a self-signed certificate for push.example
    private static final String PUSH_EXAMPLE_CERT =
            "MIIBYTCCAQagAwIBAgIIUoeALoe9ceIwCgYIKoZIzj0EAwIwFzEVMBMGA1UEAxMMcHVzaC5leGFtcGxlMCAXDTI2MTIxNzIw"
            + "MDI1N1oYDzIxMjYxMTIzMjAwMjU3WjAXMRUwEwYDVQQDEwxwdXNoLmV4YW1wbGUwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNC"
            + "AAQUyY5kjwT19yGPZnCraBDcTLV9fY1xwQ+FrX4zo6+yZcP0ci+SKW6KI+0+Vf02SIzmhvyqPn2wsrjD5/IDQkJTozowODAd"
            + "BgNVHQ4EFgQUIH5Sk5rOnfU4tXq1+VOYG7D21McwFwYDVR0RBBAwDoIMcHVzaC5leGFtcGxlMAoGCCqGSM49BAMCA0kAMEYC"
            + "IQDaNU8e5vha0eCxPWPdJ4WMwWn+RtwloKUY1NJbmvxxLQIhAKKgd3/o4BihpEWzQ0EcIZS5Ij8ASa8ja6R5u91ZKU58";

    /**
     * Builds an SSLSession proxy whose only working method is getPeerCertificates, which returns
     * the decoded certificate; every other method returns null, so only checks that read the peer
     * certificates can use it.
     */
    private static javax.net.ssl.SSLSession session(String cert) throws Exception {
        // Flag 0 is Base64 DEFAULT, turning the string into the bytes the X.509 factory parses.
        final java.security.cert.Certificate peer = java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(android.util.Base64.decode(cert, 0)));
        return (javax.net.ssl.SSLSession) java.lang.reflect.Proxy.newProxyInstance(PushUtilTest.class.getClassLoader(),
                new Class<?>[]{javax.net.ssl.SSLSession.class}, new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
                        return "getPeerCertificates".equals(method.getName()) ? new java.security.cert.Certificate[]{peer} : null;
                    }
                });
    }

    @Test
    public void certificateCheck() throws Exception {
        CertTrustManager manager = new CertTrustManager();
        // a host is checked against the name in the server's certificate
        assertFalse(manager.verify("any.host", session(PUSH_EXAMPLE_CERT)));
        // The certificate's name is push.example, so verifying that host passes.
        assertTrue(manager.verify("push.example", session(PUSH_EXAMPLE_CERT)));
        try {
            // the bundled certificate is blank: no server is trusted
            manager.checkServerTrusted(new java.security.cert.X509Certificate[0], "RSA");
            fail();
        } catch (Exception expected) {
        }
    }
}
