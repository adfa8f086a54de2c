/*
 * Checks under Robolectric that DotIndicatorItem draws one more than the number it was given, at a
 * text size that depends on how many digits that has, and draws no text once the number is reset.
 */
package com.netease.nr.base.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DotIndicatorItemTest {

    @Test
    public void drawsTheNumberPlusOneSizedByItsDigits() {
        DotIndicatorItem item = new DotIndicatorItem(RuntimeEnvironment.getApplication());
        item.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        item.layout(0, 0, 20, 20);
        final List<String> texts = new ArrayList<>();
        final List<Float> sizes = new ArrayList<>();
        // Recording canvas: each drawText call appends the string and the paint's current text
        // size, so the test can read what the item drew without real rendering.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                sizes.add(paint.getTextSize());
            }
        };
        // With setNum(9) the drawn text is "10", and for those two digits in a 20 by 20 item the
        // expected size is 8.
        item.setNum(9);
        item.draw(canvas);
        assertEquals("10", texts.get(0));
        assertEquals(8f, sizes.get(0), 0.01f);

        texts.clear();
        // After resetNum the item makes no drawText call, so the cleared list stays empty.
        item.resetNum();
        item.draw(canvas);
        assertTrue(texts.isEmpty());
    }
}
