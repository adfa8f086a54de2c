package com.netease.nr.biz.pics;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A panorama picture: the user pans it; reset brings it back to its start.
 */
public class PanoImgView extends ImageView {

    public PanoImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture stored at the path; an empty path clears the view.
     */
    public void setImagePath(String path) {
        setImageBitmap(TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path));
    }

    public void reset() {
        setImageMatrix(new Matrix());
        scrollTo(0, 0);
    }
}
