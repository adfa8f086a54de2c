/*
 * Checks that a BeanVideo with no server config returns 3000 both for the related-video time,
 * given 10000, and for the next-video tip time.
 */
package com.netease.nr.base.db.tableManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BeanVideoTest {

    @Test
    public void relatedVideoTimeFallsBackTo3000WithoutAConfig() {
        BeanVideo video = new BeanVideo();
        assertEquals(3000L, video.getShowRelativeVideoTime(10000L));
        assertEquals(3000L, video.getShowNextVideoTipTime());
    }
}
