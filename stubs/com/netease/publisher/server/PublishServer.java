// Stands in for the short-news publish server: an HTTP server on 127.0.0.1 that takes a publish form, keeps the posts it accepts (a user and some text or media are needed) and answers errorCode 0, or an error code and message.
package com.netease.publisher.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishServer {

    public static final String PATH = "/wemedia/client/shortNews/appPublish.do";

    private final HttpServer server;
    private final List<Map<String, String>> posts = new ArrayList<>();

    public PublishServer() throws IOException {
        // The port is chosen by the system at bind time, so getUrl() is the only way to learn
        // where posts must be sent.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleRequest(exchange);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public synchronized List<Map<String, String>> getPosts() {
        return new ArrayList<>(posts);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handleRequest(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(read(exchange.getRequestBody()), "UTF-8");
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String answer;
        if (isEmpty(form.get("userId"))) {
            answer = "{\"errorCode\":401,\"errorMsg\":\"未登录\"}";
        } else if (isEmpty(form.get("content")) && isEmpty(form.get("picUrl")) && isEmpty(form.get("videoUrl"))) {
            answer = "{\"errorCode\":400,\"errorMsg\":\"内容为空\"}";
        } else {
            posts.add(form);
            answer = "{\"errorCode\":0}";
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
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
}
