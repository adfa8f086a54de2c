/*
 * The url and video must both be set before connect, which otherwise returns without doing
 * anything. A connect while a socket is already held is ignored as well. The reading thread and
 * the main thread share the socket field. dispatch checks that field on the main thread, so after
 * close or reconnect, messages from the old connection are dropped. reconnect gives a new socket
 * and a new reading thread.
 */
package com.netease.luoboapi.socket;

import android.os.Handler;
import android.os.Looper;

import com.netease.luoboapi.entity.UserAccount;
import com.netease.luoboapi.socket.entity.Video;
import com.netease.luoboapi.utils.LogUtils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The room's IM connection: a socket to "host:port" that joins the video's room with one JSON
 * line, then reads one JSON message a line and hands each to the message handler on the main
 * thread.
 */
public class ImClient {

    public Video video;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImMessageHandler messageHandler;
    private String url;
    private int channelCount;
    private Socket socket;

    public boolean hasMessageHandler() {
        return messageHandler != null;
    }

    public void setMessageHandler(ImMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public synchronized void connect() {
        if (socket != null || url == null || video == null) {
            return;
        }
        String address = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        final String host = address.substring(0, address.lastIndexOf(':'));
        final int port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
        final Socket current = new Socket();
        // Set before the thread starts, so a second connect returns early and close can close the
        // socket while it is still connecting.
        socket = current;
        // Read now, so the join sends the video that was current when connect was called.
        final String videoId = video.getVideo_id();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The connect has a 10 second timeout, but reading has none. The loop blocks
                    // until the server closes the stream or close() closes the socket.
                    current.connect(new java.net.InetSocketAddress(host, port), 10000);
                    JSONObject join = new JSONObject();
                    join.put("video_id", videoId);
                    join.put("user_id", UserAccount.getUserId());
                    join.put("session_token", UserAccount.getSessionToken());
                    join.put("channel_count", channelCount);
                    OutputStream out = current.getOutputStream();
                    // The join is one newline-ended JSON line in UTF-8, the same framing the
                    // reader below expects.
                    out.write((join.toString() + "\n").getBytes("UTF-8"));
                    out.flush();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(current.getInputStream(), "UTF-8"));
                    String line;
                    // A malformed line makes parse throw, and that ends the whole connection, not
                    // just the one message.
                    while ((line = reader.readLine()) != null) {
                        dispatch(current, parse(line));
                    }
                } catch (Exception e) {
                    // close() ends the thread by way of a socket exception. This thread never
                    // clears the socket field, so after the server closes the stream, connect does
                    // nothing until close or reconnect runs.
                    LogUtils.debug("im closed : " + e);
                }
            }
        }).start();
    }

    private ImMessageHandler.ImImageTextMessage parse(String line) throws Exception {
        JSONObject json = new JSONObject(line);
        ImMessageHandler.ImImageTextMessage message = new ImMessageHandler.ImImageTextMessage();
        // Only these three fields are read: a missing number becomes 0, and a missing text becomes
        // null.
        message.msgType = json.optInt("msgType");
        message.onlineTotal = json.optInt("onlineTotal");
        message.info.text = json.optString("text", null);
        return message;
    }

    private void dispatch(final Socket from, final ImMessageHandler.ImImageTextMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Messages still queued from a closed connection are dropped.
                if (from == socket && messageHandler != null) {
                    messageHandler.onMessage(message);
                }
            }
        });
    }

    public synchronized void close() {
        // Closing the socket makes the reading thread's blocked read throw, which ends that
        // thread.
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            socket = null;
        }
    }

    public void reconnect() {
        close();
        connect();
    }
}
