/*
 * Restricts TLS server validation to a single X.509 certificate parsed from the static strings
 * table. The constructor loads that certificate into an empty in-memory key store and builds a
 * platform trust manager over that store. It keeps the first X509TrustManager the factory returns,
 * and server-chain checks and accepted issuers are delegated to it. One instance can serve as both
 * trust manager and hostname verifier. Hostname checks go to the HttpsURLConnection default
 * verifier, and each trust callback logs a debug line first.
 */
package cn.jiguang.push.util;

import cn.jiguang.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertTrustManager implements X509TrustManager, HostnameVerifier {
    private static final String[] strings;
    private X509TrustManager defaultTrustManager = null;

    // Builds a trust manager that trusts only the bundled certificate.
    public CertTrustManager() {
        try {
            // Entry 5 holds the certificate text; its bytes, in the platform default charset, are
            // parsed by the factory whose type name is entry 3.
            String cert = strings[5];
            CertificateFactory cf = CertificateFactory.getInstance(strings[3]);
            InputStream in = new ByteArrayInputStream(cert.getBytes());
            X509Certificate ca = (X509Certificate) cf.generateCertificate(in);
            in.close();
            KeyStore.TrustedCertificateEntry entry = new KeyStore.TrustedCertificateEntry(ca);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments initializes an empty store; setEntry throws
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null, null);
            // A trusted-certificate entry carries no password, so the protection parameter is
            // null.
            keyStore.setEntry(strings[4], entry, null);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with this store makes the resulting managers trust only anchors in it,
            // not the system CA set.
            tmf.init(keyStore);
            TrustManager[] tms = tmf.getTrustManagers();
            // The loop stops at the first X509TrustManager; if none is found, the field keeps its
            // initial null.
            for (int i = 0; i < tms.length; i++) {
                if (tms[i] instanceof X509TrustManager) {
                    this.defaultTrustManager = (X509TrustManager) tms[i];
                    return;
                }
            }
        } catch (Exception e) {
            // Any Exception from parsing or store setup is printed and swallowed, so none escapes
            // the constructor.
            e.printStackTrace();
        }
    }

    public final X509Certificate[] getAcceptedIssuers() {
        Logger.debug(strings[0], strings[2]);
        return this.defaultTrustManager.getAcceptedIssuers();
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        // Only logs: client chains are not examined and nothing is thrown.
        Logger.debug(strings[0], strings[6]);
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Logger.debug(strings[0], strings[1]);
        // Throws CertificateException when the chain does not anchor to the pinned certificate.
        this.defaultTrustManager.checkServerTrusted(chain, authType);
    }

    public final boolean verify(String hostname, SSLSession session) {
        // Name matching uses the process-wide default verifier, so the pinning does not change
        // which host names are accepted.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    // Strings are stored XOR-ed with a repeating five-value key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The index modulo 5 selects the key; for example, index 7 gives 7 % 5 = 2 and key
            // 115.
            switch (i % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 77;
                    break;
            }
            // XOR is its own inverse, so the same routine both encodes and decodes.
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    static {
        // Runs once at class load, before any constructor or callback can read the table.
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
    }
}
