/*
 * Starts AppUpdateGuideDialog as a Robolectric activity and checks, in a single test, the theme
 * colours of its header and OK button, its white content panel, its button-row divider and its
 * decor background, and finally that the back key finishes it.
 */
package com.netease.nr.biz.update.view;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.widget.TextView;

import com.netease.newsreader.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateGuideDialogTest {

    @Test
    public void showsTheThemedGuideAndClosesOnBack() {
        ActivityController<AppUpdateGuideDialog> controller = Robolectric.buildActivity(AppUpdateGuideDialog.class).setup();
        AppUpdateGuideDialog activity = controller.get();
        TextView header = (TextView) activity.findViewById(R.id.txt_header);
        // The resource colour values are compared with the colours the views actually got, so a
        // theme that overrides them fails here.
        assertEquals(activity.getResources().getColor(R.color.base_double_orange_std), header.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.base_e),
                ((TextView) activity.findViewById(R.id.ok_button)).getCurrentTextColor());
        // 0xFFFFFFFF is opaque white in ARGB. The cast requires the content layout's background to
        // be a plain ColorDrawable.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) activity.findViewById(R.id.layout_content).getBackground()).getColor());
        assertNotNull(((LinearLayoutCompat) activity.findViewById(R.id.layout_button)).getDividerDrawable());
        assertNull(activity.getWindow().getDecorView().getBackground());
        // Back must end the activity rather than being swallowed by the dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
