/*
 * Stores upload requests as Gson JSON in the upload preferences under "finished_" plus the key and
 * "current_" plus the key, and reads them back, returning null when the stored string is null.
 */
package com.netease.eggshell.upload;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps an upload's finished files and current file in the upload preferences, so that an upload
 * of the same key goes on after a restart.
 */
public class UploadCache {

    private final Context context;
    private final Gson gson = new Gson();

    public UploadCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public void saveFinishedRequests(String key, List<Request> requests) {
        UploadUtils.putPreference(context, "finished_" + key, gson.toJson(requests));
    }

    public void saveCurrentRequest(String key, Request request) {
        // onUploadListener is transient, so Gson leaves it out and a restored Request needs its
        // listener set again.
        UploadUtils.putPreference(context, "current_" + key, gson.toJson(request));
    }

    public Request getCurrentRequest(String key) {
        String json = UploadUtils.getPreference(context, "current_" + key);
        return json == null ? null : gson.fromJson(json, Request.class);
    }

    public List<Request> getFinishedRequests(String key) {
        String json = UploadUtils.getPreference(context, "finished_" + key);
        // The TypeToken makes Gson build Request elements rather than plain maps.
        return json == null ? null : gson.<List<Request>>fromJson(json, new TypeToken<List<Request>>() {
        }.getType());
    }

    public void clear() {
        // Takes no upload key, unlike the other methods.
        UploadUtils.clearPreferences(context);
    }
}
