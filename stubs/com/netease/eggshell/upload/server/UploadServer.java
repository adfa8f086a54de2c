// Stands in for the egg-shell upload server: an HTTP server on 127.0.0.1 that takes a file in parts at their offsets, answers the offset it holds, gives the file a URL once all of it is in, and serves it there.
package com.netease.eggshell.upload.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UploadServer {

    private final HttpServer server;
    private final Map<String, ByteArrayOutputStream> files = new HashMap<>();
    private int partsToRefuse;

    public UploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleRequest(exchange);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The next parts sent are answered 503, as by a server that is down.
     */
    public synchronized void refuseParts(int count) {
        partsToRefuse = count;
    }

    public synchronized byte[] getFile(String key) {
        ByteArrayOutputStream file = files.get(key);
        return file == null ? null : file.toByteArray();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handleRequest(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        byte[] body = read(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file = getFile(URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        if (!path.equals("/upload")) {
            send(exchange, 404, new byte[0]);
            return;
        }
        if (partsToRefuse > 0) {
            partsToRefuse--;
            send(exchange, 503, new byte[0]);
            return;
        }
        String key = query.get("key");
        long offset = Long.parseLong(query.get("offset"));
        long total = Long.parseLong(query.get("total"));
        ByteArrayOutputStream file = files.get(key);
        if (file == null) {
            file = new ByteArrayOutputStream();
            files.put(key, file);
        }
        // A part at the offset held is appended; any other part only learns the offset held.
        if (offset == file.size()) {
            file.write(body);
        }
        String answer = "{\"offset\":" + file.size();
        if (file.size() >= total) {
            answer += ",\"url\":\"" + getUrl() + "/files/" + URLEncoder.encode(key, "UTF-8") + "\"";
        }
        send(exchange, 200, (answer + "}").getBytes("UTF-8"));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
