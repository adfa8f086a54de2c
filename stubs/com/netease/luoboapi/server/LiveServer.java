// Stands in for the live room's API server: an HTTP server on 127.0.0.1 that logs users in (anonymously, or with the URS accounts it is not told to refuse), serves the rooms, posts and files it is given, stores uploaded pictures and sent posts, and records watch times.
package com.netease.luoboapi.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LiveServer {

    private final HttpServer server;
    private final ImServer imServer;
    private final Map<String, JSONObject> videos = new HashMap<>();
    private final Map<String, JSONArray> posts = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> refusedUrs = new HashMap<>();
    private final Map<String, Long> userIds = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final List<String> watchReports = new ArrayList<>();
    private long nextUserId = 1000;
    private long nextPostId = 1;

    public LiveServer(ImServer imServer) throws IOException {
        this.imServer = imServer;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (Exception e) {
                    reply(exchange, 500, "{\"code\":500,\"msg\":\"" + e + "\"}");
                }
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * A room: state 0 replay, 1 live, 2/3 ended, 6/7 preview; direction 0 portrait.
     */
    public synchronized void putVideo(String videoId, String title, int state, int direction, long userId, String webUrl) throws Exception {
        JSONObject video = new JSONObject();
        video.put("video_id", videoId);
        video.put("title", title);
        video.put("state", state);
        video.put("direction", direction);
        video.put("user_id", userId);
        video.put("web_url", webUrl);
        videos.put(videoId, video);
    }

    public synchronized void addPost(String videoId, String text) throws Exception {
        JSONObject post = new JSONObject();
        post.put("id", nextPostId++);
        post.put("text", text);
        post.put("images", new JSONArray());
        roomPosts(videoId).put(post);
    }

    /**
     * @return the file's URL
     */
    public synchronized String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return getUrl() + "/files/" + name;
    }

    /**
     * Logins with this URS id are refused with the message.
     */
    public synchronized void refuse(String ursId, String message) {
        refusedUrs.put(ursId, message);
    }

    public synchronized long userIdOf(String ursId) {
        Long id = userIds.get(ursId);
        if (id == null) {
            id = nextUserId++;
            userIds.put(ursId, id);
        }
        return id;
    }

    public synchronized JSONArray getPosts(String videoId) {
        return roomPosts(videoId);
    }

    public synchronized List<String> getWatchReports() {
        return new ArrayList<>(watchReports);
    }

    public void stop() {
        server.stop(0);
    }

    private JSONArray roomPosts(String videoId) {
        JSONArray list = posts.get(videoId);
        if (list == null) {
            list = new JSONArray();
            posts.put(videoId, list);
        }
        return list;
    }

    private synchronized void route(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = readBody(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            if (file == null) {
                reply(exchange, 404, "");
            } else {
                exchange.sendResponseHeaders(200, file.length);
                OutputStream out = exchange.getResponseBody();
                out.write(file);
                out.close();
            }
            return;
        }
        JSONObject result = new JSONObject();
        result.put("code", 0);
        if (path.equals("/login")) {
            Map<String, String> form = parse(new String(body, "UTF-8"));
            String ursId = form.get("urs_id");
            long userId;
            if (ursId == null || ursId.isEmpty()) {
                userId = nextUserId++;
            } else if (refusedUrs.containsKey(ursId)) {
                reply(exchange, 200, error(403, refusedUrs.get(ursId)));
                return;
            } else {
                userId = userIdOf(ursId);
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, userId);
            result.put("user_id", String.valueOf(userId));
            result.put("session_token", token);
        } else if (path.equals("/video")) {
            JSONObject video = videos.get(query.get("video_id"));
            if (video == null) {
                reply(exchange, 200, error(404, "直播间不存在"));
                return;
            }
            result.put("video", video);
        } else if (path.equals("/messages")) {
            result.put("messages", roomPosts(query.get("video_id")));
            result.put("im_url", imServer.getAddress());
            result.put("channel_count", 1);
        } else if (path.equals("/upload")) {
            String name = UUID.randomUUID() + "_" + query.get("name");
            result.put("url", putFile(name, body));
        } else if (path.equals("/tuwen")) {
            Map<String, String> form = parse(new String(body, "UTF-8"));
            if (!sessions.containsKey(form.get("session_token"))) {
                reply(exchange, 200, error(401, "请先登录"));
                return;
            }
            JSONObject post = new JSONObject();
            post.put("id", nextPostId++);
            post.put("text", form.get("text"));
            JSONArray images = new JSONArray();
            String imageList = form.get("images");
            if (imageList != null && !imageList.isEmpty()) {
                for (String image : imageList.split(",")) {
                    images.put(image);
                }
            }
            post.put("images", images);
            roomPosts(form.get("video_id")).put(post);
            result.put("data", post);
        } else if (path.equals("/watch")) {
            Map<String, String> form = parse(new String(body, "UTF-8"));
            watchReports.add(form.get("video_id") + ":" + form.get("duration"));
        } else {
            reply(exchange, 404, error(404, "no such call"));
            return;
        }
        reply(exchange, 200, result.toString());
    }

    private static String error(int code, String msg) throws Exception {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        return result.toString();
    }

    private static Map<String, String> parse(String text) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
