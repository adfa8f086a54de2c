/*
 * Drives the head-picture selector dialog under Robolectric. Each test shows the dialog on a fresh
 * activity, then either taps a grid row or calls the crop callback directly. It answers the
 * started activities with made-up results and checks the saved head, toasts, dialogs, and whether
 * the dialog is still added. Uploads go to a local NosServer whose address replaces the upload URL
 * in setUp and is restored in tearDown. The account store is reset on both sides, so one test's
 * head cannot carry into another. Uploads finish on other threads, so those tests poll with
 * waitFor while the main looper runs.
 */
package com.netease.nr.biz.pc.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.nr.biz.input.nos.server.NosServer;
import com.netease.util.fragment.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.netease.nr.biz.pc.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountProfileHeadSelectorTest {

    private Application app;
    /**
     * Holds the upload URL as it was before this test changes it, so tearDown can put it back;
     * field initializers run at construction, before setUp.
     */
    private final String nosUrl = UrlConstants.NOS_UPLOAD_URL;
    private NosServer nos;
    private FragmentActivity activity;
    /**
     * The selector shown in setUp; every test reaches its grid and callbacks through this
     * reference.
     */
    private AccountProfileHeadSelector dialog;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders of the first test's files; each test has its own.
        ((Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.support.v4.content.FileProvider.class, "sCache")).clear();
        AccountTestSupport.resetAccount();
        nos = new NosServer();
        // Uploads from the selector go to this local server for the test's length; the
        // failed-upload test points them elsewhere again.
        UrlConstants.NOS_UPLOAD_URL = nos.url() + "upload";
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = (AccountProfileHeadSelector) AccountProfileHeadSelector.builder().show(activity);
        // Runs the queued fragment transaction, so the dialog is added and its view exists before
        // a test looks up the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        UrlConstants.NOS_UPLOAD_URL = nosUrl;
        AccountTestSupport.resetAccount();
        nos.stop();
    }

    @Test
    public void albumPictureIsCroppedUploadedAndSavedAsHead() throws Exception {
        // The album path is taken with storage already granted, so no permission request stands
        // between the tap and the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = (GridView) dialog.getView().findViewById(R.id.img_grid);
        // Three rows, as the tests tap them: position 0 opens the camera, 1 the album picker, and
        // 2 the row that signs in through another app.
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the picker with a media Uri; the selector then starts the crop on that same Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("content://media/external/images/media/7", crop.intent.getDataString());
        // The crop is asked for a 100-pixel-wide output.
        assertEquals(100, crop.intent.getIntExtra("outputX", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the crop app writes through the app's provider, with the write grant the intent carries
        assertEquals("content", output.getScheme());
        assertTrue((crop.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // These bytes are written where the crop result goes and later compared with what the
        // server stored, which shows that the cropped file itself was uploaded.
        byte[] image = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        java.io.OutputStream out = app.getContentResolver().openOutputStream(output);
        out.write(image);
        out.close();
        // A crop result with no data Intent is enough, because the selector reads the picture from
        // the output Uri it chose.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The upload runs off the main thread, so this polls until a head URL has been saved.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !AccountModel.getHeadImg().isEmpty();
            }
        });
        // The saved head is a URL the local server maps back to the bytes it received.
        assertArrayEquals(image, nos.file(AccountModel.getHeadImg()));
        // Saving the head dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cameraPictureGoesToTheCrop() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((GridView) dialog.getView().findViewById(R.id.img_grid)).performItemClick(null, 0, 0);

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera answers with no data; the picture lives at the output Uri the selector put
        // into the camera Intent.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The next started activity is the crop, fed the camera's output Uri.
        assertEquals(photo, shadowOf(activity).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void unboundSinaRowSignsInThenItsHeadIsSaved() {
        GridView grid = (GridView) dialog.getView().findViewById(R.id.img_grid);
        // setUp reset the account, so no token is stored and the third row starts the other app's
        // sign-in first.
        grid.performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult sso = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.sina.weibo", sso.intent.getComponent().getPackageName());

        Intent answer = new Intent().putExtra("access_token", "t").putExtra("profile_img", "http://sina.example/h.jpg");
        // The answer carries a token and a profile picture URL, and that URL becomes the row's
        // "snshead" entry.
        shadowOf(activity).receiveResult(sso.intent, Activity.RESULT_OK, answer);
        assertEquals("http://sina.example/h.jpg", ((Map<?, ?>) grid.getAdapter().getItem(2)).get("snshead"));

        // A second tap on the signed-in row saves that URL directly; a plain idle suffices because
        // nothing is uploaded.
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://sina.example/h.jpg", AccountModel.getHeadImg());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void refusedCameraPermissionShowsItsDialog() {
        GridView grid = (GridView) dialog.getView().findViewById(R.id.img_grid);
        // The camera is not granted in this test, so the tap requests the permission instead of
        // starting the camera.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The denial shows a simple dialog tagged "camera_permission" with the camera-denied text.
        NRSimpleDialog denied = (NRSimpleDialog) activity.getSupportFragmentManager().findFragmentByTag("camera_permission");
        TextView message = (TextView) denied.getView().findViewById(R.id.simple_dialog_message);
        assertEquals(app.getString(R.string.biz_permission_camera_denied), message.getText().toString());
    }

    @Test
    public void failedUploadShowsItsToastAndKeepsTheHead() throws Exception {
        AccountModel.saveHeadImg("http://old.example/head.jpg");
        // A server started and stopped at once leaves an address nothing listens on, so the upload
        // fails to connect.
        NosServer stopped = new NosServer();
        UrlConstants.NOS_UPLOAD_URL = stopped.url() + "upload";
        stopped.stop();
        // Calls the crop callback directly with a file Uri, skipping the camera and crop apps.
        dialog.startResultForCrop(Uri.fromFile(writeImage()));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.getString(R.string.biz_sns_upload_failed).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A failed upload keeps the old head and leaves the dialog open for another try.
        assertEquals("http://old.example/head.jpg", AccountModel.getHeadImg());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void offlineCropIsNotUploaded() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(manager).setActiveNetworkInfo(null);

        // The offline check comes before any upload, so the toast is already there without
        // waiting.
        dialog.startResultForCrop(Uri.fromFile(writeImage()));

        assertEquals(app.getString(R.string.biz_news_toast_net_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
    }

    /**
     * Writes a three-byte head.jpg into the cache folder, replacing any earlier one, and returns
     * it for the crop callback.
     */
    private File writeImage() throws Exception {
        File file = new File(app.getCacheDir(), "head.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 9});
        out.close();
        return file;
    }
}
