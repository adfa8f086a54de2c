// Stands in for the URS account sign-in server: a local HTTP server on 127.0.0.1 that speaks the text protocol AccountModel parses and accepts only the accounts it is given.
package com.netease.nr.biz.pc.account.server;

import com.netease.util.encrypt.EncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Init hands out an id and a key ("201", fourth line "id=..&key=.."). Every other call sends the
 * id and "params", its fields encrypted with that id's key; answers that carry secrets encrypt
 * them with the same key. Login answers "201" with result=, "420" for an unknown account and
 * "460" for a wrong password; checkToken "200" or "300".
 */
public class UrsServer {

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
    private final Map<String, String> snsAccounts = new ConcurrentHashMap<String, String>();
    private final Map<String, byte[]> keys = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public UrsServer() throws IOException {
        // Binding to port 0 gives a free port chosen by the system. Each instance gets a new
        // address, so clients must be pointed at url(), and the ids, keys and tokens handed out
        // live only in this object's maps.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/services/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requests.add(path);
                String answer;
                if (path.endsWith("/initMobApp")) {
                    String id = hex(8);
                    byte[] key = new byte[16];
                    random.nextBytes(key);
                    keys.put(id, key);
                    answer = "201\n\n\nid=" + id + "&key=" + EncryptUtils.encode(key);
                } else {
                    Map<String, String> form = parse(read(exchange.getRequestBody()), true);
                    byte[] key = form.get("id") == null ? null : keys.get(form.get("id"));
                    byte[] plain = key == null ? null : EncryptUtils.decrypt(EncryptUtils.decode(form.get("params")), key);
                    answer = plain == null ? "401" : answer(path, parse(new String(plain, "utf-8"), false), key);
                }
                byte[] body = answer.getBytes("utf-8");
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public void addAccount(String account, String password) {
        passwords.put(account, password);
    }

    /**
     * An SNS account (type "sina", "qq") whose access token exchanges for the account.
     */
    public void addSnsAccount(String type, String accessToken, String account) {
        snsAccounts.put(type + ":" + accessToken, account);
    }

    public boolean isTokenValid(String token) {
        return tokens.containsKey(token);
    }

    /**
     * The paths of the requests received so far.
     */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    /** The base url, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String answer(String path, Map<String, String> fields, byte[] key) throws IOException {
        if (path.endsWith("/safeUserLoginForMob")) {
            String account = fields.get("username");
            if (account == null || !passwords.containsKey(account)) {
                return "420";
            }
            if (!passwords.get(account).equals(fields.get("password"))) {
                return "460";
            }
            return "201\n\n\nresult=" + encrypt("username=" + account + "&token=" + newToken(account), key);
        }
        if (path.endsWith("/checkToken")) {
            String account = tokens.get(String.valueOf(fields.get("token")));
            return account != null && account.equalsIgnoreCase(fields.get("username")) ? "200" : "300";
        }
        if (path.endsWith("/safeLogout")) {
            tokens.remove(String.valueOf(fields.get("token")));
            return "200";
        }
        if (path.endsWith("/exchangeToken")) {
            String account = snsAccounts.get(fields.get("type") + ":" + fields.get("access_token"));
            if (account == null) {
                return "{\"retCode\":\"460\"}";
            }
            String info = "{\"username\":\"" + account + "\",\"token\":\"" + newToken(account) + "\"}";
            return "{\"retCode\":\"200\",\"result\":\"" + encrypt(info, key) + "\"}";
        }
        if (path.endsWith("/exchangeTicket")) {
            String account = tokens.get(String.valueOf(fields.get("token")));
            return account == null ? "{}" : "{\"ticket\":\"" + encrypt("ticket-" + hex(8), key) + "\"}";
        }
        return "404";
    }

    private String newToken(String account) {
        String token = hex(16);
        tokens.put(token, account);
        return token;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return EncryptUtils.encode(b);
    }

    private static String encrypt(String text, byte[] key) throws IOException {
        return EncryptUtils.encode(EncryptUtils.encrypt(text.getBytes("utf-8"), key));
    }

    /**
     * The fields of "a=1&b=2"; the encrypted fields come as they are, form fields URL-encoded.
     */
    private static Map<String, String> parse(String form, boolean encoded) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String name = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                map.put(encoded ? URLDecoder.decode(name, "utf-8") : name, encoded ? URLDecoder.decode(value, "utf-8") : value);
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("utf-8");
    }
}
