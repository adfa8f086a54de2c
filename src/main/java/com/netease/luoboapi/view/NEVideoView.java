/*
 * Keeps the player's stream path, media type and play state, and calls the registered IMediaPlayer
 * listeners itself, passing null as the player. setVideoPath reports an error for an empty path.
 * Otherwise it reports buffering start, then reports prepared and starts on a later pass of the UI
 * queue. start and pause flip the playing flag and refresh an attached NEMediaController. Leaving
 * visibility pauses playback when pauseInBackground is set.
 */
package com.netease.luoboapi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The room's player view. The stream address is kept and the listeners hear the player's
 * states; no decoder is linked in, so a set path counts as prepared at once and nothing is drawn.
 */
public class NEVideoView extends FrameLayout {

    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private NEMediaController mediaController;
    private boolean pauseInBackground;
    private boolean playing;
    private boolean is16_9 = true;
    private boolean fullScreen;
    private String mediaType;
    private String path;

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPauseInBackground(boolean pauseInBackground) {
        this.pauseInBackground = pauseInBackground;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public String getPath() {
        return path;
    }

    /**
     * @param mediaType "livestream" or "videoondemand"
     */
    public void setVideoPath(String mediaType, String path) {
        this.mediaType = mediaType;
        this.path = path;
        // A null or empty path calls onError with what -1 and returns before anything is prepared.
        // The path is still stored.
        if (path == null || path.length() == 0) {
            if (onErrorListener != null) {
                onErrorListener.onError(null, -1, 0);
            }
            return;
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(null, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        }
        // post defers prepared and start until this method has returned, and runs them on the UI
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(null);
                }
                // start marks the view as playing and refreshes the controller label.
                start();
            }
        });
    }

    public void switchPath(String mediaType, String path) {
        // playing is cleared before the new path is set. The controller label only changes when
        // the posted start runs.
        playing = false;
        setVideoPath(mediaType, path);
    }

    public void setMediaController(NEMediaController controller) {
        // Replacing a controller removes the old one first, so only one is a child.
        if (mediaController != null) {
            removeView(mediaController);
        }
        mediaController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // setMediaPlayer lets the controller read isPlaying at once for its label.
            controller.setMediaPlayer(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        // With no path, for example after release, start leaves playing false.
        playing = path != null;
        updateController();
    }

    public void pause() {
        playing = false;
        updateController();
    }

    public void setIs16_9(boolean is16_9) {
        this.is16_9 = is16_9;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * release clears the path and the play state, so start can't play again until a new path is
     * set.
     */
    public void release() {
        playing = false;
        path = null;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // This only pauses on leaving visibility; becoming visible again does not resume.
        if (pauseInBackground && visibility != VISIBLE && playing) {
            pause();
        }
    }

    private void updateController() {
        if (mediaController != null) {
            mediaController.update();
        }
    }
}
