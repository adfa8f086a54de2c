// Stand-in for the push service's IP lookup server: answers /dns/publicIps?domain=X with the addresses it is given for X.
package com.netease.pushservice.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IpLookupServer {

    private final Map<String, List<String>> addresses = new ConcurrentHashMap<String, List<String>>();
    private HttpServer server;

    /**
     * Gives the addresses the server answers for a domain.
     */
    public void put(String domain, List<String> ips) {
        addresses.put(domain, ips);
    }

    public void start() throws IOException {
        // The server exists only after start(). url() reads its port, so calling it earlier
        // dereferences a null server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dns/publicIps", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String domain = null;
                String query = exchange.getRequestURI().getRawQuery();
                if (query != null) {
                    for (String pair : query.split("&")) {
                        if (pair.startsWith("domain=")) {
                            domain = URLDecoder.decode(pair.substring(7), "utf-8");
                        }
                    }
                }
                List<String> ips = domain == null ? null : addresses.get(domain);
                byte[] body;
                int status;
                if (ips == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    status = 200;
                    try {
                        body = new JSONObject().put("publicIps", new JSONArray(ips)).toString().getBytes("utf-8");
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                }
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    /**
     * The lookup URL for a domain, to be set as the push service's lookup setting.
     */
    public String url(String domain) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/dns/publicIps?domain=" + domain;
    }

    public void stop() {
        server.stop(0);
    }
}
