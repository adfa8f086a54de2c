// Stands in for the news, image and ad content servers: a local HTTP server on 127.0.0.1 serving the content it is given.
package com.netease.newsreader.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves each path the bytes put under it (404 otherwise) and records every request it gets
 * (path and query).
 */
public class ContentServer {

    private final HttpServer server;
    private final Map<String, byte[]> contents = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private final Map<String, String> types = Collections.synchronizedMap(new HashMap<String, String>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public ContentServer() throws IOException {
        // Port 0 lets the system pick a free port, so each instance listens on its own address,
        // which clients have to take from url().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                requests.add(query == null ? path : path + "?" + query);
                byte[] body = contents.get(path);
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", types.get(path));
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();
    }

    public void put(String path, String contentType, byte[] body) {
        types.put(path, contentType);
        contents.put(path, body);
    }

    /** The base url, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
