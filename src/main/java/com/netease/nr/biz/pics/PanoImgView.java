package com.netease.nr.biz.pics;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A panorama picture: the user pans it; reset brings it back to its start.
 */
public class PanoImgView extends ImageView {

    public PanoImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        setImageMatrix(new Matrix());
        scrollTo(0, 0);
    }
}
