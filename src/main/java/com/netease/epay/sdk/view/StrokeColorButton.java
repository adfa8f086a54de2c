/*
 * Button whose text and 1 dp outline use the SDK main color, on a white fill with 4 dp rounded
 * corners. The background is built once in the constructor from SdkConfig.mainColor.
 */
package com.netease.epay.sdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.util.DimenUtil;

/**
 * 圆角描边按钮, 描边与文字用主题色
 */
public class StrokeColorButton extends Button {

    public StrokeColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(SdkConfig.mainColor);
        setBackgroundDrawable(createBackground(SdkConfig.mainColor));
    }

    public Drawable createBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DimenUtil.dpToPx(getContext(), 4));
        drawable.setStroke(DimenUtil.dpToPx(getContext(), 1), color);
        // Opaque white fills the inside of the stroke.
        drawable.setColor(0xFFFFFFFF);
        return drawable;
    }
}
