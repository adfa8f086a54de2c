/*
 * Keeps one room's state: the video id asked for last, the loaded Video, and the listeners. It
 * fills that state from the live server through LiveApi. Each answer arrives on the main thread
 * and is spread out by type: RoomListeners get player, state, playback and error calls, and
 * MessageListeners get post lists. loadVideo sets videoId before its request, so answers for older
 * ids are dropped. The message fetches send the current videoId and session, so loadVideo is
 * expected to come first.
 */
package com.netease.luoboapi.download;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.luoboapi.entity.UserAccount;
import com.netease.luoboapi.listener.LoginSuccessToken;
import com.netease.luoboapi.listener.MessageListener;
import com.netease.luoboapi.listener.RoomListener;
import com.netease.luoboapi.socket.entity.ImageTextMsg;
import com.netease.luoboapi.socket.entity.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a room's video and its messages from the live server and tells the listeners (room
 * screens, which are RoomListeners and MessageListeners).
 */
public class RoomController {

    /**
     * The video asked for last, and the one whose data is loaded.
     */
    public String videoId;
    /**
     * Changes only when a load succeeds, so it can trail videoId while a request is pending or
     * after one fails.
     */
    public String loadedVideoId;

    /**
     * Held as plain objects and filtered by interface for each callback. A screen that implements
     * both interfaces gets both kinds of calls.
     */
    private final List<Object> listeners = new ArrayList<>();
    private Video video;
    private String session;

    public void addListener(Object listener) {
        // Adding the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public Video getVideo() {
        return video;
    }

    public void setSession(String session) {
        this.session = session;
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        // A session given to setSession takes priority over the account's stored token.
        params.put("session_token", session != null ? session : UserAccount.getSessionToken());
        return params;
    }

    public void loadVideo(final String id) {
        // Set before the request goes out so the callbacks can tell whether a newer load has
        // replaced this one.
        videoId = id;
        LiveApi.get("/video", params(), new LiveApi.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                // An answer for a video asked for before the last one is dropped.
                if (!id.equals(videoId)) {
                    return;
                }
                // The "video" object of the answer is mapped field by field onto Video with Gson.
                video = new Gson().fromJson(result.optJSONObject("video").toString(), Video.class);
                loadedVideoId = id;
                // Every room screen is told to refresh its player first and then its state.
                for (RoomListener listener : roomListeners()) {
                    listener.refreshPlayer();
                    listener.refreshState();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure for a video asked for before the last one is dropped too.
                if (!TextUtils.equals(id, videoId)) {
                    return;
                }
                for (RoomListener listener : roomListeners()) {
                    if (code == 401) {
                        // The session expired: log in again with the same account.
                        listener.onLoginSuccess(new LoginSuccessToken(UserAccount.getUrsId(), UserAccount.getUrsToken()));
                    } else {
                        listener.showErrorDialog(msg != null ? msg : "网络异常，请稍后重试");
                    }
                }
            }
        });
    }

    /**
     * The live posts so far, then the IM address of the room.
     */
    public void fetchLiveMessages() {
        // Keeps the id the request was made for, so a failure arriving after a newer loadVideo is
        // ignored.
        final String id = videoId;
        LiveApi.get("/messages", withType("live"), new LiveApi.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                // A missing "messages" array becomes an empty list.
                List<ImageTextMsg> messages = parseMessages(result.optJSONArray("messages"));
                for (MessageListener listener : messageListeners()) {
                    listener.onImageTextMessages(messages);
                }
                for (RoomListener listener : roomListeners()) {
                    // Playback starts after the posts have been delivered. A missing IM address is
                    // passed as an empty string, and a missing channel count is passed as 1.
                    listener.startPlayback(result.optString("im_url"), result.optInt("channel_count", 1));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!TextUtils.equals(id, videoId)) {
                    return;
                }
                for (RoomListener listener : roomListeners()) {
                    listener.showErrorDialog(msg != null ? msg : "网络异常，请稍后重试");
                }
            }
        });
    }

    public void fetchReplayMessages() {
        // Asks for the history type. The results go to onHistoryMessages, which pages use to
        // replace their list.
        LiveApi.get("/messages", withType("history"), new LiveApi.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                List<ImageTextMsg> messages = parseMessages(result.optJSONArray("messages"));
                for (MessageListener listener : messageListeners()) {
                    listener.onHistoryMessages(messages);
                }
            }

            // Failures are dropped: no error is shown, and the pages keep what they already hold.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void releaseReplay() {
        // After this, getVideo returns null until the next successful loadVideo.
        video = null;
    }

    private Map<String, String> withType(String type) {
        // Builds on params(), so these requests carry the same video id and session as loadVideo.
        Map<String, String> params = params();
        params.put("type", type);
        return params;
    }

    private List<ImageTextMsg> parseMessages(JSONArray array) {
        // A missing array gives an empty list, so listeners never receive null from here.
        if (array == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(array.toString(), new TypeToken<List<ImageTextMsg>>() {
        }.getType());
    }

    private List<RoomListener> roomListeners() {
        List<RoomListener> result = new ArrayList<>();
        // Iterates over a copy, so a listener that adds or removes listeners from inside its
        // callback cannot break the loop.
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof RoomListener) {
                result.add((RoomListener) listener);
            }
        }
        return result;
    }

    private List<MessageListener> messageListeners() {
        List<MessageListener> result = new ArrayList<>();
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof MessageListener) {
                result.add((MessageListener) listener);
            }
        }
        return result;
    }
}
