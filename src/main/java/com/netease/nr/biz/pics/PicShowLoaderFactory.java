/*
 * Fetches a photo set in the loader's background work with a plain HttpURLConnection and returns
 * it in a map under the key "result". Any failure, from a non-200 answer to unreadable JSON,
 * leaves the map empty instead. The returned map is therefore never null but may lack the key.
 */
package com.netease.nr.biz.pics;

import android.content.Context;

import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.util.fragment.LoaderTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads a photo set from the news server: photo/api/set/{channel}/{setid}.json under the base url.
 */
public class PicShowLoaderFactory extends LoaderTask {

    private final String channel;
    private final String setId;

    public PicShowLoaderFactory(Context context, String channel, String setId) {
        super(context);
        this.channel = channel;
        this.setId = setId;
    }

    @Override
    public Map<String, Object> loadInBackground() {
        Map<String, Object> result = new HashMap<>();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(UrlConstants.BASE_URL + "photo/api/set/"
                    + channel + "/" + setId + ".json").openConnection();
            if (connection.getResponseCode() != 200) {
                return result;
            }
            // The whole body is gathered first and decoded as UTF-8 only at the end, so a
            // character split between two reads is not broken.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            try {
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Closes the stream even when reading fails; the outer finally then disconnects.
                in.close();
            }
            result.put("result", PicSetBean.fromJson(new JSONObject(out.toString("UTF-8"))));
        } catch (Exception e) {
            // no set: the result stays empty
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
