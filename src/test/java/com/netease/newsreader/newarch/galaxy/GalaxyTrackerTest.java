/*
 * Robolectric tests of GalaxyTracker's static column naming and its column D stack. The current
 * column and main tab are set through NewsColumnHelper's static setters, and GalaxyTracker is
 * expected to combine them with the video tab label taken from the app's string resources. The
 * stack is static as well, which is why the stack test clears it at both ends.
 */
package com.netease.newsreader.newarch.galaxy;

import android.content.Context;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.news.column.NewsColumnHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GalaxyTrackerTest {

    @Test
    public void mainTabColumnNamesComeFromTheAppStrings() {
        Context context = RuntimeEnvironment.getApplication();
        NewsColumnHelper.setCurrentColumn("精选");
        // Under the video tab the name is the tab label plus "::" plus the column; under another
        // tab ("我") it is the column alone.
        NewsColumnHelper.setCurrentMainTab(context.getString(R.string.main_tab_video));
        assertEquals(context.getString(R.string.main_tab_video) + "::精选", GalaxyTracker.getGalaxyColumnName());
        NewsColumnHelper.setCurrentMainTab("我");
        assertEquals("精选", GalaxyTracker.getGalaxyColumnName());

        // Parts are joined as first "::" second ":" third; an empty second part leaves only the
        // first, and an empty first part gives "".
        assertEquals("A::B:C", GalaxyTracker.getEventColumnName("A", "B", "C"));
        assertEquals("A", GalaxyTracker.getEventColumnName("A", "", "C"));
        assertEquals("", GalaxyTracker.getEventColumnName("", "B", ""));
    }

    @Test(timeout = 10000)
    public void columnDStackPushesAndPops() {
        // The stack is cleared first because names pushed elsewhere would change the top, and an
        // empty stack reads as "".
        GalaxyTracker.clearColumnDStack();
        assertEquals("", GalaxyTracker.getColumnD());
        GalaxyTracker.pushColumnDName("a");
        // The empty name never comes back as the top: after "b" is popped, the top is "a".
        GalaxyTracker.pushColumnDName("");
        GalaxyTracker.pushColumnDName("b");
        assertEquals("b", GalaxyTracker.getColumnD());
        GalaxyTracker.popColumnDName("b");
        assertEquals("a", GalaxyTracker.getColumnD());
        // A name ending in "|" leaves the top readable.
        GalaxyTracker.pushColumnDName("c|");
        assertEquals("c", GalaxyTracker.getColumnD());
        GalaxyTracker.clearColumnDStack();
    }
}
