/*
 * Adds one button that toggles the attached NEVideoView between playing and paused. The video view
 * calls setMediaPlayer when the controller is attached, and calls update after each start or
 * pause, so the label follows the player.
 */
package com.netease.luoboapi.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A play/pause button over the player.
 */
public class NEMediaController extends FrameLayout {

    private final Button button;
    private NEVideoView player;

    public NEMediaController(Context context) {
        super(context);
        button = new Button(context);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any player is attached does nothing.
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
        addView(button);
    }

    void setMediaPlayer(NEVideoView player) {
        this.player = player;
        update();
    }

    void update() {
        // The label reads pause while playing, and play otherwise, including when no player is
        // set.
        button.setText(player != null && player.isPlaying() ? "暂停" : "播放");
    }
}
