// Stands in for the NOS image upload server: a local HTTP server on 127.0.0.1 that keeps the files uploaded to it and serves them back.
package com.netease.nr.biz.input.nos.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST /upload?name=x stores the body and answers {"url": where it is served}; GET of that url
 * gives the body back.
 */
public class NosServer {

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final AtomicInteger count = new AtomicInteger();

    public NosServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                String name = query != null && query.startsWith("name=") ? query.substring(5) : "file";
                String path = "/files/" + count.incrementAndGet() + "-" + name;
                files.put(path, read(exchange.getRequestBody()));
                send(exchange, 200, ("{\"url\":\"" + url() + path.substring(1) + "\"}").getBytes("utf-8"));
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = files.get(exchange.getRequestURI().getPath());
                send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body);
            }
        });
        server.start();
    }

    /** The base url, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The bytes uploaded to where the url points, or null.
     */
    public byte[] file(String url) {
        return url.startsWith(url()) ? files.get("/" + url.substring(url().length())) : null;
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
