// Stand-in for the Galaxy analytics collector: takes the session JSON that SessionReporter posts to /galaxy and keeps it.
package com.netease.galaxy.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GalaxyCollector {

    private final List<JSONObject> sessions = new CopyOnWriteArrayList<JSONObject>();
    private HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/galaxy", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                int status;
                String answer;
                try {
                    JSONObject session = new JSONObject(buffer.toString("utf-8"));
                    if (!"POST".equals(exchange.getRequestMethod()) || !session.has("s")) {
                        throw new IllegalArgumentException("not a session");
                    }
                    sessions.add(session);
                    status = 200;
                    answer = new JSONObject().put("s", session.getString("s")).toString();
                } catch (Exception e) {
                    status = 400;
                    answer = String.valueOf(e.getMessage());
                }
                byte[] body = answer.getBytes("utf-8");
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    /**
     * The URL to set as Galaxy's report_url.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/galaxy";
    }

    /**
     * The session JSON received so far, in order.
     */
    public List<JSONObject> sessions() {
        return sessions;
    }

    public void stop() {
        server.stop(0);
    }
}
