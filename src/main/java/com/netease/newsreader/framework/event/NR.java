/*
 * Receivers are kept in a list in registration order. For each event, send scans every public
 * method of each receiver for an NRReceiverFun whose type matches. Each match is then run on the
 * caller's thread, posted to the main looper, or queued on one background thread, depending on
 * threadMode.
 */
package com.netease.newsreader.framework.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.newsreader.framework.event.receiver.NRReceiverFun;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus. Registered objects receive, through their NRReceiverFun methods, the events
 * of the types those methods name.
 */
public class NR {

    public static final int THREAD_POSTING = 0;
    public static final int THREAD_MAIN = 1;
    public static final int THREAD_BACKGROUND = 2;

    /**
     * Created on first use inside the synchronized getInstance, so all callers share one bus.
     */
    private static NR sInstance;

    /**
     * A copy-on-write list lets send iterate while another thread registers; a receiver added
     * during a send may be missed by that send.
     */
    private final List<Object> receivers = new CopyOnWriteArrayList<>();
    /**
     * A single thread, so background deliveries run one at a time in the order they were queued.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public static synchronized NR getInstance() {
        if (sInstance == null) {
            sInstance = new NR();
        }
        return sInstance;
    }

    public void register(Object receiver) {
        // Receivers are matched by equals, so registering the same receiver twice leaves one
        // entry.
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /**
     * Hands the event to the receivers of its type in the order they registered, until one that
     * aborts it.
     */
    public void send(Context context, String type, NRDataSet dataSet, INRCallback callback) {
        for (Object receiver : receivers) {
            // getMethods returns public methods only, including inherited ones, and in no fixed
            // order, so the order among one receiver's matching methods is not defined.
            for (Method method : receiver.getClass().getMethods()) {
                NRReceiverFun fun = method.getAnnotation(NRReceiverFun.class);
                if (fun == null || !fun.type().equals(type)) {
                    continue;
                }
                deliver(fun.threadMode(), receiver, method, context, dataSet, callback);
                // The aborting method itself still receives the event. With THREAD_MAIN or
                // THREAD_BACKGROUND, send stops before that method has run.
                if (fun.aborted()) {
                    return;
                }
            }
        }
    }

    private void deliver(int threadMode, final Object receiver, final Method method, final Context context,
                         final NRDataSet dataSet, final INRCallback callback) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    // The method is called with exactly these three arguments; a different
                    // parameter list throws, and the exception is printed and dropped.
                    method.invoke(receiver, context, dataSet, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (threadMode == THREAD_MAIN) {
            new Handler(Looper.getMainLooper()).post(call);
        } else if (threadMode == THREAD_BACKGROUND) {
            background.execute(call);
        } else {
            call.run();
        }
    }
}
