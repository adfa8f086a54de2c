package com.netease.nr.biz.pc.score;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * The user's reading score: each scored action adds one point under its key.
 */
public class ScoreManager {

    private static final String PREFS = "score";

    public static int getScore(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Adds a point for the action off the main thread.
     */
    public static class ScoreTask extends AsyncTask<Void, Void, Void> {

        private final Context context;
        private final String key;

        public ScoreTask(Activity activity, String key) {
            this.context = activity == null ? null : activity.getApplicationContext();
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (context != null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
            }
            return null;
        }
    }
}
