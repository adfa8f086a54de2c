/*
 * Image view that can paint a black number over its image: setNum stores a value, resetNum
 * restores the -1 sentinel, and onDraw draws num + 1 on top of the image.
 */
package com.netease.nr.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 *
 * @deprecated
 */
public class DotIndicatorItem extends ImageView {
    /**
     * -1 means no label; any other value, negatives included, is drawn.
     */
    private int num = -1;

    public DotIndicatorItem(Context context) {
        super(context);
    }

    public DotIndicatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotIndicatorItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置数字
     * @param num
     */
    public void setNum(int num) {
        // Only stores the value; nothing here invalidates the view, so the label changes at the
        // next redraw.
        this.num = num;
    }

    public void resetNum() {
        num = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (num != -1) {
            TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // The label is num + 1, so num 0 shows "1". Size shrinks with digit count: width 20 and
            // num 9 give "10" and (20 - 3) / 2 = 8.
            int textSize = (width - 3) / String.valueOf(num + 1).length();// 字体

            mTextPaint.setTextSize(textSize);
            mTextPaint.setColor(Color.BLACK);
            // With width 20, height 20 and size 8, x = (20 - 4) / 2 = 8 and baseline y = (20 + 8)
            // / 2 = 14.
            canvas.drawText(String.valueOf(num + 1), (width - (textSize / 2)) / 2, (height + textSize) / 2,  mTextPaint);
        }
    }
}
