/*
 * Drives PicsSelectGridFragment, hosted in FragmentActivity, over three pictures served by
 * FakeMediaProvider. A third selection past the maximum of 2 set in the arguments is refused with
 * a toast, dropping a selection renumbers what is left, and the share action finishes the activity
 * with the selected paths. setUp registers the provider under the MediaStore authority and grants
 * storage write permission before each test. The helpers lay the grid out so its view holders
 * exist before a click or a label read.
 */
package com.netease.nr.biz.input;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.luoboapi.FakeMediaProvider;
import com.netease.luoboapi.Waits;
import com.netease.newsreader.activity.R;
import com.netease.util.fragment.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicsSelectGridFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the list is refilled, so every test sees exactly the three files added
        // below.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        FakeMediaProvider.pictures.clear();
        for (int i = 0; i < 3; i++) {
            FakeMediaProvider.pictures.add(new File(app.getCacheDir(), "pic" + i + ".jpg"));
        }
        // Granted up front so the fragment can query the media store.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A fixed 1080 by 2000 layout makes the three items bind, so findViewHolderForAdapterPosition
     * returns holders rather than null.
     */
    private static void layout(RecyclerView grid) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
    }

    /**
     * Lays the grid out before each click, because the previous click may have changed the items
     * and left holders unbound.
     */
    private static void click(RecyclerView grid, int position) {
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads the selection order shown on an item; an unselected item shows an empty string.
     */
    private static String number(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.publisher_media_num)).getText().toString();
    }

    @Test
    public void picksUpToTheMaxAndSendsThem() throws Exception {
        Bundle args = new Bundle();
        // The fragment reads its limit from this argument; 2 makes the third click the first
        // rejected one.
        args.putInt("PicsSelectMaxCount", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra(FragmentActivity.PARAM_FRAGMENT_NAME, PicsSelectGridFragment.class.getName())
                .putExtra(FragmentActivity.PARAM_FRAGMENT_ARGS, args);
        final Activity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().visible().get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.pics_list);
        // The media query completes asynchronously, so the test waits until the adapter holds all
        // three pictures.
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3;
            }
        });
        // Positions 0 and 2 are accepted as the first and second picks, and position 1 is refused
        // with the toast.
        click(grid, 0);
        click(grid, 2);
        click(grid, 1);
        assertEquals("目前只支持发送2张图片噢", ShadowToast.getTextOfLatestToast());

        // Dropping the first renumbers the other and leaves its neighbour unselected.
        click(grid, 0);
        // Lays out again so the holders show the renumbered labels before they are read.
        layout(grid);
        assertEquals("1", number(grid, 2));
        assertEquals("", number(grid, 1));

        ViewGroup share = (ViewGroup) activity.findViewById(R.id.wocao__action_share);
        // The second child of the share container is the send action; it sets RESULT_OK and
        // finishes.
        share.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Newest first: grid position 2 is the first picture stored.
        assertEquals(Arrays.asList(FakeMediaProvider.pictures.get(0).getAbsolutePath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(PicsHelper.RESULT_PATHS));
        assertEquals(true, activity.isFinishing());
    }
}
