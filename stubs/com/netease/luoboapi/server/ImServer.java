// Stands in for the live room's IM server: a socket server on 127.0.0.1 that keeps who joined each room, pushes the room's online count on every join and leave, and pushes the messages it is given.
package com.netease.luoboapi.server;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImServer {

    public static final int TYPE_ONLINE_COUNT = 2;

    private final ServerSocket serverSocket;
    private final Map<String, List<Socket>> rooms = new HashMap<>();

    public ImServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * "127.0.0.1:port"
     */
    public String getAddress() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    public synchronized int getOnline(String videoId) {
        List<Socket> members = rooms.get(videoId);
        return members == null ? 0 : members.size();
    }

    /**
     * Pushes a message of that type and text to everyone in the room.
     */
    public void send(String videoId, int msgType, String text) {
        try {
            JSONObject message = new JSONObject();
            message.put("msgType", msgType);
            message.put("text", text);
            broadcast(videoId, message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() throws IOException {
        serverSocket.close();
        synchronized (this) {
            for (List<Socket> members : rooms.values()) {
                for (Socket socket : members) {
                    socket.close();
                }
            }
        }
    }

    private void serve(Socket socket) {
        String videoId = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            JSONObject join = new JSONObject(reader.readLine());
            videoId = join.getString("video_id");
            synchronized (this) {
                List<Socket> members = rooms.get(videoId);
                if (members == null) {
                    members = new ArrayList<>();
                    rooms.put(videoId, members);
                }
                members.add(socket);
            }
            broadcastCount(videoId);
            while (reader.readLine() != null) {
                // the client says nothing more; reading only notices that it left
            }
        } catch (Exception ignored) {
        } finally {
            if (videoId != null) {
                synchronized (this) {
                    rooms.get(videoId).remove(socket);
                }
                broadcastCount(videoId);
            }
        }
    }

    private void broadcastCount(String videoId) {
        try {
            JSONObject message = new JSONObject();
            message.put("msgType", TYPE_ONLINE_COUNT);
            message.put("onlineTotal", getOnline(videoId));
            broadcast(videoId, message);
        } catch (Exception ignored) {
        }
    }

    private synchronized void broadcast(String videoId, JSONObject message) {
        List<Socket> members = rooms.get(videoId);
        if (members == null) {
            return;
        }
        for (Socket socket : members) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((message.toString() + "\n").getBytes("UTF-8"));
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
