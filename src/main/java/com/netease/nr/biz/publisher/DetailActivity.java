/*
 * Takes the media paths sent by the selector and shows how many there are. On the publish button
 * it hands the typed text, with each path wrapped as a MediaInfo, to PublisherManager, then
 * finishes with RESULT_OK.
 */
package com.netease.nr.biz.publisher;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.newsreader.activity.R;
import com.netease.publisher.PublisherManager;
import com.netease.publisher.bean.MediaInfo;
import com.netease.publisher.selector.MediaSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the text of a post for the media chosen in the selector, and publishes it.
 */
public class DetailActivity extends Activity implements View.OnClickListener {

    private EditText textView;
    private List<String> paths;
    private int selectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publisher_detail);
        paths = getIntent().getStringArrayListExtra(MediaSelectorActivity.EXTRA_PATHS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Select type 1 is used whenever no paths came in. Otherwise the selector's value is used,
        // or 2 if it sent none.
        selectType = paths.isEmpty() ? 1 : getIntent().getIntExtra(MediaSelectorActivity.EXTRA_SELECT_TYPE, 2);
        textView = (EditText) findViewById(R.id.publisher_text);
        ((TextView) findViewById(R.id.publisher_media_count)).setText(getString(R.string.publisher_media_count, paths.size()));
        findViewById(R.id.publisher_publish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = textView.getText().toString();
        // Blank text with no media does nothing. Text of only spaces still publishes when media is
        // attached, and the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(text.trim()) && paths.isEmpty()) {
            return;
        }
        // The length counts the untrimmed text, spaces included. One character over the limit
        // shows the toast and keeps the screen open with the text intact.
        if (text.length() > PublisherManager.INSTANCE.getMaxEditTextLength()) {
            Toast.makeText(this, getString(R.string.publisher_text_too_long, PublisherManager.INSTANCE.getMaxEditTextLength()), Toast.LENGTH_SHORT).show();
            return;
        }
        List<MediaInfo> mediaInfos = new ArrayList<>();
        for (String path : paths) {
            mediaInfos.add(new MediaInfo(path));
        }
        PublisherManager.INSTANCE.publish(text, mediaInfos, selectType);
        setResult(RESULT_OK);
        finish();
    }
}
