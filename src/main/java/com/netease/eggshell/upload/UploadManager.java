/*
 * Queues local file paths and uploads them one at a time through an Uploader, reporting to
 * registered UploadListeners on a scale of 1000 units per file. start() fills pendingQueue,
 * restores any saved current and finished requests from UploadCache under the upload key, skips
 * the paths they cover and hands the current Request to the uploader, whose callbacks then arrive
 * at requestListener. Each success moves the request into finishedRequests, saves that list to the
 * cache and uploads the next queued path, until the queue is empty and onComplete gets every
 * access URL. pause() cancels but keeps currentRequest so a later start() resumes it, while
 * stop(), completion and errors reset all state, the cache and the listeners.
 */
package com.netease.eggshell.upload;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class UploadManager {
    private final Uploader uploader;
    private final UploadCache callback;

    /**
     * Paths not yet started; created in start() and emptied by reset().
     */
    private LinkedBlockingQueue<String> pendingQueue;
    /**
     * Request in flight or paused; null means idle, and onCancel uses null versus set to tell a
     * stop from a pause.
     */
    private Request currentRequest;
    /**
     * Succeeded requests in order; their count feeds computeProgress and their access URLs form
     * the onComplete result.
     */
    private List<Request> finishedRequests;
    private List<UploadListener> listeners = new ArrayList<>();

    /**
     * Set in start() to 1000 per given path, e.g. 3 paths give 3000, counting files already
     * finished in a resumed upload.
     */
    private long totalLength;  //单位长度1000

    /**
     * Key for cache entries and listener callbacks; start() substitutes "eggshell" when it is
     * empty.
     */
    private String uploadKey;

    private boolean paused; // the uploader has stopped on pause(); currentRequest waits for start

    public UploadManager(Uploader uploader, UploadCache callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    /**
     * Attached to every Request the manager creates or restores; the state changes of an upload
     * happen in these callbacks.
     */
    private Request.OnUploadListener requestListener = new Request.OnUploadListener() {
        @Override
        public void onStart() {
        }

        // Reached after uploader.cancel(), or called directly by stop() when the uploader was
        // already paused; listeners hear onStop or onPause before finish() clears them.
        @Override
        public void onCancel() {
            if (listeners != null) {
                // currentRequest is cleared by stop(), but kept when only paused
                for (UploadListener listener : listeners) {
                    if (currentRequest == null) {
                        listener.onStop(uploadKey);
                    } else {
                        listener.onPause(uploadKey);
                    }
                }

                if (currentRequest == null) {
                    finish();
                    return;
                }
            }
            // Lets the next start() get past its guard and resume currentRequest.
            paused = true;
        }

        // p and t are the current file's sent and total amounts; listeners get a value on the
        // 0..totalLength scale.
        @Override
        public void onProgress(long p, long t) {
            if (listeners == null) {
                return;
            }

            long current = computeProgress(p, t);
            for (UploadListener listener : listeners) {
                listener.onProgress(uploadKey, current, totalLength);
            }
            Log.w("Eggshell/UploadManager", "upload Progress: " + current + " / " + totalLength);
        }

        @Override
        public void onSuccess(String key, String requestUrl) {
            if (finishedRequests == null) {
                finishedRequests = new ArrayList<>();
            }

            // Detach the listener from the finished request, then record it before the cache save
            // so a later resume skips this file.
            currentRequest.setOnUploadListener(null);
            finishedRequests.add(currentRequest);
            if (callback != null) {
                callback.saveFinishedRequests(uploadKey, finishedRequests);
            }

            // The next path gets a fresh Request and finish() is not called, so the finished list
            // carries over.
            if (pendingQueue != null && pendingQueue.peek() != null) {
                currentRequest = new Request(pendingQueue.poll(), requestListener);
                Log.w("Eggshell/UploadManager", "upload next: " + currentRequest.getFilePath());

                uploader.upload(currentRequest);
                return;
            }

            if (listeners != null) {
                // One URL per finished request in completion order, including requests restored
                // from the cache.
                List<String> result = new ArrayList<>();
                for (Request request : finishedRequests) {
                    result.add(request.getAccessUrl());
                    Log.w("Eggshell/UploadManager", "complete : " + request.getAccessUrl());
                }

                for (UploadListener listener : listeners) {
                    listener.onComplete(uploadKey, result);
                }
            }
            // finish() also clears the cache, so a completed upload cannot be resumed.
            finish();
        }

        // Saves the in-flight request each time it changes; this is what start() reads back to
        // resume.
        @Override
        public void onRequestUpdated(Request request) {
            if (callback != null) {
                callback.saveCurrentRequest(uploadKey, request);
            }
        }

        @Override
        public void onError(String error) {
            if (listeners != null) {
                Log.w("Eggshell/UploadManager", "error : " + error);
                for (UploadListener listener : listeners) {
                    listener.onError(uploadKey, error);
                }
            }
            // An error drops all progress: queue, finished list, cache and listeners are cleared.
            finish();
        }
    };

    // each file counts as 1000 units: finished files plus the current file's share
    private long computeProgress(long progress, long total) {
        // Example: with 2 files finished and 300 of 600 sent on the third, 1000*300/600 = 500 plus
        // 2000 gives 2500. Multiplying before dividing keeps the fraction in integer math; a total
        // of 0 throws ArithmeticException.
        long result = 1000 * progress / total;
        result += 1000 * (finishedRequests == null ? 0 : finishedRequests.size());
        return result;
    }

    /**
     * Returns to idle and clears the cache, but leaves listeners registered, unlike finish().
     */
    private void reset() {
        currentRequest = null;
        paused = false;
        if (pendingQueue != null) {
            pendingQueue.clear();
        }
        if (finishedRequests != null) {
            finishedRequests.clear();
        }
        if (callback != null) {
            callback.clear();
        }
    }

    /**
     * Cleanup after stop, completion or error; clearing listeners means the next start() notifies
     * only the listener passed to it.
     */
    private void finish() {
        reset();
        if (listeners != null && !listeners.isEmpty()) {
            listeners.clear();
        }
    }

    /**
     * Only cancels; the onCancel that follows notifies onPause and sets paused, leaving
     * currentRequest for start() to resume. Does nothing when idle.
     */
    public void pause() {
        synchronized (this) {
            if (currentRequest != null) {
                Log.w("Eggshell/UploadManager", "upload pause: " + currentRequest.getFilePath());
                uploader.cancel();
            }
        }
    }

    /**
     * Duplicates are detected with contains(), so a listener added twice is notified once.
     */
    public void addListener(UploadListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void start(String uploadKey, List<String> filePaths, UploadListener listener) {
        synchronized (this) {
            // && binds before ||, so the call is rejected while an unpaused upload runs or when
            // there are no paths, but a paused upload can be restarted.
            if (currentRequest != null && !paused || filePaths == null || filePaths.isEmpty()) {
                return;
            }
            // the paused upload goes on from the saved request; its old listeners give way
            if (paused) {
                paused = false;
                listeners.clear();
            }

            if (pendingQueue == null) {
                pendingQueue = new LinkedBlockingQueue<>();
            } else {
                pendingQueue.clear();
            }
            // The full list is queued even on resume; the offset step below removes the paths
            // already covered.
            pendingQueue.addAll(filePaths);

            this.uploadKey = TextUtils.isEmpty(uploadKey) ? "eggshell" : uploadKey;
            // Counts every given path, so a resumed upload still reports progress against the
            // whole set.
            totalLength = 1000 * pendingQueue.size();

            addListener(listener);

            //如果缓存中有未完成的任务
            if (callback != null) {
                currentRequest = callback.getCurrentRequest(this.uploadKey);
                finishedRequests = callback.getFinishedRequests(this.uploadKey);
            }

            // Assumes the cached requests match the leading paths in order: 5 paths with 2
            // finished and 1 current poll 3, leaving the 4th and 5th queued.
            int offset = (finishedRequests == null ? 0 : finishedRequests.size()) +
                    (currentRequest == null ? 0 : 1);
            while (offset-- > 0) pendingQueue.poll();

            if (finishedRequests == null) {
                finishedRequests = new ArrayList<>();
            }

            // With no saved request the next remaining path starts fresh; a restored request is
            // rewired to requestListener and uploaded again.
            if (currentRequest == null) {
                currentRequest = new Request(pendingQueue.poll(), requestListener);
            } else {
                currentRequest.setOnUploadListener(requestListener);
            }
            Log.w("Eggshell/UploadManager", "upload begin: " + currentRequest.getFilePath());

            uploader.upload(currentRequest);
            // onStart goes out after upload() is called, to every registered listener including
            // the new one.
            for (UploadListener l : this.listeners) {
                l.onStart(this.uploadKey);
            }
        }
    }

    /**
     * Uploads the files under the key; the listener gets the addresses joined with commas.
     */
    public void upload(String uploadKey, List<String> filePaths, final OnUploadListener listener) {
        // Adapts the single OnUploadListener; pause and stop events are not forwarded, and URLs a
        // and b arrive as "a,b".
        start(uploadKey, filePaths, new UploadListener() {
            @Override
            public void onStart(String key) {
            }

            @Override
            public void onProgress(String key, long current, long total) {
                listener.onProgress(current, total);
            }

            @Override
            public void onComplete(String key, List<String> urls) {
                listener.onSuccess(TextUtils.join(",", urls));
            }

            @Override
            public void onError(String key, String error) {
                listener.onFailure(error);
            }

            @Override
            public void onPause(String key) {
            }

            @Override
            public void onStop(String key) {
            }
        });
    }

    /**
     * Cancels and resets at once, so an onCancel that follows sees currentRequest null and reports
     * onStop.
     */
    public void stop() {
        synchronized (this) {
            if (currentRequest != null) {
                Log.w("Eggshell/UploadManager", "upload stop: " + currentRequest.getFilePath());
                uploader.cancel();
                // Read before reset(), which clears paused.
                boolean idle = paused;
                reset();
                // a paused uploader is not running, so no onCancel comes: end the upload here
                if (idle) {
                    requestListener.onCancel();
                }
            }
        }
    }
}
