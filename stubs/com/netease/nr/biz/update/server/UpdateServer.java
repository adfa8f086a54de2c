// Stands in for the app update service: a local HTTP server on 127.0.0.1 answering update checks with the release it is given and serving that release's APK.
package com.netease.nr.biz.update.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * GET update/check?version=..&channel=.. answers {"up":{"version":..,"fileUrl":..}} for the
 * release given with release(), {} before one is given; the fileUrl points at this server, which
 * serves the APK bytes there. Every check's installed version is recorded.
 */
public class UpdateServer {

    private final HttpServer server;
    private final List<String> checkedVersions = Collections.synchronizedList(new ArrayList<String>());
    private volatile String version;
    private volatile byte[] apk;

    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update/check", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                checkedVersions.add(param(exchange.getRequestURI().getRawQuery(), "version"));
                String body = version == null ? "{}"
                        : "{\"up\":{\"version\":\"" + version + "\",\"fileUrl\":\"" + url() + "apk/news_" + version + ".apk\"}}";
                send(exchange, "application/json; charset=UTF-8", body.getBytes("UTF-8"));
            }
        });
        server.createContext("/apk/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (version == null || !path.equals("/apk/news_" + version + ".apk")) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                send(exchange, "application/vnd.android.package-archive", apk);
            }
        });
        server.start();
    }

    private static String param(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name)) {
                    return kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
        exchange.close();
    }

    /**
     * The latest release from now on: its version name and its APK's bytes.
     */
    public void release(String version, byte[] apk) {
        this.apk = apk;
        this.version = version;
    }

    public List<String> checkedVersions() {
        synchronized (checkedVersions) {
            return new ArrayList<String>(checkedVersions);
        }
    }

    /** The base url, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
