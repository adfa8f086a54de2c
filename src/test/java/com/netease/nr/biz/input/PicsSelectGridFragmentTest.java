package com.netease.nr.biz.input;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until BaseApplication builds
public class PicsSelectGridFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        FakeMediaProvider.pictures.clear();
        for (int i = 0; i < 3; i++) {
            FakeMediaProvider.pictures.add(new File(app.getCacheDir(), "pic" + i + ".jpg"));
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void picksUpToTheMaxAndSendsThemInOrder() throws Exception {
        Bundle args = new Bundle();
        args.putInt("PicsSelectMaxCount", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra(FragmentActivity.PARAM_FRAGMENT_NAME, PicsSelectGridFragment.class.getName())
                .putExtra(FragmentActivity.PARAM_FRAGMENT_ARGS, args);
        final Activity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().visible().get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.pics_list);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3;
            }
        });
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("目前只支持发送2张图片噢", ShadowToast.getTextOfLatestToast());

        ViewGroup share = (ViewGroup) activity.findViewById(R.id.wocao__action_share);
        share.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(FakeMediaProvider.pictures.get(1).getAbsolutePath(), FakeMediaProvider.pictures.get(2).getAbsolutePath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(PicsHelper.RESULT_PATHS));
        assertEquals(true, activity.isFinishing());
    }
}
