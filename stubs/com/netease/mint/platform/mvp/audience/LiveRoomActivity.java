// Stands in for the live SDK's live room screen: shows the room id it was started for.
package com.netease.mint.platform.mvp.audience;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiveRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(String.valueOf(getIntent().getIntExtra("roomId", 0)));
        setContentView(view);
    }
}
