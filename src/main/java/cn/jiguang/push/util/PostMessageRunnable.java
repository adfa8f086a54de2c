package cn.jiguang.push.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the message on the main thread when no receiver is there to post it as a notification.
 */
final class PostMessageRunnable implements Runnable {
    private final Context context;
    private final String message;

    PostMessageRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
