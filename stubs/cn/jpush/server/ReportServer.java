// Stands in for the push SDK's report and download server: serves the files it is given, answers posts with the size taken, and can be told to fail the next requests.
package cn.jpush.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ReportServer {
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final List<String> requests = new CopyOnWriteArrayList<String>();
    private final AtomicInteger failures = new AtomicInteger();
    private HttpServer server;

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requests.add(exchange.getRequestMethod() + " " + path);
                byte[] body;
                int status;
                if (failures.getAndDecrement() > 0) {
                    status = 503;
                    body = ("unavailable " + path).getBytes("UTF-8");
                } else if ("POST".equals(exchange.getRequestMethod())) {
                    status = 200;
                    body = String.valueOf(read(exchange.getRequestBody()).length).getBytes("UTF-8");
                } else if (files.containsKey(path)) {
                    status = 200;
                    body = files.get(path);
                } else {
                    status = 404;
                    body = ("no file " + path).getBytes("UTF-8");
                }
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    public void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    public void failNext(int count) {
        failures.set(count);
    }

    public List<String> getRequests() {
        return requests;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }
}
