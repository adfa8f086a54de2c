/*
 * Keeps a settings row's value text in step with the article text size. The constructor shows the
 * current index from TextSizeManager, and updateTextSize lets the page refresh the text after a
 * change.
 */
package com.netease.nr.biz.setting;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.nr.biz.news.detailpage.TextSizeManager;

/**
 * Shows the chosen text size (a label of font_size_labels) in the text size row.
 */
public class TextSizeHelper {

    private final Fragment fragment;
    private final TextView sizeView;

    public TextSizeHelper(Fragment fragment, View row) {
        this.fragment = fragment;
        this.sizeView = (TextView) row.findViewById(R.id.setting_text_size_value);
        updateTextSize(TextSizeManager.getTextSize());
    }

    public void updateTextSize(int size) {
        String[] labels = fragment.getResources().getStringArray(R.array.font_size_labels);
        // The size is an index into font_size_labels. An out-of-range value such as -1, or one
        // equal to the array length, leaves the previous text unchanged.
        if (size >= 0 && size < labels.length) {
            sizeView.setText(labels[size]);
        }
    }
}
