package com.netease.nr.biz.news.detailpage;

import com.netease.nr.base.config.ConfigDefault;

/**
 * The text size of the article pages: an index into font_size_labels, 1 (medium) by default.
 */
public class TextSizeManager {

    public static final int DEFAULT_TEXT_SIZE = 1;

    public static int getTextSize() {
        return ConfigDefault.getSettingTextSize(DEFAULT_TEXT_SIZE);
    }

    public static void setTextSize(int textSize) {
        ConfigDefault.setSettingTextSize(textSize);
    }
}
