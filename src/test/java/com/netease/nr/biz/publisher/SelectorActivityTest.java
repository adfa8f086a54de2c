/*
 * Robolectric tests drive SelectorActivity through camera permissions, the photo-or-video dialog,
 * a grid selection capped at nine pictures, the hand-off to DetailActivity and PublisherManager,
 * and a camera result that arrives after recreation. setUp refills FakeMediaProvider with ten
 * cache-dir files so each test sees the same library, and open runs the activity to resumed with a
 * select type. Tests act through clicks or the permission and result callbacks, idle the main
 * looper where work is posted, and read outcomes from Robolectric shadows.
 */
package com.netease.nr.biz.publisher;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.eggshell.upload.DefaultUploader;
import com.netease.luoboapi.FakeMediaProvider;
import com.netease.newsreader.activity.R;
import com.netease.publisher.PublisherManager;
import com.netease.publisher.selector.MediaSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectorActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders of the first test's files; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Registering the provider under MediaStore.AUTHORITY makes the queries the activity sends
        // to MediaStore reach FakeMediaProvider.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // pictures is static and outlives a test, so it is cleared before refilling to keep
        // exactly ten entries.
        FakeMediaProvider.pictures.clear();
        for (int i = 0; i < 10; i++) {
            // new File only builds a path; ten entries give the grid test one more than the
            // nine-picture limit it checks.
            FakeMediaProvider.pictures.add(new File(app.getCacheDir(), "m" + i + ".jpg"));
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views can be
     * clicked at once; every test in this class uses select type 2.
     */
    private SelectorActivity open(int selectType) {
        Intent intent = new Intent(app, SelectorActivity.class).putExtra(MediaSelectorActivity.EXTRA_SELECT_TYPE, selectType);
        return Robolectric.buildActivity(SelectorActivity.class, intent).setup().get();
    }

    /**
     * Reads the framework message view of the latest dialog; with no dialog shown it throws, so
     * callers idle the looper first.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cameraAsksForStorageThenOffersPhotoOrVideo() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SelectorActivity activity = open(2);
        activity.findViewById(R.id.publisher_camera).performClick();
        // With camera already granted, the tap requests only storage, under request code 6.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(6, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric shows no system prompt, so the grant is recorded on the shadow and the
        // callback is then invoked by hand with a matching result.
        activity.onRequestPermissionsResult(6, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals("选择拍照还是录像？", dialogMessage());
        // button2 is the dialog's negative button, which here leads to video capture.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void deniedCameraPointsToSettings() {
        SelectorActivity activity = open(2);
        // No tap is needed: a denied camera result under code 6 alone must bring up the dialog
        // with the camera permission statement.
        activity.onRequestPermissionsResult(6, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.publisher_camera_permission_statement), dialogMessage());
    }

    @Test
    public void interruptedPermissionAnswerIsNeitherGrantedNorDenied() {
        SelectorActivity activity = open(2);
        activity.findViewById(R.id.publisher_camera).performClick();
        // Empty name and result arrays are what Android delivers when a request is interrupted;
        // the activity must show no dialog for them.
        activity.onRequestPermissionsResult(6, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void choosesUpToNinePicturesAndPublishesThem() {
        // The pictures are not uploaded here: the post stays stored.
        DefaultUploader.setServerUrl("http://127.0.0.1:1");
        SelectorActivity activity = open(2);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.publisher_media_grid);
        for (int i = 0; i < 10; i++) {
            // Measuring and laying out in a 1080 by 4000 area before each tap binds holders for
            // all ten positions, so findViewHolderForAdapterPosition does not return null.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 4000);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals("最多选择9张照片", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.publisher_next).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(9, detail.getStringArrayListExtra(MediaSelectorActivity.EXTRA_PATHS).size());
        DetailActivity detailActivity = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertEquals("已选9个", ((TextView) detailActivity.findViewById(R.id.publisher_media_count)).getText().toString());
        ((EditText) detailActivity.findViewById(R.id.publisher_text)).setText("九宫格");
        detailActivity.findViewById(R.id.publisher_publish).performClick();
        assertEquals(1, PublisherManager.INSTANCE.getPublishBeans().size());
    }

    @Test
    public void photoTakenSurvivesTheSelectorsRecreation() {
        // Granting both permissions first lets the tap go straight to the photo-or-video dialog;
        // button1, the positive button, picks image capture.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.android.controller.ActivityController<SelectorActivity> controller = Robolectric.buildActivity(SelectorActivity.class,
                new Intent(app, SelectorActivity.class).putExtra(MediaSelectorActivity.EXTRA_SELECT_TYPE, 2)).setup();
        controller.get().findViewById(R.id.publisher_camera).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
        // recreate replaces the activity with a new instance, so the camera result below, request
        // code 1 with OK and no data, reaches an instance that did not start the capture.
        controller.recreate();
        shadowOf(controller.get()).callOnActivityResult(1, android.app.Activity.RESULT_OK, null);
        assertEquals(2, shadowOf(controller.get()).getNextStartedActivity().getIntExtra(MediaSelectorActivity.EXTRA_SELECT_TYPE, 0));
    }
}
