/*
 * Starts with the column id as an intent extra. Once created, it shows that id as the text of a
 * single TextView set as the whole content view.
 */
package com.netease.nr.biz.mint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The live column page: the column's live rooms, opened from the live guide.
 */
public class MintColumnActivity extends Activity {

    public static final String EXTRA_COLUMN_ID = "column_id";

    public static void launch(Activity activity, String columnId) {
        Intent intent = new Intent(activity, MintColumnActivity.class);
        intent.putExtra(EXTRA_COLUMN_ID, columnId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // Without the extra, getStringExtra returns null and the text view is left empty.
        view.setText(getIntent().getStringExtra(EXTRA_COLUMN_ID));
        setContentView(view);
    }
}
