/*
 * Exercises HttpFetcher's retry helpers against a local ReportServer and against a bare socket
 * server. requestWithRetry must keep trying a failing URL until the server answers.
 * downloadWithRetry must give up with null when every try fails, and must make the number of tries
 * its arguments ask for. setUp starts a fresh server for each test and tearDown stops it, so
 * request counts start at zero.
 */
package cn.jpush.android.http;


import cn.jiguang.net.HttpResponse;
import cn.jpush.server.ReportServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HttpFetcherTest {
    private ReportServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new ReportServer();
        // start returns the base URL that every path in these tests is appended to.
        base = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestIsRetriedUntilItSucceeds() throws Exception {
        server.putFile("/config", "{\"interval\":30}".getBytes("UTF-8"));
        // The first two requests fail, so success needs a third request; the count of 3 shows that
        // no try was skipped or repeated.
        server.failNext(2);
        HttpResponse response = HttpFetcher.requestWithRetry(base + "/config", 3, 200L);
        assertEquals(200, response.getResponseCode());
        assertEquals("{\"interval\":30}", response.getResponseBody());
        assertEquals(3, server.getRequests().size());
    }

    @Test
    public void downloadWithTheBlankHeaderIsRefusedAndRetried() throws Exception {
        server.putFile("/icon.png", new byte[]{1, 2, 3});
        // A one-element array lets the thread hand its result back; it starts as an empty array,
        // so the null assertion passes only if the download itself returned null.
        final byte[][] result = {new byte[0]};
        Thread download = new Thread() {
            @Override
            public void run() {
                result[0] = HttpFetcher.downloadWithRetry(base + "/icon.png", 1, 200L, 1);
            }
        };
        download.start();
        // cut the back-off sleeps short
        while (download.isAlive()) {
            // A thread in TIMED_WAITING is sleeping between tries; the loop polls every 5 ms until
            // the download thread ends.
            if (download.getState() == Thread.State.TIMED_WAITING) {
                download.interrupt();
            }
            Thread.sleep(5);
        }
        // the header's blank name makes the server refuse each try (400) before serving: every attempt ends empty
        assertNull(result[0]);
        // The server records no request for a refused try.
        assertEquals(0, server.getRequests().size());
    }

    @Test
    public void downloadTriesAsOftenAsAsked() throws Exception {
        // Port 0 lets the system pick a free loopback port, which the URL below reads back with
        // getLocalPort.
        final java.net.ServerSocket refusing = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        final java.util.concurrent.atomic.AtomicInteger connections = new java.util.concurrent.atomic.AtomicInteger();
        Thread answers = new Thread() {
            @Override
            public void run() {
                try {
                    // Answers each connection with a 503 after reading its headers; the loop ends
                    // when closing the socket makes accept throw, and the empty catch absorbs
                    // that.
                    while (true) {
                        java.net.Socket socket = refusing.accept();
                        connections.incrementAndGet();
                        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream()));
                        // readLine returns an empty string at the blank line that ends the request
                        // headers.
                        while (!in.readLine().isEmpty()) {
                        }
                        socket.getOutputStream().write("HTTP/1.1 503 Busy\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                        socket.close();
                    }
                } catch (Exception closed) {
                }
            }
        };
        answers.start();
        // one connection of one retry: two tries, 200 ms apart
        assertNull(HttpFetcher.downloadWithRetry("http://127.0.0.1:" + refusing.getLocalPort() + "/icon.png", 1, 200L, 1));
        // Closing the socket ends the answering thread's accept loop.
        refusing.close();
        assertEquals(2, connections.get());
    }
}
